/*
 * Wraps the user-account endpoints of the injected UserApi: password, SMS, mobile and WeChat
 * login, SMS code sending and checks, phone and password changes, profile completion, face-auth
 * upload and WeChat binding. Each method builds a runApi block in which Api issues the request and
 * Success, plus Failure in some methods, passes the outcome to the caller's callback. The three
 * methods that return TokenBody also write the access token, refresh token, login status and
 * register flag to UserCache before calling back. Mobile login also stores the response coupon in
 * a memory cache first.
 */
package com.welratec.app.repository.presenter

import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.welratec.app.repository.api.UserApi
import com.welratec.app.repository.base.ApiService
import com.welratec.app.repository.dict.SmsCodeEnums
import com.welratec.app.repository.model.CouponWrapperVo
import com.welratec.app.repository.model.TokenBody
import com.welratec.app.repository.model.Verify
import com.welratec.app.repository.params.FaceAuthParams
import com.welratec.app.repository.params.InfoParams
import com.welratec.app.repository.params.LoginParams
import com.welratec.app.repository.params.SmsCodeParams
import com.welratec.app.repository.params.WxParams
import com.welratec.app.utils.UserCache
import top.garvovio.http.InjectApi

class LoginPresenter : ApiService() {
    /**
     * Because api is lateinit, reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    @InjectApi
    lateinit var api: UserApi


    /**
     * 登录
     */
    fun loginWithPassword(params: LoginParams, callback: (TokenBody?) -> Unit) {
        runApi<TokenBody>("操作中") {
            Api { api.loginByPassword(params) }
            Success {
                // A null body or token is saved as an empty string rather than skipped, so a
                // previously saved token is overwritten either way.
                UserCache.saveToken(it?.accessToken ?: "")
                UserCache.saveRefreshToken(it?.refreshToken ?: "")
                UserCache.saveLoginStatus(true)
                // The register flag falls back to false when the body or its isRegister is null.
                UserCache.register = it?.isRegister ?: false
                callback(it)
            }
        }
    }

    /**
     * 发送短信验证码
     */
    fun sendSmsCode(mobile: String?, scene: SmsCodeEnums, callback: (Any?) -> Unit) {
        runApi("操作中") {
            Api {
                // A new SmsCodeParams is built on each call, and the scene is sent as the enum's
                // value rather than as the enum itself.
                api.sendSmsCode(SmsCodeParams().apply {
                    this.mobile = mobile
                    this.scene = scene.value
                })
            }
            // The callback is handed over directly as the success handler, so it receives the
            // response body unchanged.
            Success(callback)
        }
    }


    /**
     * 手机号登录
     */
    fun loginWithSmsCode(params: LoginParams, callback: (Boolean) -> Unit) {
        runApi("操作中") {
            Api { api.loginBySms(params) }
            Success(callback)
        }
    }

    /**
     * 发送短信
     */
    fun sendSmsCode1(params: LoginParams, callback: (Boolean) -> Unit) {
        runApi("操作中") {
            Api { api.sendSmsCode1(params) }
            Success(callback)
        }
    }

    /**
     * 短信验证码校验
     */
    fun verifySmsCode(params: LoginParams, callback: (Verify?) -> Unit) {
        runApi("操作中") {
            Api { api.verifySmsCode(params) }
            Success {
                callback(it)
            }
            // On failure the caller still gets a callback, with null in place of a Verify.
            Failure {
                callback(null)
            }
        }
    }

    /**
     * 修改绑定手机号
     */
    fun changeUserPhone(params: LoginParams, callback: (Boolean) -> Unit) {
        runApi("操作中") {
            Api { api.boundChangeMobile(params) }
            Success(callback)
        }
    }

    /**
     * 用户短信验证码校验
     */
    fun verifyUserSmsCode(params: LoginParams, callback: (Verify?) -> Unit) {
        runApi("操作中") {
            Api { api.verifyUserSmsCode(params) }
            Success { callback(it) }
            // This works like verifySmsCode, but against the user-side verification endpoint.
            Failure { callback(null) }
        }
    }

    /**
     * 手机号登录
     */
    fun loginWithMobileLogin(params: LoginParams, callback: (TokenBody?) -> Unit) {
        runApi<TokenBody>("操作中") {
            Api { api.loginMobileLogin(params) }
            Success {
                // The coupon is cached under FIRST_COUPON before the tokens are saved, and
                // whatever the body carries is passed on, null included.
                CacheMemoryStaticUtils.put("FIRST_COUPON", it?.coupon)
                UserCache.saveToken(it?.accessToken ?: "")
                UserCache.saveRefreshToken(it?.refreshToken ?: "")
                UserCache.register = it?.isRegister ?: false
                UserCache.saveLoginStatus(true)
                callback(it)
            }
        }
    }

    /**
     * 修改密码
     */
    fun updatePassword(params: LoginParams, callback: (Boolean) -> Unit) {
        runApi("操作中") {
            Api { api.updatePassword(params) }
            Success(callback)
        }
    }

    /**
     * 设置密码
     */
    fun settingPassword(params: LoginParams, callback: (Boolean) -> Unit) {
        runApi("操作中") {
            Api { api.settingPassword(params) }
            Success(callback)
        }
    }

    /**
     * 完善信息
     */
    fun saveUserInfos(params: InfoParams, callback: (CouponWrapperVo?) -> Unit) {
        // Unlike the login and SMS calls, this runApi gets no text argument.
        runApi {
            Api { api.saveUserInfos(params) }
            Success(callback)
        }
    }

    /**
     * 重置密码
     */
    fun resetPassword(params: LoginParams, callback: (Boolean) -> Unit) {
        runApi {
            Api { api.resetPassword(params) }
            Success(callback)
        }
    }

    /**
     * 微信登录
     */
    fun wxLogin(params: WxParams, callback: (TokenBody?) -> Unit) {
        runApi<TokenBody> {
            Api { api.wxLogin(params) }
            // The same four UserCache writes as password login are made here before the callback
            // runs.
            Success {
                UserCache.saveToken(it?.accessToken ?: "")
                UserCache.saveRefreshToken(it?.refreshToken ?: "")
                UserCache.saveLoginStatus(true)
                UserCache.register = it?.isRegister ?: false
                callback(it)
            }

        }
    }

    /**
     * 人脸识别结果上传
     */
    fun faceAuthenticated(params: FaceAuthParams, callback: (Boolean) -> Unit) {
        runApi {
            Api { api.faceAuthenticated(params) }
            // The response body is ignored, so the callback only learns whether the upload
            // succeeded (true) or failed (false).
            Success {
                callback(true)
            }
            Failure {
                callback(false)
            }
        }
    }

    /**
     * 绑定微信号
     */
    fun boundWechat(params: WxParams, callback: (Boolean) -> Unit) {
        runApi {
            Api { api.boundWechat(params) }
            Success(callback)
        }
    }

}

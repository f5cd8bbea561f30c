/*
 * Declares the account-level Retrofit endpoints: version check, SMS codes and logins, password and
 * phone changes, WeChat binding, image upload, profile and certification data, agreements, logout
 * and account removal, tags and questions, reports, balance withdrawal and gifting, and
 * notification settings. Every method is a suspend function that Retrofit turns into one request,
 * with the result wrapped in Res, and the methods share no state. Paths resolve against the base
 * URL of the Retrofit instance that builds this interface, and they do not share one prefix: most
 * begin with member-api, some with member/auth or system.
 */
package com.welratec.app.repository.api

import com.welratec.app.repository.base.Records
import com.welratec.app.repository.base.Res
import com.welratec.app.repository.model.AgreementEntity
import com.welratec.app.repository.model.ArchievementInfo
import com.welratec.app.repository.model.BalanceHistoryVo
import com.welratec.app.repository.model.CouponWrapperVo
import com.welratec.app.repository.model.DisabledUserVo
import com.welratec.app.repository.model.GiftReceiveEntity
import com.welratec.app.repository.model.HobbiesDate
import com.welratec.app.repository.model.MessageNotificationsEntity
import com.welratec.app.repository.model.TasteDate
import com.welratec.app.repository.model.TokenBody
import com.welratec.app.repository.model.UserAskPageDate
import com.welratec.app.repository.model.UserInfo
import com.welratec.app.repository.model.Verify
import com.welratec.app.repository.model.VersionEntity
import com.welratec.app.repository.params.ArchievementParams
import com.welratec.app.repository.params.DeletedCreateParams
import com.welratec.app.repository.params.FaceAuthParams
import com.welratec.app.repository.params.InfoParams
import com.welratec.app.repository.params.LoginParams
import com.welratec.app.repository.params.MessageNotificationsParams
import com.welratec.app.repository.params.PointParams
import com.welratec.app.repository.params.RedAuthParams
import com.welratec.app.repository.params.SmsCodeParams
import com.welratec.app.repository.params.UserReportParams
import com.welratec.app.repository.params.WxParams
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UserApi {
    /**
     * 获取版本信息
     *
     * @param appType 应用类型
     * @param number 数字
     * @return 版本实体
     */
    @GET("member-api/base/version/getVersion")
    suspend fun getVersion(
        @Query("appType") appType: String,
        @Query("number") number: Int
    ): Res<VersionEntity>

    /**
     * 发送短信验证码
     *
     * @param smsCodeParams 短信验证码参数
     * @return 发送结果
     */
    @POST("member/auth/send-sms-code")
    suspend fun sendSmsCode(@Body smsCodeParams: SmsCodeParams): Res<Boolean>

    /**
     * 发送用户短信验证码
     *
     * @param loginParams 登录参数
     * @return 发送结果
     */
    @POST("member-api/member/user/sendSmsCode")
    suspend fun sendSmsCode1(@Body loginParams: LoginParams): Res<Boolean>

    /**
     * 短信登录
     *
     * @param loginParams 登录参数
     * @return 发送结果
     */
    @POST("member-api/auth/sendSmsCode")
    suspend fun loginBySms(@Body loginParams: LoginParams): Res<Boolean>

    /**
     * 验证短信验证码
     *
     * @param loginParams 登录参数
     * @return 验证结果
     */
    @POST("member-api/auth/verifySmsCode")
    suspend fun verifySmsCode(@Body loginParams: LoginParams): Res<Verify>


    /**
     * 密码登录
     *
     * @param loginParams 登录参数
     * @return 登录结果
     */
    @POST("member-api/auth/login")
    suspend fun loginByPassword(@Body loginParams: LoginParams): Res<TokenBody>

    /**
     * 手机号登录
     */
    @POST("member-api/auth/mobileLogin")
    suspend fun loginMobileLogin(@Body loginParams: LoginParams): Res<TokenBody>

    /**
     * 修改密码
     *
     * @param passwordParams 密码参数
     * @return 修改结果
     */
    @POST("member-api/auth/changePassword")
    suspend fun updatePassword(@Body passwordParams: LoginParams): Res<Boolean>

    /**
     * 重置密码
     *
     * @param loginParams 登录参数
     * @return 重置结果
     */
    @POST("member/auth/reset-password")
    suspend fun resetPassword(@Body loginParams: LoginParams): Res<Boolean>

    /**
     * 绑定微信
     *
     * @param params 微信参数
     * @return 绑定结果
     */
    @POST("member-api/member/user/boundWechat")
    suspend fun boundWechat(@Body params: WxParams): Res<Boolean>

    /**
     * 解绑微信
     */
    @POST("member-api/member/user/unBoundWechat")
    suspend fun unboundWechat(): Res<Boolean>

    /**
     * 绑定微信map
     *
     * @param params 微信参数
     * @return 绑定结果
     */
    @POST("member-api/member/user/boundWechat")
    suspend fun boundWechat(@Body params: Map<String, String>): Res<Boolean>

    /**
     * 微信登录
     *
     * @param params 微信登录参数
     * @return 登录结果
     */
    @POST("member-api/auth/wechatLogin")
    suspend fun wxLogin(@Body params: WxParams): Res<TokenBody>

    /**
     * 上传图片
     *
     * @param body 图片文件
     * @return 图片URL
     */
    @Multipart
    @POST("member-api/system/file/upload")
    suspend fun uploadImage(@Part body: MultipartBody.Part): Res<String>

    /**
     * 获取个人信息
     *
     * @return 个人信息参数
     */
    @GET("member-api/member/user/getPersonalProfileInfo")
    suspend fun getInfo(): Res<InfoParams>

    /**
     * 保存红书信息
     *
     * @param redAuthParams 红书认证参数
     * @return 保存结果
     */
    @POST("member-api/member/user/applyRedCertification")
    suspend fun saveRedInfo(@Body redAuthParams: RedAuthParams): Res<Boolean>

    /**
     * 获取红书信息
     *
     * @return 红书认证参数
     */
    @GET("member-api/member/user/getRedCertificationInfo")
    suspend fun getRedInfo(): Res<RedAuthParams>

    /**
     * 人脸认证
     *
     * @param faceAuthParams 人脸认证参数
     */
    @POST("member-api/member/user/faceAuthenticated")
    suspend fun faceAuthenticated(@Body faceAuthParams: FaceAuthParams): Res<Any>

    /**
     * 获取审核状态
     *
     * @return 审核状态
     */
    @GET("member-api/member/user/getAuditStatus")
    suspend fun getAuditStatus(): Res<String>

    /**
     * 重新发送短信验证码
     *
     */
    @POST("member-api/member/user/sendNewSmsCode")
    suspend fun sendNewSmsCode(@Body smsCodeParams: LoginParams): Res<Boolean>

    /**
     * 绑定手机号
     *
     */
    @POST("member-api/member/user/boundMobile")
    suspend fun bindPhone(@Body loginParams: LoginParams): Res<Boolean>

    /**
     * 更换手机号
     *
     */
    @POST("member-api/member/user/boundChangeMobile")
    suspend fun boundChangeMobile(@Body loginParams: LoginParams): Res<Boolean>

    /**
     * 验证码
     *
     */
    @POST("member-api/member/user/verifySmsCode")
    suspend fun verifyUserSmsCode(@Body loginParams: LoginParams): Res<Verify>

    /**
     * 输入设置密码
     *
     */
    @POST("member-api/member/user/changePassword")
    suspend fun settingPassword(@Body passwordParams: LoginParams): Res<Boolean>

    /**
     * 保存用户信息
     *
     * @param loginParams 用户信息参数
     * @return 保存结果
     */
    @POST("member-api/member/user/saveUserInfo")
    suspend fun saveUserInfos(@Body loginParams: InfoParams): Res<CouponWrapperVo>

    /**
     * 保存用户信息
     *
     * @param infoParams 用户信息参数
     * @return 保存结果
     */
    @POST("member-api/member/user/submitPersonalProfile")
    suspend fun saveUserInfo(@Body infoParams: InfoParams): Res<Boolean>

    /**
     * 获取协议信息
     *
     * @return 协议列表
     */
    @GET("system/agreement/list")
    suspend fun getAgreement(): Res<List<AgreementEntity>>

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    @GET("member-api/member/user/getMyInfo")
    suspend fun getUserInfo(): Res<UserInfo>

    /**
     * 注销
     *
     */
    @POST("member/auth/writeOff")
    suspend fun writeOff(): Res<Any>

    /**
     * 退出登录
     */
    @DELETE("member-api/auth/logout")
    suspend fun logout(): Res<Any>

    /**
     * 创建积分
     */
    @POST("/member-api/base/point/create")
    suspend fun createPoint(@Body params: PointParams): Res<Any>

    /**
     * 获取标签不忌口的MBTI
     */
    @GET("member-api/base/user-tag/getTagNotEatBtmiPage")
    suspend fun getTagNotEatMBTIPage(
        @Query("pageNo") pageNo: String, @Query("pageSize") pageSize: String
    ): Res<HobbiesDate>

    /**
     * 获取用户类型及口味
     */
    @GET("member-api/base/user-tag/getTasteList")
    suspend fun getTasteList(
        @Query("id") id: String
    ): Res<List<TasteDate>>

    /**
     * 获取用户问答列表
     */
    @GET("member-api/base/user-ask/getUserAskPage")
    suspend fun getUserAskPage(): Res<UserAskPageDate>

    /**
     * 删除用户
     */
    @POST("member-api/member/user-deleted/create")
    suspend fun deletedCreate(@Body params: DeletedCreateParams): Res<Any>

    /**
     * 创建举报
     */
    @POST("member-api/member/user-report/create")
    suspend fun reportCreate(@Body params: UserReportParams): Res<String>

    /**
     * 申请提现
     */
    @POST("member-api/member/reference-balance-apply/apply")
    suspend fun applyBalance(@Body params: ArchievementParams): Res<Int>


    /**
     * 获取消息通知
     */
    @GET("member-api/member/user-message-set/getUserMessageSet")
    suspend fun getUserMessageSet(): Res<MessageNotificationsEntity>

    /**
     * 更新消息通知
     */
    @POST("member-api/member/user-message-set/updateUserMessageSet")
    suspend fun updateUserMessageSet(@Body params: MessageNotificationsParams): Res<Boolean>

    /**
     * 拉取成就推荐内容
     */
    @GET("member-api/member/reference-balance-apply/getMemberReferenceUser")
    suspend fun getMemberReferenceUser(): Res<ArchievementInfo>

    /**
     * 拉取提现申请历史
     */
    @FormUrlEncoded
    @POST("member-api/member/reference-balance-apply/history-apply-page")
    suspend fun historyApplyPage(
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int
    ): Res<Records<BalanceHistoryVo>>

    /**
     * 判断是否可申请提现
     */
    @POST("member-api/member/reference-balance-apply/judge-apply")
    suspend fun judgeApply(): Res<Boolean>

    /**
     * 判断用户是否被禁言了
     */
    @GET("member-api/member/user/getUserIsDisabled")
    suspend fun getUserIsDisabled(): Res<DisabledUserVo>

    /**
     * 获取好友送礼信息
     */
    @POST("member-api/member/user-balance-gift/getReceiveGiftMessage")
    suspend fun getReceiveGiftMessage(): Res<GiftReceiveEntity>

    /**
     * 赠送好友余额
     */
    @POST("member-api/member/user-balance-gift/userGiftBalance")
    suspend fun userGiftBalance(@Body params: Map<String, String>): Res<String>

}

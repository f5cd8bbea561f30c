package com.welratec.app.repository.presenter

import com.welratec.app.repository.api.UserApi
import com.welratec.app.repository.base.ApiService
import com.welratec.app.repository.dict.AgreementTypeEnums
import com.welratec.app.repository.model.AgreementEntity
import com.welratec.app.repository.model.GiftReceiveEntity
import com.welratec.app.repository.model.HobbiesDate
import com.welratec.app.repository.model.TasteDate
import com.welratec.app.repository.model.UserAskPageDate
import com.welratec.app.repository.model.UserInfo
import com.welratec.app.repository.model.VersionEntity
import com.welratec.app.repository.params.DeletedCreateParams
import com.welratec.app.repository.params.LoginParams
import com.welratec.app.repository.params.UserReportParams
import top.garvovio.http.InjectApi
import java.io.File

class UserPresenter :ApiService() {
    /**
     * 创建用户浏览卡片的动向
     */
    fun createPoint(event: String) {
        // The call has no Success block and no progress text. The caller gets no result either
        // way.
        runApi {
            Api { createPointRequest(event) }
        }
    }
    @InjectApi
    lateinit var api: UserApi
    /**
     * 获取用户自己的信息
     * @param callback ((UserInfo) -> Unit)
     */
    fun getUserInfo(callback: (UserInfo) -> Unit){
        runApi {
            Api { api.getUserInfo() }
            Success { callback(it) }
        }
    }
    /**
     * 判断当前用户 是否被管理员拉黑
     */
    fun getIsUserDisabled(){
        runApi {
            Api { isUserDisabledRequest() }
            // The result goes to the cache that CheckDisabledCallback reads; callers get nothing.
            Success(IsUserDisabledCallback)
        }
    }
    /**
     * 发送手机验证码
     * @param smsCodeParams LoginParams
     * @param callback ((Boolean) -> Unit)
     */
    fun sendNewSmsCode(smsCodeParams: LoginParams, callback: (Boolean) -> Unit){
        runApi("操作中") {
            Api { api.sendNewSmsCode(smsCodeParams) }
            Success { callback(it) }
        }
    }

    /**
     * 绑定新的手机
     * @param smsCodeParams LoginParams
     * @param callback ((Boolean) -> Unit)
     */
    fun bindPhone(smsCodeParams: LoginParams, callback: (Boolean) -> Unit){
        runApi("操作中") {
            Api { api.bindPhone(smsCodeParams) }
            Success { callback(it) }
        }
    }

    /**
     * 上传文件
     * @param file File
     * @param callback ((String) -> Unit)
     */
    fun uploadFile(file: File, callback: (String) -> Unit) {
        runApi("操作中") {
            Api { uploadFileSuspend(file) }
            Success { callback(it) }
        }
    }

    /**
     *  设置密码
     * @param params LoginParams
     * @param callback ((Boolean) -> Unit)
     */
    fun settingPassword(params: LoginParams, callback: (Boolean) -> Unit){
        runApi("操作中") {
            Api { api.settingPassword(params) }
            Success { callback(it) }
        }
    }

    /**
     *  新版发送验证码
     *@param params LoginParams
     * @param callback ((Boolean) -> Unit)
     */
    fun sendSmsCode1(params: LoginParams,callback: (Boolean) -> Unit){
        runApi("操作中") {
            Api { api.sendSmsCode1(params) }
            Success { callback(it) }
        }
    }
    /**
     * 删除用户
     * @param params DeletedCreateParams
     * @param callback Function1<Any?, Unit>
     */
    fun deletedCreate(params: DeletedCreateParams,callback: (Any?) -> Unit){
        runApi("操作中") {
            Api { api.deletedCreate(params) }
            // The result is passed on untyped as Any?.
            Success { callback(it) }
        }
    }

    /**
     * 获取协议
     * @param type AgreementTypeEnums
     * @param callback ((AgreementEntity) -> Unit)
     */
    fun getAgreement(type: AgreementTypeEnums, callback: ((AgreementEntity) -> Unit)) {
        runApi<List<AgreementEntity>>("获取中") {
            // All agreements come back in one list and the entry whose type equals the enum's value
            // is picked. If none matches, callback is never called, so a caller waiting on it gets
            // nothing.
            Api { api.getAgreement() }
            // 从协议列表中取出与所需类型对应的那一项
            Success { list -> list.find { it.type == type.value }?.let(callback) }
        }
    }

    /**
     * 取消绑定微信
     * @param callback ((Boolean) -> Unit)
     */
    fun unboundWechat(callback: (Boolean) -> Unit){
        runApi("操作中") {
            Api { api.unboundWechat() }
            Success { callback(it) }
        }
    }

    /**
     * 绑定微信
     * @param jsCode String
     * @param callback ((Boolean) -> Unit)
     */
    fun boundWechat(jsCode: String, callback: ((Boolean) -> Unit)){
        runApi("操作中") {
            Api { boundWechatRequest(jsCode) }
            Success { callback(it) }
        }
    }

    /**
     * 用户获取可赠送礼物面值余额
     * @param balance 请求余额的id
     * @param callback 返回余额
     * @param fail 返回错误信息
     */
    fun userGiftBalance(balance: String, callback: String?.() -> Unit, fail: (Int?)->Unit){
        // This is the only call here that passes false as the second runApi argument. Unlike the
        // rest, it also forwards failures to the caller.
        runApi("操作中",false) {
            Api { userGiftBalanceSuspend(balance) }
            // callback is an extension on String?, so it runs with a possibly null balance as its
            // receiver.
            Success { callback(it) }
            // Code 1600 hands fail the ticket count from the message; other failures show it as a
            // tip. The other methods in this class register no Failure block, so their callbacks
            // run on success only.
            Failure(userGiftBalanceFailCallback(fail))
        }
    }

    /**
     * 举报信息
     * @param params 参数信息
     * @param callback
     */
    fun reportCreate(params :UserReportParams,callback: String?.() -> Unit){
        runApi("操作中") {
            Api { api.reportCreate(params) }
            Success { callback(it) }
        }
    }

    /**
     * 根据版本的唯一标识查询版本信息接口
     * @param number Int
     * @param callback Function1<VersionEntity?, Unit>, null when there is no newer version
     */
    fun getVersion(number: Int, callback: (VersionEntity?) -> Unit){
        runApi("获取中") {
            Api { fetchVersion(number) }
            Success(callback)
        }
    }
    /**
     * 获取收到的礼物消息
     * @param callback
     */
    fun getReceiveGiftMessage(callback: (GiftReceiveEntity) -> Unit){
        runApi("获取中") {
            Api { api.getReceiveGiftMessage() }
            Success { callback(it) }
        }
    }
    /**
     * 获取用户口味
     * @param id
     * @param callback
     */
    fun getTasteList(id: String, callback: (List<TasteDate>?) -> Unit ) {
        runApi("获取中") {
            Api { api.getTasteList(id) }
            // The list may be null, and the callback is still called with it.
            Success { callback(it) }
        }
    }

    /**
     * 获取用户提问页的UI
     * @param callback UserAskPageDate
     */
    fun getUserAskPage(callback: (UserAskPageDate) -> Unit ) {
        runApi("获取中") {
            Api { api.getUserAskPage() }
            Success { callback(it) }
        }
    }
    /**
     * 获取标签、不吃、MBTI页的UI
     * @param callback HobbiesDate
     */
    fun getTagNotEatMBTIPage(callback: (HobbiesDate) -> Unit ) {
        runApi("获取中") {
            Api { fetchTagNotEatMBTIPage() }
            Success { callback(it) }
        }
    }

    /**
     * 获取用户审核的状态
     * @param callback Json格式的字符串
     */
    fun getAuditStatus(callback: (String) -> Unit ) {
        runApi("获取中") {
            Api { api.getAuditStatus() }
            // The callback gets the raw JSON string, and parsing it is left to the caller.
            Success { callback(it) }
        }
    }

}

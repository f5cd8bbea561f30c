/*
 * Presenter for the explore screens that wraps each ExploreApi request in the runApi builder: the
 * Api block makes the call, Success hands the decoded result to the caller's callback, and
 * Failure, where present, routes chosen error codes to separate callbacks. Besides the network
 * calls it writes two kinds of entries into the shared in-memory cache of CacheMemoryStaticUtils:
 * the date of the last successful explore fetch and per-object collect flags. The api field is
 * filled by injection and must be set before any request method runs. convertUserInfo is the one
 * method with no request: it hands the join flow to UserInfoDepositCallback.
 */
package com.welratec.app.repository.presenter

import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.welratec.app.repository.api.ExploreApi
import com.welratec.app.pages.home.ExploreUserCardFragment
import com.welratec.app.pages.home.UserInfoDepositCallback
import com.welratec.app.repository.base.ApiService
import com.welratec.app.repository.model.ExploreEntity
import com.welratec.app.repository.model.ExploreListEntity
import com.welratec.app.repository.model.UserInfo
import com.welratec.app.repository.params.ExploreParams
import com.welratec.app.repository.params.OrderIdParams
import com.welratec.app.repository.params.UserBlackParams
import com.welratec.app.repository.params.UserCancelParams
import com.welratec.app.repository.params.UserCollectParams
import com.tencent.qcloud.tuikit.tuichat.model.ImInitStatusVo
import com.tencent.qcloud.tuikit.tuichat.model.InvitationCardStatusVo
import com.tencent.qcloud.tuikit.tuichat.model.InvitationPrams
import top.garvovio.http.InjectApi

class ExplorePresenter : ApiService() {


    /**
     * lateinit, so calling any request method before injection sets it throws
     * UninitializedPropertyAccessException.
     */
    @InjectApi
    lateinit var api: ExploreApi

    fun exploreUser(
        params: ExploreParams, callback: (List<ExploreEntity>) -> Unit,
        numberLimitCallback: (String?) ->Unit,
        cityLimitCallback: (String?) ->Unit
    ) {
        runApi("",false) {
            Api {
                api.exploreUser(params)
            }
            Success {
                // Changes the caller's own params object, so a later request reusing it sends
                // isFirst as false. A failed first request leaves it unchanged.
                params.isFirst = false
                // Overwritten on each successful fetch with today's date as a year-month-day
                // string. It lives only in memory and is gone when the process ends.
                CacheMemoryStaticUtils.put("browser_date",  TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd"))
                callback(it)
            }
            Failure {
                // A null error becomes 0. Like any other unmatched code, it reaches neither
                // callback, so the caller gets no notice.
                when (it?.code ?: 0) {
                    1005027001 -> {
                       numberLimitCallback(it?.msg)
                    }
                    1005027002 -> {
                      cityLimitCallback(it?.msg)
                    }
                }
            }
        }
    }

    /**
     * Only the success path is handled, so on failure the callback is never called.
     */
    fun getUserOrder(params: ExploreParams, callback: (List<ExploreListEntity>) -> Unit) {
        runApi {
        Api {
                api.getUserOrder(params)
            }
             Success {
                 callback(it)
             }
        }
    }

        fun userCollect(params: UserCollectParams, callback: (Any?) -> Unit) {
            runApi("") {
                Api {
                    api.userCollect(params)
                }
                Success {
                    callback(it)
                }
            }
        }

    fun userRemoveCollect(params: UserCollectParams, callback: (Any?) -> Unit) {
        runApi("") {
            Api {
                api.userRemoveCollect(params)
            }
            Success {
                callback(it)
            }
        }
    }

        fun userCancel(params: UserCancelParams, callback: (Any?) -> Unit) {
            runApi("") {
                Api {
                    api.userCancel(params)
                }
                Success {
                    callback(it)
                }
            }
        }

    /**
     * Success passes a String to callback. Error code 1500 goes to failCallback and 1600 goes to
     * noMoneyCallback. Other codes call nothing.
     */
    fun joinOrder(params: OrderIdParams, callback: (String) -> Unit, failCallback: (String?) -> Unit, noMoneyCallback: (String?) -> Unit) {
        runApi("操作中", false) {
            Api {
                api.joinOrder(params)
            }
            Success {
                callback(it)
            }
            Failure {
                when (it?.code ?: 0) {
                    1500 -> {
                        failCallback(it?.msg)
                    }
                    1600 -> {
                       noMoneyCallback(it?.msg)
                    }
                }
            }
        }
    }

    //收藏状态变化，记入内存缓存，键为 "collect_类型_对象id"
    fun collectChange(isCollect: Boolean, type: String, otherId: String) {
        // For example, type "user" and otherId "42" store under "collect_user_42". A later call
        // with the same pair replaces the earlier flag.
        CacheMemoryStaticUtils.put("collect_${type}_$otherId", isCollect)
    }

    /**
     * Joining an order from an explore card: a face-authenticated user with a complete profile gets
     * the deposit dialog, then the join; anyone else gets the face-auth prompt. Does nothing unless
     * this presenter's view is an ExploreUserCardFragment.
     */
    fun convertUserInfo(userInfo: UserInfo?, exploreEntity: ExploreEntity?, item: ExploreListEntity) {
        // A safe cast with an early return, so a presenter attached to any other view skips the
        // whole flow without error.
        val fragment = getView() as? ExploreUserCardFragment ?: return
        // A new callback object is built on every call and run at once with the given userInfo. A
        // null userInfo is passed through as is.
        UserInfoDepositCallback(fragment, fragment.userOrderAdapter, item).invoke(userInfo)
    }

    //黑名单拉黑
    fun blackCreate(params: UserBlackParams, callback: (Boolean) -> Unit) {
        runApi("操作中") {
            Api {
                api.blackCreate(params)
            }
            Success {
                // The response body is dropped. Only success or failure reaches the caller, as
                // true or false.
                callback(true)
            }
            Failure {
                callback(false)
            }
        }
    }

    //黑名单取消拉黑
    fun blackCancel(params: UserBlackParams, callback: (Any?) -> Unit) {
        runApi("操作中") {
            Api {
                api.blackRemove(params)
            }
            Success {
                callback(it)
            }
        }
    }

    //是否收藏
    fun isCollectByTypeOther(otherId:String,type:String,callback: (Boolean) -> Unit){
        // The result is already typed as Boolean, so it goes straight to the callback. Failures
        // are not handled here.
        runApi {
            Api{
                api.isCollectByTypeOther(otherId,type)
            }
            Success{
                callback(it)
            }
        }
    }

    //创建传递消息，保存到服务器
    fun sendMessageSave(bean:InvitationCardStatusVo,callback: (Any?) -> Unit) {
        runApi {
            Api {
                api.sendMessageSave(bean)
            }
            Success {
                callback(it)
            }
        }
    }

    //获取传递消息信息
    fun getMessageSave(bean:InvitationPrams,callback: (List<InvitationCardStatusVo>) -> Unit) {
        // The list arrives as returned by the server. Nothing here filters or sorts it.
        runApi("请求中"){
            Api {
                api.getMessageSave(bean)
            }
            Success {
                callback(it)
            }
        }
    }

    //获取通用邀约解锁状态
    fun getInviteInfoForIM(bean:InvitationPrams,callback: (ImInitStatusVo) -> Unit){
        // Only the success path calls back, so a failed status request leaves the caller waiting
        // for nothing.
        runApi {
            Api{
                api.getInviteInfoForIM(bean)
            }
            Success{
                callback(it)
            }
        }
    }
}

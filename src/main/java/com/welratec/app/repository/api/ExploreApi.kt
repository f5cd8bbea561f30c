package com.welratec.app.repository.api

import com.welratec.app.repository.base.Res
import com.welratec.app.repository.model.ExploreEntity
import com.welratec.app.repository.model.ExploreListEntity
import com.welratec.app.repository.params.ExploreParams
import com.welratec.app.repository.params.OrderIdParams
import com.welratec.app.repository.params.UserBlackParams
import com.welratec.app.repository.params.UserCancelParams
import com.welratec.app.repository.params.UserCollectParams
import com.tencent.qcloud.tuikit.tuichat.model.ImInitStatusVo
import com.tencent.qcloud.tuikit.tuichat.model.InvitationCardStatusVo
import com.tencent.qcloud.tuikit.tuichat.model.InvitationPrams
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 首页模块接口
 * 包含发现页、用户操作、订单操作、IM等功能
 */
interface ExploreApi {

    /*************************************************************
     * 1. 发现页面接口
     *************************************************************/

    /**
     * 获取发现页用户列表
     * @param params 探索参数
     * @return 用户列表
     */
    @POST("member-api/app/homepage/exploreUser")
    suspend fun exploreUser(@Body params: ExploreParams): Res<List<ExploreEntity>>

    /**
     * 获取用户订单列表
     * @param params 探索参数
     * @return 用户订单列表
     */
    @POST("member-api/app/homepage/getUserOrder")
    suspend fun getUserOrder(@Body params: ExploreParams): Res<List<ExploreListEntity>>

    /*************************************************************
     * 2. 用户操作接口
     *************************************************************/

    /**
     * 创建黑名单
     * @param params 用户黑名单参数
     * @return 操作结果
     */
    @POST("member-api/member/user-black/create")
    suspend fun blackCreate(@Body params: UserBlackParams): Res<Any>

    /**
     * 移除黑名单
     * @param params 用户黑名单参数
     * @return 操作结果
     */
    @POST("member-api/member/user-black/remove")
    suspend fun blackRemove(@Body params: UserBlackParams): Res<Any>

    /**
     * 创建用户收藏
     * @param params 用户收藏参数
     * @return 操作结果
     */
    @POST("member-api/member/user-collect/create")
    suspend fun userCollect(@Body params: UserCollectParams): Res<Any>

    /**
     * 移除用户收藏
     * @param params 用户收藏参数
     * @return 操作结果
     */
    @POST("member-api/member/user-collect/removeUserCollect")
    suspend fun userRemoveCollect(@Body params: UserCollectParams): Res<Any>

    /**
     * 用户取消操作
     * @param params 用户取消参数
     * @return 操作结果
     */
    @POST("member-api/member/user-cancel/create")
    suspend fun userCancel(@Body params: UserCancelParams): Res<Any>

    /**
     * 判断用户是否收藏
     * @param otherId 其他用户ID
     * @param type 收藏类型
     * @return 是否收藏
     */
    @GET("member-api/member/user-collect/isCollectByTypeOther")
    suspend fun isCollectByTypeOther(
        @Query("otherId") otherId: String,
        @Query("type") type: String
    ): Res<Boolean>

    /*************************************************************
     * 3. 订单操作接口
     *************************************************************/

    /**
     * 加入订单
     * @param params 订单ID参数
     * @return 操作结果
     */
    @POST("member-api/app/invite-order/joinOrder")
    suspend fun joinOrder(@Body params: OrderIdParams): Res<String>

    /*************************************************************
     * 4. IM相关操作接口
     *************************************************************/

    /**
     * 发送消息保存
     * @param params 邀请卡片参数
     * @return 操作结果
     */
    @POST("member-api/app/invite-order/sendMessageSave")
    suspend fun sendMessageSave(@Body params: InvitationCardStatusVo): Res<Any>

    /**
     * 获取消息保存记录
     * @param params 邀请参数
     * @return 消息记录列表
     */
    @POST("member-api/app/invite-order/getMessageSave")
    suspend fun getMessageSave(@Body params: InvitationPrams): Res<List<InvitationCardStatusVo>>

    /**
     * 获取IM邀请信息
     * @param params 邀请参数
     * @return IM初始化状态信息
     */
    @POST("member-api/app/invite-order/getInviteInfoForIM")
    suspend fun getInviteInfoForIM(@Body params: InvitationPrams): Res<ImInitStatusVo>
}

/*
 * Declares the Retrofit endpoints for the message area: unread counters, deleting IM groups or
 * their members, paging system messages, marking messages read, fetching the IM account and
 * listing user IDs for a given fromUserId. Each method is an independent suspend call that
 * Retrofit turns into one HTTP request, so the methods share no state and need no call order, and
 * every result comes wrapped in Res.
 */
package com.welratec.app.repository.api

import com.welratec.app.repository.base.Records
import com.welratec.app.repository.base.Res
import com.welratec.app.repository.model.MessageInfoEntity
import com.welratec.app.repository.model.OrderUserReadNumberVo
import com.welratec.app.repository.model.SystemMessageEntity
import com.welratec.app.repository.params.RemoveGroup
import com.tencent.qcloud.tuikit.tuichat.model.ConnectData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * removeGroup and removeGroupMembers send the same RemoveGroup body and differ only in path;
 * modificationRead is a GET that sends no message IDs at all.
 */
interface MessageApi {

    /**
     * @Title:获取未读数量
     */
    @GET("member-api/base/send-message/getNoReadNumber")
    suspend fun getNoReadNumber(): Res<Int>

    /**
     * @Title:获取订单未读数量
     */
    @GET("member-api/app/order-read-user/getOrderUserReadNumber")
    suspend fun getOrderUserReadNumber(): Res<OrderUserReadNumberVo>

    /**
     * @Title:删除会话
     */
    @POST("member-api/base/im/removeGroup")
    suspend fun removeGroup(
        @Body params: RemoveGroup
    ): Res<Boolean>

    /**
     * @Title:删除群聊成员
     */
    @POST("member-api/base/im/removeGroupMembers")
    suspend fun removeGroupMembers(
        @Body params: RemoveGroup
    ): Res<Boolean>

    /**
     * @Title:获取系统消息
     */
    @GET("member-api/base/send-message/page")
    suspend fun getSystemInfo(
        @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int
    ): Res<Records<SystemMessageEntity>>

    /**
     * @Title:修改标为已读
     */
    @GET("member-api/base/send-message/modificationRead")
    suspend fun modificationRead(): Res<Boolean>

    /**
     * 获取IM账号
     *
     * @return IM账号信息
     */
    @GET("member-api/base/im/getImAccount")
    suspend fun getImAccount(): Res<MessageInfoEntity>

    /**
     * @Title:获取所有人名单
     */
    @GET("member-api/app/invite-order/getToUserIds")
    suspend fun getToUserIds(
        @Query("fromUserId") fromUserId: String
    ): Res<ConnectData>
}

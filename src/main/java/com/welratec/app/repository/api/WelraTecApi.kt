/*
 * Declares general app endpoints in three groups: configuration, iOS release status, device
 * advertising ID upload and behaviour tracking; dinner invitations, covering the ongoing list,
 * order detail, order creation and pre-payment info; and activity order lists, split into joined
 * and owned. Each method is a standalone suspend Retrofit call returning a Res, so the methods
 * share no state and need no call order.
 */
package com.welratec.app.repository.api

import com.welratec.app.repository.base.Records
import com.welratec.app.repository.base.Res
import com.welratec.app.repository.model.ActivityItem
import com.welratec.app.repository.model.AppointmentItem
import com.welratec.app.repository.model.ConfigDate
import com.welratec.app.repository.model.CreateDinnerOrderParams
import com.welratec.app.repository.model.Empty
import com.welratec.app.repository.model.PaymentInfo
import com.welratec.app.repository.params.AdvertisementParams
import com.welratec.common.data.BehaviorsParams
import com.welratec.common.data.OrderInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The two promotion paths sit outside the member-api prefix used by the rest. createBehaviorsPoint
 * sends its whole list as one request body, so several tracking events go out in a single call.
 * getOrderAndWarnInfo takes only an Empty object as its body, so the request carries no caller
 * data. The three paged lists pass pageNo and pageSize as query parameters and return Records, and
 * createOrder returns its result as a plain String.
 */
interface WelraTecApi {

    /*************************************************************
     * 1. 工具接口
     *************************************************************/

    /**
     * @Title:获取字典
     */
    @GET("member-api/base/config/getConfig")
    suspend fun getConfig(): Res<ConfigDate>

    /**
     * @Title:获取iOS发布状态
     */
    @GET("promotion/ios/getIosReleaseNew")
    suspend fun getIosReleaseNew(
        @Query("version") version: String
    ): Res<Boolean>

    /**
     * @Title:上传广告id
     */
    @POST("promotion/register/device")
    suspend fun uploadAdvertisementId(@Body info: AdvertisementParams): Res<Any>

    /**
     * @Title:行为埋点
     */
    @POST("member-api/member/user-behavior/behaviors")
    suspend fun createBehaviorsPoint(@Body params: List<BehaviorsParams>): Res<Boolean>


    /*************************************************************
     * 2. 饭局接口
     *************************************************************/

    /**
     * 获取饭局列表
     *
     * @param pageNo 页码
     * @param pageSize 页面大小
     * @return 饭局列表分页结果
     */
    @GET("member-api/app/invite-order/invitejoinGoingOrderPage")
    suspend fun inviteOrderPage(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): Res<Records<AppointmentItem>>

    /**
     * 获取饭局详情
     *
     * @param orderId 饭局id
     * @return 饭局详情
     */
    @GET("member-api/app/invite-order/getInviteByOrderId")
    suspend fun getInviteByOrderId(
        @Query("orderId") orderId: String
    ): Res<OrderInfo>

    /**
     * 发起饭局
     *
     * @param info 创建吃饭订单参数
     * @return 订单ID
     */
    @POST("member-api/app/invite-order/createOrder")
    suspend fun createOrder(@Body info: CreateDinnerOrderParams): Res<String>


    /**
     * 拉取预支付信息
     */
    @POST("member-api/app/invite-order/getOrderAndWarnInfo")
    suspend fun getOrderAndWarnInfo(@Body params: Empty): Res<PaymentInfo>

    /*************************************************************
     * 3. 活动接口
     *************************************************************/

    /**
     * 获取参与的活动列表
     *
     * @param pageNo 页码
     * @param pageSize 页面大小
     * @return 活动列表分页结果
     */
    @GET("member-api/app/activity-order/joinActivityOrderPage")
    suspend fun joinActivityOrderPage(
        @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int
    ): Res<Records<ActivityItem>>

    /**
     * 获取发起的活动列表
     *
     * @param pageNo 页码
     * @param pageSize 页面大小
     * @return 活动列表分页结果
     */
    @GET("member-api/app/activity-order/ownerActivityOrderPage")
    suspend fun ownerActivityOrderPage(
        @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int
    ): Res<Records<ActivityItem>>

}

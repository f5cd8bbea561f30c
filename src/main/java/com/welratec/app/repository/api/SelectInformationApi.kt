package com.welratec.app.repository.api

import com.welratec.app.repository.base.Res
import com.welratec.app.repository.model.HangYeEntity
import com.welratec.app.repository.model.SchoolEntity
import com.welratec.app.repository.model.TagEntity
import com.welratec.app.repository.params.InfoParams
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户信息选择相关接口
 * 包含行业、学校、标签等选择功能
 */
interface SelectInformationApi {

    /**
     * 获取行业信息
     * @return 行业列表
     */
    @GET("member-api/base/profession/getProfession")
    suspend fun getHangYe(): Res<List<HangYeEntity>>

    /**
     * 获取学校信息
     * @param pageNo 页码
     * @param pageSize 页面大小
     * @param schoolName 学校名称
     * @return 学校分页结果
     */
    @GET("member-api/base/school/globalUniversityPage")
    suspend fun getSchoolInfo(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("schoolName") schoolName: String
    ): Res<SchoolEntity>


    /**
     * 获取用户分类和标签分页数据
     * @param pageNo 页码
     * @param pageSize 页面大小
     * @return 标签分页结果
     */
    @GET("member-api/base/user-tag/getTagNotEatBtmiPage")
    suspend fun getUserCategoryAndTagPage(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Res<TagEntity>

    /**
     * 保存用户信息
     * @param infoParams 用户信息参数
     * @return 保存结果
     */
    @POST("member-api/member/user/submitPersonalProfile")
    suspend fun saveUserInfo(@Body infoParams: InfoParams): Res<Boolean>
}

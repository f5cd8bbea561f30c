/*
 * Wraps four SelectInformationApi requests. Each method passes the string 操作中 to the inherited
 * runApi, declares the request in Api, and hands its result to the caller's callback through
 * Success.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.api.SelectInformationApi
import com.welratec.app.repository.base.ApiService
import com.welratec.app.repository.model.HangYeEntity
import com.welratec.app.repository.model.SchoolEntity
import com.welratec.app.repository.model.TagEntity
import com.welratec.app.repository.params.InfoParams
import com.welratec.app.utils.logger

import top.garvovio.http.InjectApi

class SelectInformationPresenter : ApiService() {
    @InjectApi
    lateinit var api: SelectInformationApi

    fun getUserCategoryAndTagPage(
        pageNo: Int,
        pageSize: Int,
        callback: (TagEntity?) -> Unit
    ) {
        runApi("操作中") {
            Api { api.getUserCategoryAndTagPage(pageNo, pageSize) }
            Success(callback)
        }
    }

    fun getSchoolInfo(
        pageNo: Int,
        pageSize: Int,
        schoolName: String,
        callback: (SchoolEntity?) -> Unit
    ) {
        runApi("操作中") {
            Api { api.getSchoolInfo(pageNo, pageSize, schoolName) }
            Success(callback)
        }
    }

    fun getHangYe(
        callback: (MutableList<HangYeEntity>?) -> Unit
    ) {
        // The explicit type argument fixes the result as List<HangYeEntity>. Success then copies
        // it into a MutableList, and the safe call passes null on unchanged.
        runApi<List<HangYeEntity>>("操作中") {
            Api { api.getHangYe() }
            Success { callback(it?.toMutableList()) }
        }
    }

    /**
     * 保存用户信息
     */
    fun saveUserInfo(
        infoParams: InfoParams,
        callback: (Boolean) -> Unit
    ) {
        logger.wtf("${infoParams}")
        runApi("操作中") {
            Api { api.saveUserInfo(infoParams) }
            // res goes straight to the non-null Boolean callback, so this request's result type
            // must be Boolean.
            Success { res -> callback(res) }
        }
    }

}

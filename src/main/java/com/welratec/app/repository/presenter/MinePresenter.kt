/*
 * Wraps the calls of UserApi for user profile data, red auth data, message settings, image upload,
 * referral achievements, balance applications and their history. Each method runs one api request
 * inside the inherited runApi block and passes the success value to its callback. Only uploadFile
 * also reports failure, by passing null. saveUserInfo sends a filtered copy of its input.
 * updateImage chains the image picker, a preview and uploadFile in that order.
 */
package com.welratec.app.repository.presenter

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.welratec.app.repository.api.UserApi
import com.welratec.app.repository.base.ApiService
import com.welratec.app.repository.base.Records
import com.welratec.app.repository.model.ArchievementInfo
import com.welratec.app.repository.model.BalanceHistoryVo
import com.welratec.app.repository.model.MessageNotificationsEntity
import com.welratec.app.repository.model.UserInfo
import com.welratec.app.repository.params.ArchievementParams
import com.welratec.app.repository.params.InfoParams
import com.welratec.app.repository.params.MessageNotificationsParams
import com.welratec.app.repository.params.RedAuthParams
import com.welratec.app.utils.GlideEngine
import com.welratec.app.utils.ImagePickers
import com.welratec.app.utils.logger
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import top.garvovio.http.InjectApi

class MinePresenter : ApiService() {

    /**
     * lateinit, so any method below that runs before this field is assigned throws
     * UninitializedPropertyAccessException.
     */
    @InjectApi
    lateinit var api: UserApi


    fun getUserInfo(callback: (UserInfo) -> Unit) {
        runApi {
            Api { api.getUserInfo() }
            Success { callback(it) }
        }
    }

    fun getInfo(callback: (InfoParams) -> Unit) {
        runApi {
            Api { api.getInfo() }
            Success { callback(it) }
        }
    }

    fun getRedInfo(callback: (RedAuthParams) -> Unit) {
        runApi {
            Api { api.getRedInfo() }
            Success { callback(it) }
        }
    }

    fun saveRedInfo(infoParams: RedAuthParams, callback: (Boolean) -> Unit) {
        logger.wtf(infoParams.toString())
        runApi("操作中") {
            Api { api.saveRedInfo(infoParams) }
            Success { callback(it) }
        }
    }


    fun saveUserInfo(infoParams: InfoParams, callback: (Boolean) -> Unit) {
        // Work on a deep copy so the caller's photo wall list stays untouched
        var result = GsonUtils.toJson(infoParams)
        // Parsing the JSON back creates a new InfoParams, so the filtering below changes only this
        // copy.
        val element=GsonUtils.fromJson(result,InfoParams::class.java);
        element.apply {
            // Drops every entry whose sort is 6, then every entry with both imageTitle and
            // imageUrl null or empty. For example, an entry with sort 3 and only imageUrl set is
            // kept, and an entry with sort 6 is dropped whatever its text. A null list stays null.
            photoWallList=element.photoWallList?.filter {
                it.sort!=6
            }?.filter {
                it.imageTitle.isNullOrEmpty().not()||it.imageUrl.isNullOrEmpty().not()
            }?.toMutableList()
        }

        runApi("提交中..") {
            Api { api.saveUserInfo(element) }
            Success {
                callback(it)
            }
        }
    }

    fun getUserMessageSet(callback: (MessageNotificationsEntity) -> Unit) {
        runApi("操作中") {
            Api { api.getUserMessageSet() }
            Success { callback(it) }
        }
    }

    fun updateUserMessageSet(params: MessageNotificationsParams, callback: (Boolean) -> Unit) {
        runApi("操作中") {
            Api { api.updateUserMessageSet(params) }
            Success { callback(it) }
        }
    }

    fun uploadFile(file: File, callback: (String?) -> Unit) {

        // Failure calls back with null, so the caller gets a result for both outcomes and must
        // treat null as a failed upload.
        runApi("操作中") {
            Api {
                // Sends the file as the multipart part named "file", with the file's own name as
                // the filename.
                val requestFile =
                    file.asRequestBody("multipart/form-data".toMediaType())
                val image =
                    MultipartBody.Part.createFormData("file", file.name, requestFile)
                api.uploadImage(image)
            }

            Success { callback(it) }
            Failure { callback(null) }
        }
    }

    fun updateImage(context: Context, view: ImageView, callback: (String) -> Unit) {
        // Only the first picked path is used, both for the rounded preview (radius 5) and for the
        // upload. callback runs only when the upload returns a non-null value.
        ImagePickers.pickerImage(context) {
            GlideEngine.createGlideEngine().loadRoundImage(view, it[0], 5)
            uploadFile (File(it[0])) { p1 ->
                p1?.let { it1 -> callback.invoke(it1) }
            }
        }
    }

    fun getMemberReferenceUser(callback: (ArchievementInfo) -> Unit) {
        runApi("操作中"){
            Api { api.getMemberReferenceUser() }
            Success { callback(it) }
        }
    }

    fun judgeApply(callback: (Boolean) -> Unit) {
        runApi("操作中"){
            Api { api.judgeApply() }
            Success { callback(it) }
        }
    }

    fun applyBalance(params: ArchievementParams, callback: (Int) -> Unit) {
        runApi("操作中"){
            Api { api.applyBalance(params) }
            Success { callback(it) }
        }

    }

    fun getHistoryApplyList(pageNo: Int, pageSize: Int, callback: (MutableList<BalanceHistoryVo>?) -> Unit){
        runApi<Records<BalanceHistoryVo>> {
            Api { api.historyApplyPage(pageNo,pageSize)}
            // The callback receives null when the records or their list are null, otherwise a
            // mutable copy of the page's list.
            Success { callback(it?.list?.toMutableList()) }
        }
    }
}

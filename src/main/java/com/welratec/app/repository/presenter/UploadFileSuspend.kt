/*
 * Wraps a file as a multipart/form-data request body and uploads it through api.uploadImage.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.base.Res

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun UserPresenter.uploadFileSuspend(file: File): Res<String> {
    val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
    // The part goes under the form field "file" and keeps the file's own name.
    val body = MultipartBody.Part.createFormData("file", file.name, requestFile);
    return api.uploadImage(body)
}

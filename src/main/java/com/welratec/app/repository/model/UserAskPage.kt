/*
 * Serializable ask entry whose fields map to JSON keys through Gson annotations; id, askPrompt and
 * answer stay mutable, while askName, askPrompt, sort and status are required constructor values.
 */
package com.welratec.app.repository.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserAskPage(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("askId")
    val askId: String? = null,
    @SerializedName("askName")
    val askName: String,
    @SerializedName("askPrompt")
    var askPrompt: String,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("answer")
    var answer: String? = "",
):Serializable

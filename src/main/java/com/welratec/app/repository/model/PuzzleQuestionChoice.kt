/*
 * One puzzle-question choice: text, media URLs, a sort value and ids, all nullable and mutable.
 */
package com.welratec.app.repository.model

data class PuzzleQuestionChoice(
        var audioUrl: String?,
        var content: String?,
        var createTime: String?,
        var id: Int?,
        var imageUrl: String?,
        var option: String?,
        var otherId: Int?,
        var sort: Int?,
        var videoUrl: String?
)

/*
 * Question text with its answer and a user id, all nullable.
 */
package com.welratec.app.repository.model

data class QuestionEntity(
    var id: String?,
    var answer: String?,
    var question: String?,
    var userId: Int?
)

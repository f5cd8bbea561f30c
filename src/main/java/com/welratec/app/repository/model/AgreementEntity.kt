package com.welratec.app.repository.model

/**
 * @Des 协议
 */

data class AgreementEntity(
    /*
    content	String	协议内容
    createTime	String	创建时间
    type	String	协议类型
    */
    var content: String?,
    var createTime: String?,
    var id: Int?,
    var title: String?,
    var type: String?
)

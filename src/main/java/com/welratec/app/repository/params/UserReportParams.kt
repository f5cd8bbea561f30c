package com.welratec.app.repository.params

/**
 * 举报请求参数
 */
data class UserReportParams(
    /*
     * 举报描述
     */
    var description:String?,
    /*
     * 举报图片列表
     */
    var imageUrlList:List<String>?,
    /*
     * 被举报对象的id
     */
    var otherId:String?,
    /*
     * 举报原因
     */
    var reason:String?,
    /*
     * 举报目标类型
     */
    var reportTarget:String?

)

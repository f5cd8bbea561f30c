/*
 * Collects the fields of one verification application as mutable nullable strings. Every field,
 * including the uncommented ones, starts as an empty string rather than null. A field stays
 * non-null unless a caller assigns null to it.
 */
package com.welratec.app.repository.params

/**
 * 红人认证参数
 */
class RedAuthParams {

    var authField: String? = ""

    /**
     * 作品类目
     */
    var authFieldContent: String? = ""

    /**
     * 认证类型
     */
    var authType: String? = ""

    /**
     * 职业证明
     */
    var careerProof: String? = ""

    /**
     * 专业证书
     */
    var certificateProof: String? = ""

    /**
     * 联系方式
     */
    var contactInfo: String? = ""

    /**
     * 自己主页截图
     */
    var homepageScreenshot: String? = ""

    /**
     * 影响力证明
     */
    var influenceProof: String? = ""

    /**
     * 真实姓名
     */
    var realName: String? = ""

    /**
     * 账号昵称
     */
    var nickname: String? = ""

    /**
     * 备注
     */
    var remark: String? = ""

    /**
     * 社交账号
     */
    var socialAccount: String? = ""

    /**
     * 社交平台
     */
    var socialPlatform: String? = ""
    /**
     * Like the fields above, applyButton and status start empty and can be reassigned freely.
     */
    var applyButton: String? = ""
    var status: String? = ""
}

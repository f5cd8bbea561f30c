package com.welratec.app.repository.dict

/**
 * 协议类型
 */
enum class AgreementTypeEnums(val value: String, public val desc: String) {

    /**
     * 隐私协议
     */
    PRIVACY_POLICY("PRIVACY_POLICY", "隐私协议"),

    /**
     * 用户协议
     */
    USER_AGREEMENT("USER_AGREEMENT" , "用户协议"),

    /**
     * 购买协议
     */
    RECHARGE_AGREEMENT("RECHARGE_AGREEMENT" , "购买协议"),

    /**
     * 购买安全提示
     */
    RECHARGE_TIPS("RECHARGE_TIPS" , "购买安全提示"),

    /**
     * 真实人脸认证协议
     */
    REAL_FACE_AUTHENTICATION("REAL_FACE_AUTHENTICATION" , "真实人脸认证协议"),

    /**
     * SDK技术说明文档
     */
    SDK_TECHNICAL_NOTE("SDK_TECHNICAL_NOTE" , "SDK技术说明文档"),

    /**
     * 餐厅入驻须知
     */
    RESTAURANT_OCCUPANCY_INSTRUCTIONS("RESTAURANT_OCCUPANCY_INSTRUCTIONS" , "餐厅入驻须知"),

    /**
     * 发布活动须知
     */
    ACTIVITY_RELEASE_INSTRUCTIONS("ACTIVITY_RELEASE_INSTRUCTIONS" , "发布活动须知"),

    /**
     * 活动取消惩罚规则说明
     */
    ACTIVITY_CANCEL_THE_PENALTY_RULE("ACTIVITY_CANCEL_THE_PENALTY_RULE" , "活动取消惩罚规则说明"),

    /**
     * 权限申请与使用说明
     */
    PERMISSION_APPLICATION_AND_USAGE("PERMISSION_APPLICATION_AND_USAGE" , "权限申请与使用说明"),

    /**
     * 双人邀约取消惩罚规则说明
     */
    INVITE_CANCEL_THE_PENALTY_RULE("INVITE_CANCEL_THE_PENALTY_RULE" , "双人邀约取消惩罚规则说明"),

    /**
     * 竞拍服务协议
     */
    AUCTION_SERVICE("AUCTION_SERVICE" , "竞拍服务协议"),

    /**
     * 保证金规则
     */
    MARGIN_RULES("MARGIN_RULES" , "保证金规则"),

    /**
     * 发布邀约须知
     */
    POSTING_INVITATIONS("POSTING_INVITATIONS" , "发布邀约须知"),

    /**
     * 邀请新用户规则说明
     */
    RULES_INVITING_NEW_USERS_EXPLANATION("RULES_INVITING_NEW_USERS_EXPLANATION" , "邀请新用户规则说明"),

    /**
     * 发布邀约须知
     */
    PUBLISH_INVITATION_NOTICE("POSTING_INVITATIONS" , "发布邀约须知")

}

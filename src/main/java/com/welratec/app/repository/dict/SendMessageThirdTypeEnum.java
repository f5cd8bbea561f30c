/*
 * Lists message third-type codes, each constant pairing a code string with a Chinese note naming
 * the page or list it refers to, from invites and orders to admin handling screens. Callers read
 * the string through getCode and the note through getNote. Nothing here looks a constant up by its
 * code, so matching an incoming string means comparing against getCode.
 */
package com.welratec.app.repository.dict;

public enum SendMessageThirdTypeEnum {

    INVITE("INVITE", "邀约"),
    ACTIVITY("ACTIVITY", "活动"),
    RESERVE("RESERVE", "熟人"),
    RESERVE_LIST("RESERVE_LIST", "熟人列表"),
    ORDER("ORDER", "订单"),
    NONE("NONE", "无跳转"),
    MY("MY", "我的页面"),
    MESSAGE_LIST("MESSAGE_LIST", "消息列表"),
    MY_INVITE_SELECT_LIST("MY_INVITE_SELECT_LIST", "我的邀约-选择邀约人列表"),
    MY_PARTICIPATED("MY_PARTICIPATED", "我参与的列表"),
    MY_INVITE("MY_INVITE", "我的邀约列表"),
    INVITE_LIST("INVITE_LIST", "我的邀约列表"),
    MY_ACTIVITY_APPLY_LIST("MY_ACTIVITY_APPLY_LIST", " 我的活动-我报名的"),
    ACTIVITY_LIST("ACTIVITY_LIST", " 活动列表"),
    /**
     * The code string can differ from the constant name, as here, so valueOf or name() cannot
     * stand in for getCode.
     */
    BALANCE_PARTICULARS_LIST("BALANCE_DETAIL_LIST", "饭票明细列表页面"),
    MY_RED_V("MY_RED_V", "我的红v认证页面页面"),
    MEMBER_USER_REPORT_RESULT("MEMBER_USER_REPORT_RESULT", "举报结果页"),
    HISTORY_REFERENCE_BALANCE_LIST("HISTORY_REFERENCE_BALANCE_LIST", "历史结算页面列表"),
    MEMBER_USER_INFO_MATERIAL("MEMBER_USER_INFO_MATERIAL", "个人资料详情页"),
    TARGET_USER_PERSONAL_HOMEPAGE("TARGET_USER_PERSONAL_HOMEPAGE", "目标用户个人主页+邀约信息"),
    TARGET_ACTIVITY_PERSONAL_HOMEPAGE("TARGET_ACTIVITY_PERSONAL_HOMEPAGE", "目标活动对应详情页"),
    TARGET_USER_PERSONAL_GREET("TARGET_USER_PERSONAL_GREET", "打招呼发布成功推送的type"),
    SHOP_SYSTEM_BALANCE_APPLY_LIST("SHOP_SYSTEM_BALANCE_APPLY_LIST", "餐厅端大后台-结算管理页面"),
    SYSTEM_SHOP_BALANCE_APPLY_LIST("SYSTEM_SHOP_BALANCE_APPLY_LIST", "大后台-餐厅结算管理页面"),
    SYSTEM_MEMBER_REFERENCE_BALANCE("SYSTEM_MEMBER_REFERENCE_BALANCE", "大后台-推荐人结算列表"),
    SYSTEM_MEMBER_USER_REPORT_USER_DETAIL("SYSTEM_MEMBER_USER_REPORT_USER_DETAIL", "大后台-对应举报模块（举报用户）的“处理”详情页"),
    SYSTEM_MEMBER_USER_REPORT_ACTIVITY_DETAIL("SYSTEM_MEMBER_USER_REPORT_ACTIVITY_DETAIL", "大后台-对应举报模块（举报活动）的“处理”详情页"),
    SYSTEM_MEMBER_USER_REPORT_SHOP_DETAIL("SYSTEM_MEMBER_USER_REPORT_SHOP_DETAIL", "大后台-对应举报模块（举报餐厅）的“处理”详情页"),
    SYSTEM_ENTER_APPLY_FOR_DETAIL("SYSTEM_MEMBER_USER_REPORT", "大后台-入驻管理模块的“处理”详情页"),
    SYSTEM_SHOP_INFO_WAIT_DETAIL("SYSTEM_SHOP_INFO_WAIT", "大后台-餐厅信息模块的“处理”详情页"),
    SYSTEM_AUTHENTICATION_AUDIT_DETAIL("SYSTEM_SHOP_INFO_WAIT", "大后台-认证管理模块的“处理”详情页"),
    /**
     * The semicolon closes the constant list; the constructor is implicitly private, so the set of
     * values is fixed to those above.
     */
    ;

    /**
     * Value matched against incoming type strings; getCode hands it back unchanged.
     */
    private final String code;
    /**
     * Human-readable Chinese description; getNote returns it as written, including any leading
     * space.
     */
    private final String note;

    SendMessageThirdTypeEnum(String code, String note) {
        this.code = code;
        this.note = note;
    }

    public String getCode() {
        return code;
    }

    public String getNote() {
        return note;
    }

}

/*
 * Carries the data of a shared shop or order card: order, shop, person counts, payer and initiator
 * types, invite time and purpose names. ShareCardMessageBean fills it from the message JSON with
 * Gson and uses the shop name as the extra preview text. Every field has a getter, and all but
 * businessID have a setter.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.util.List;

public class ShareCardMessageInfo {
    public static final String ID = "meet_card";

    /**
     * Starts as ID; with no setter, only this initializer or Gson's reflective parsing of the JSON
     * can give it a value.
     */
    private String businessID = ID;

    private String orderType;
    private String orderInviteUserId;
    /**
     * This count, like maxPersonNumber and personNumber below, is kept as a string exactly as it
     * arrives in the JSON, so callers must parse it before doing arithmetic and must handle
     * non-numeric or missing values.
     */
    private String personCount;

    private String userId;
    private String maxPersonNumber;
    private String personNumber;
    private String shopId;
    private String orderId;
    private String shopName;
    private String coverImgUrl;
    private String payerType;
    private String initiatorType;
    // 邀约时间
    private String inviteTime;
    // 用途
    private List<String> purposeNameList;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderInviteUserId() {
        return orderInviteUserId;
    }

    public void setOrderInviteUserId(String orderInviteUserId) {
        this.orderInviteUserId = orderInviteUserId;
    }

    public String getPersonCount() {
        return personCount;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMaxPersonNumber() {
        return maxPersonNumber;
    }

    public void setMaxPersonNumber(String maxPersonNumber) {
        this.maxPersonNumber = maxPersonNumber;
    }

    public String getPersonNumber() {
        return personNumber;
    }

    public void setPersonNumber(String personNumber) {
        this.personNumber = personNumber;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getPayerType() {
        return payerType;
    }

    public void setPayerType(String payerType) {
        this.payerType = payerType;
    }

    public String getInitiatorType() {
        return initiatorType;
    }

    public void setInitiatorType(String initiatorType) {
        this.initiatorType = initiatorType;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    /**
     * Returns null when no list was set and the JSON carried none.
     */
    public List<String> getPurposeNameList() {
        return purposeNameList;
    }

    /**
     * Stores the given list reference as is, and the getter hands back that same object, so a
     * change made through either side shows up in both.
     */
    public void setPurposeNameList(List<String> purposeNameList) {
        this.purposeNameList = purposeNameList;
    }

    public String getBusinessID() {
        return businessID;
    }
}

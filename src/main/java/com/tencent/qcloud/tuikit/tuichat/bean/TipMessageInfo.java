/*
 * Holds the fields of a hint message about an invitation's outcome; SystemTipMessageBean parses it
 * from JSON with Gson and picks its texts from agreeId and inviterID.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class TipMessageInfo {
    public static final String ID = "hello_hint";

    /**
     * Starts as ID; the setter or parsed JSON can replace it.
     */
    private String businessID = ID;
    private String payerType;
    private String type;
    //内容
    private String content;
    private String nickname;
    //邀约者
    private String inviterID;
    //被邀约
    private String inviteeID;
    //0 已接受邀约 1 已拒绝邀约
    private String agreeId;

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPayerType() {
        return payerType;
    }

    public void setPayerType(String payerType) {
        this.payerType = payerType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInviterID() {
        return inviterID;
    }

    public void setInviterID(String inviterID) {
        this.inviterID = inviterID;
    }

    public String getInviteeID() {
        return inviteeID;
    }

    public void setInviteeID(String inviteeID) {
        this.inviteeID = inviteeID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAgreeId() {
        return agreeId;
    }

    public void setAgreeId(String agreeId) {
        this.agreeId = agreeId;
    }
}

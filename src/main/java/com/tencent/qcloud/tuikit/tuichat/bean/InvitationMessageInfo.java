/*
 * Holds the fields of an invitation card message as a plain mutable bean; in this document
 * InvitationCardMessageBean fills it from a custom message's JSON with Gson and reads its payer
 * type.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class InvitationMessageInfo {
    public static final String ID = "hello_card";

    /**
     * Starts as ID and can be replaced by the setter or by the parsed JSON.
     */
    private String businessID = ID;
    private String nickname;
    private String payerType;
    private String type;
    private String inviterID;
    private String inviteeID;

    /**
     * Both agreement fields start at -1, in int and string form, so they differ from the "0" and
     * "1" agreeId values that SystemTipMessageBean checks, and they keep -1 when nothing
     * overwrites them.
     */
    private int agreeBoo1 = -1;
    private String agreeId = "-1";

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

    public int getAgreeBoo1() {
        return agreeBoo1;
    }

    public void setAgreeBoo1(int agreeBoo1) {
        this.agreeBoo1 = agreeBoo1;
    }

    public String getInviteeID() {
        return inviteeID;
    }

    public void setInviteeID(String inviteeID) {
        this.inviteeID = inviteeID;
    }

    public String getAgreeId() {
        return agreeId;
    }

    public void setAgreeId(String agreeId) {
        this.agreeId = agreeId;
    }
}

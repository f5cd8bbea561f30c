/*
 * Turns an invitation custom message into a chat bean: the JSON payload becomes an
 * InvitationMessageInfo, and its payer type picks English and Chinese labels. These are appended
 * to a fixed meal-invitation line, which serves as both the extra text and the conversation-list
 * string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.InvitationMessageInfo;

public class InvitationCardMessageBean extends TUIMessageBean {

    private String tipContent;
    private InvitationMessageInfo shareCardMessageInfo;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        Log.e("TAG", data);
        Gson gson = new Gson();
        shareCardMessageInfo = gson.fromJson(data, InvitationMessageInfo.class);
        // 设置预览内容
        String payerType = StringUtils.null2Length0(shareCardMessageInfo.getPayerType());
        String payerTypeCh = "";
        String payerTypeEn = "";
        switch (payerType) {
            case "ON_ME" -> {
                payerTypeCh = "我买单";
                payerTypeEn = "On Me";
            }
            case "AA" -> {
                payerTypeCh = "各付一半";
                payerTypeEn = "AA";
            }
            case "ON_YOU" -> {
                payerTypeCh = "你买单";
                payerTypeEn = "On You";
            }
        }
        // For example, "AA" yields "有空一起吃个饭吧! AA(各付一半)"; an unknown or missing type leaves both
        // labels empty, giving a trailing "()".
        tipContent = "有空一起吃个饭吧! " + payerTypeEn + "(" + payerTypeCh + ")";
        setExtra(tipContent);
    }


    public InvitationMessageInfo getInvitationMessageInfo() {
        return shareCardMessageInfo;
    }

    //会话列表显示的消息
    @Override
    public String onGetDisplayString() {
        return tipContent;
    }


}

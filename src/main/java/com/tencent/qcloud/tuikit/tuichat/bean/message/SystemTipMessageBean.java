/*
 * Turns an invitation-outcome hint message into a chat bean whose texts are chosen by agreeId. For
 * an accepted invitation, the inviter is compared with the logged-in user to word the tip and push
 * text from that side; a rejection gets a fixed tip, and anything else gets an empty one.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.TipMessageInfo;

public class SystemTipMessageBean extends TUIMessageBean {


    private String tipContent;
    /**
     * Assigned only in the accepted branch; other agreeId values leave it as it was, which is null
     * on a fresh bean, and that value still goes to setExtra.
     */
    private String pushContent;

    private TipMessageInfo shareCardMessageInfo;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        Log.e("TAG", data);
        Gson gson = new Gson();
        shareCardMessageInfo = gson.fromJson(data, TipMessageInfo.class);
        if (TextUtils.equals(shareCardMessageInfo.getAgreeId(), "0")) {
            // 设置预览内容
            String inviterId = shareCardMessageInfo.getInviterID();
            if (inviterId.startsWith("USER_")) {
                inviterId = inviterId.replaceAll("USER_", "");
            }
            // Both IDs lose every "USER_" occurrence, so "USER_42" as inviter and as login user
            // both become "42" and select the inviter's wording.
            String loginUser = TUILogin.getLoginUser().replaceAll("USER_", "");
            if (TextUtils.equals(inviterId, loginUser)) {
                tipContent = "您的邀约已被接受，请和TA确认餐厅&用餐日期，\n并发起饭约";
                pushContent = "您已接受该邀约，请和TA确认餐厅&用餐日期";
            } else {
                tipContent = "您已接受该邀约，请和TA确认餐厅&用餐日期";
                pushContent = "您的邀约已被接受，请和TA确认餐厅&用餐日期，并发起饭约";
            }
        } else {
            if (TextUtils.equals(shareCardMessageInfo.getAgreeId(), "1")) {
                tipContent = "您已拒绝该激约";
            } else {
                tipContent = "";
            }
        }
        setExtra(pushContent);

    }


    public TipMessageInfo getShareCardMessageInfo() {
        return shareCardMessageInfo;
    }

    //会话列表显示的消息
    @Override
    public String onGetDisplayString() {
        return tipContent;
    }

    public String getTipContent() {
        return tipContent;
    }
}

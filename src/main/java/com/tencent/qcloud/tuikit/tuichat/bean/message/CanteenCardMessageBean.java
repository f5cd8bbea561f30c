/*
 * Turns a canteen-share custom message into a chat bean: the payload is parsed into
 * CanteenMessageInfo, and a fixed restaurant-share label serves as both the extra text and the
 * conversation-list string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.util.Log;

import com.welratec.common.data.CanteenMessageInfo;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class CanteenCardMessageBean extends TUIMessageBean {

    private String tipContent;
    private CanteenMessageInfo shareCardMessageInfo;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Decodes the custom element's bytes with the platform default charset before Gson parses
        // them; the label set below does not read the parsed data.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        Log.e("TAG", data);
        Gson gson = new Gson();
        shareCardMessageInfo = gson.fromJson(data, CanteenMessageInfo.class);
        // 设置预览内容
        tipContent = "餐厅分享";
        setExtra(tipContent);
    }


    public CanteenMessageInfo getInvitationMessageInfo() {
        return shareCardMessageInfo;
    }

    //会话列表显示的消息
    @Override
    public String onGetDisplayString() {
        return tipContent;
    }


}

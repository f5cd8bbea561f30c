/*
 * Turns a shared card custom message into a chat bean: the payload is parsed into
 * ShareCardMessageInfo, and its shop name becomes the extra text. The conversation list always
 * shows a fixed invitation label.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.util.Log;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ShareCardMessageInfo;

public class ShareCardMessageBean extends TUIMessageBean {
    private ShareCardMessageInfo shareCardMessageInfo;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        Log.e("TAG", data);
        Gson gson = new Gson();
        shareCardMessageInfo = gson.fromJson(data, ShareCardMessageInfo.class);
        // 设置预览内容
        setExtra(shareCardMessageInfo.getShopName());
    }


    public ShareCardMessageInfo getShareCardMessageInfo() {
        return shareCardMessageInfo;
    }

    //会话列表显示的消息
    @Override
    public String onGetDisplayString() {
        return "邀约";
    }


}

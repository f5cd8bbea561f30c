/*
 * Turns an order custom message into a chat bean: the payload is parsed into OrderMessageInfo,
 * which getMessageInfo exposes, while a fixed order-details label serves as the extra text and
 * conversation-list string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.util.Log;

import com.welratec.common.data.OrderMessageInfo;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class OrderCardMessageBean extends TUIMessageBean {

    private String tipContent;
    private OrderMessageInfo shareCardMessageInfo;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        Log.e("TAG", data);
        Gson gson = new Gson();
        shareCardMessageInfo = gson.fromJson(data, OrderMessageInfo.class);
        // 设置预览内容
        tipContent = "订单详情";
        setExtra(tipContent);
    }


    public OrderMessageInfo getMessageInfo() {
        return shareCardMessageInfo;
    }

    //会话列表显示的消息
    @Override
    public String onGetDisplayString() {
        return tipContent;
    }


}

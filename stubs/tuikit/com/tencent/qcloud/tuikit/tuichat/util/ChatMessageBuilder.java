// Stand-in for TUIKit (TUIChat), which no registry serves: only what the project's chat files use.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.InvitationMessageInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ShareCardMessageInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.TipMessageInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CanteenCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.InvitationCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ShareCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SystemTipMessageBean;
import com.welratec.common.data.CanteenMessageInfo;
import com.welratec.common.data.OrderMessageInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Turns a V2TIMMessage into the bean that shows it: a custom message by the businessID of its
 * JSON payload, anything else as plain text.
 */
public class ChatMessageBuilder {
    /**
     * The project's custom message kinds, by businessID.
     */
    private static final Map<String, Supplier<TUIMessageBean>> CUSTOM_MESSAGE_BEANS = new HashMap<>();

    static {
        CUSTOM_MESSAGE_BEANS.put(InvitationMessageInfo.ID, InvitationCardMessageBean::new);
        CUSTOM_MESSAGE_BEANS.put(ShareCardMessageInfo.ID, ShareCardMessageBean::new);
        CUSTOM_MESSAGE_BEANS.put(TipMessageInfo.ID, SystemTipMessageBean::new);
        CUSTOM_MESSAGE_BEANS.put(CanteenMessageInfo.ID, CanteenCardMessageBean::new);
        CUSTOM_MESSAGE_BEANS.put(OrderMessageInfo.ID, OrderCardMessageBean::new);
    }

    public static TUIMessageBean buildMessage(V2TIMMessage message) {
        TUIMessageBean bean = newBean(message);
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    private static TUIMessageBean newBean(V2TIMMessage message) {
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            try {
                String data = new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
                Supplier<TUIMessageBean> bean = CUSTOM_MESSAGE_BEANS.get(new JSONObject(data).optString("businessID"));
                if (bean != null) {
                    return bean.get();
                }
            } catch (JSONException e) {
                // not a JSON payload: shown as plain text
            }
        }
        return new PlainMessageBean();
    }

    /**
     * A text message's text; a custom message's description, or its payload when it has none.
     */
    private static class PlainMessageBean extends TUIMessageBean {
        private String text;

        @Override
        public void onProcessMessage(V2TIMMessage message) {
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                text = message.getCustomElem().getDescription();
                if (TextUtils.isEmpty(text)) {
                    text = new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
                }
            } else {
                text = message.getTextElem().getText();
            }
        }

        @Override
        public String onGetDisplayString() {
            return text;
        }
    }
}

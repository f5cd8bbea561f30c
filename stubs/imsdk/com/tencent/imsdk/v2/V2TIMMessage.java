// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the served imsdk needs a native core that
// does not run here. An in-process, in-memory model; see V2TIMManager.
package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * One message: its ID is given when it is created, its sender, conversation and time (in seconds)
 * when it is sent.
 */
public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;
    public static final int V2TIM_ELEM_TYPE_MERGER = 10;

    private final String msgID;
    private final int elemType;
    private final V2TIMCustomElem customElem;
    private final V2TIMTextElem textElem;
    String conversationID;
    String sender;
    long timestamp;

    V2TIMMessage(String msgID, V2TIMCustomElem customElem, V2TIMTextElem textElem) {
        this.msgID = msgID;
        this.customElem = customElem;
        this.textElem = textElem;
        this.elemType = customElem != null ? V2TIM_ELEM_TYPE_CUSTOM : V2TIM_ELEM_TYPE_TEXT;
    }

    public String getMsgID() {
        return msgID;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    /**
     * Whether the logged-in user sent it.
     */
    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    /**
     * The receiver's copy of a sent message, in the receiver's conversation with the sender.
     */
    V2TIMMessage copyInto(String conversationID) {
        V2TIMMessage copy = new V2TIMMessage(msgID, customElem, textElem);
        copy.conversationID = conversationID;
        copy.sender = sender;
        copy.timestamp = timestamp;
        return copy;
    }

    /**
     * There are no user profiles here, so a message has no sender nickname or avatar.
     */
    public String getNickName() {
        return null;
    }

    public String getFaceUrl() {
        return null;
    }
}

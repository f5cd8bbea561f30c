// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the served imsdk needs a native core that
// does not run here. An in-process, in-memory model; see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation ("c2c_" + user ID or "group_" + group ID) and its messages, oldest first. Its
 * orderKey grows with each new message; 0 means hidden from the conversation list. Each message
 * received counts as unread until the conversation's unread count is cleaned.
 */
public class V2TIMConversation {
    final List<V2TIMMessage> messages = new ArrayList<>();
    final String conversationID;
    long orderKey;
    int unreadCount;

    V2TIMConversation(String conversationID) {
        this.conversationID = conversationID;
    }

    public String getConversationID() {
        return conversationID;
    }

    /**
     * The other user's ID in a one-to-one conversation, null in a group.
     */
    public String getUserID() {
        return conversationID.startsWith("c2c_") ? conversationID.substring(4) : null;
    }

    /**
     * There are no user or group profiles here, so the name shown is the user or group ID.
     */
    public String getShowName() {
        return conversationID.substring(conversationID.indexOf('_') + 1);
    }

    /**
     * The newest message, or null when there is none.
     */
    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getOrderKey() {
        return orderKey;
    }
}

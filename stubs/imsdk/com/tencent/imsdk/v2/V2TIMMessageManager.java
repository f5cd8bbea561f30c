// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the served imsdk needs a native core that
// does not run here. An in-process, in-memory model; see V2TIMManager.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Creates messages and keeps the sent ones in the logged-in user's conversations; a one-to-one
 * message also goes into the receiver's conversation with the sender.
 */
public class V2TIMMessageManager {

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(UUID.randomUUID().toString(), null, new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return new V2TIMMessage(UUID.randomUUID().toString(), new V2TIMCustomElem(data, description), null);
    }

    /**
     * Sends to a user, or to a group when groupID is given. A message for online users only is not
     * kept in the history. Returns the message ID.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMConversationManager conversationManager = V2TIMManager.getConversationManager();
        Map<String, V2TIMConversation> conversations = conversationManager.conversations();
        if (conversations == null) {
            V2TIMManager.runOnMain(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return message.getMsgID();
        }
        if (TextUtils.isEmpty(receiver) && TextUtils.isEmpty(groupID)) {
            V2TIMManager.runOnMain(() -> callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "no receiver"));
            return message.getMsgID();
        }
        message.conversationID = TextUtils.isEmpty(groupID) ? "c2c_" + receiver : "group_" + groupID;
        message.sender = V2TIMManager.getInstance().getLoginUser();
        message.timestamp = System.currentTimeMillis() / 1000;
        if (!onlineUserOnly) {
            conversationManager.addMessage(conversations, message, false);
            // Group members are not known here, so only a one-to-one message reaches another user.
            if (TextUtils.isEmpty(groupID) && !receiver.equals(message.sender)) {
                conversationManager.addMessage(conversationManager.conversationsOf(receiver),
                        message.copyInto("c2c_" + message.sender), true);
            }
        }
        V2TIMManager.runOnMain(() -> callback.onSuccess(message));
        return message.getMsgID();
    }

    /**
     * Newest first: at most option.getCount() messages older than option.getLastMsg().
     */
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        Map<String, V2TIMConversation> conversations = V2TIMManager.getConversationManager().conversations();
        if (conversations == null) {
            V2TIMManager.runOnMain(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        if (TextUtils.isEmpty(option.getUserID()) && TextUtils.isEmpty(option.getGroupID())) {
            V2TIMManager.runOnMain(() -> callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "no userID or groupID"));
            return;
        }
        String conversationID = TextUtils.isEmpty(option.getUserID())
                ? "group_" + option.getGroupID() : "c2c_" + option.getUserID();
        List<V2TIMMessage> messages = new ArrayList<>();
        synchronized (V2TIMManager.getConversationManager()) {
            V2TIMConversation conversation = conversations.get(conversationID);
            if (conversation != null) {
                messages.addAll(conversation.messages);
            }
        }
        Collections.reverse(messages);
        int from = messages.indexOf(option.getLastMsg()) + 1;
        List<V2TIMMessage> page = new ArrayList<>(messages.subList(from, Math.max(from, Math.min(messages.size(), from + option.getCount()))));
        V2TIMManager.runOnMain(() -> callback.onSuccess(page));
    }

    /**
     * Removes the messages from their conversations, which stay in the list.
     */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        V2TIMConversationManager conversationManager = V2TIMManager.getConversationManager();
        Map<String, V2TIMConversation> conversations = conversationManager.conversations();
        if (conversations == null) {
            V2TIMManager.runOnMain(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        synchronized (conversationManager) {
            for (V2TIMMessage message : messages) {
                V2TIMConversation conversation = message == null ? null : conversations.get(message.conversationID);
                if (conversation != null) {
                    conversation.messages.remove(message);
                }
            }
        }
        V2TIMManager.runOnMain(callback::onSuccess);
    }
}

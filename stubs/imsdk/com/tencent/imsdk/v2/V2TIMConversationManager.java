// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the served imsdk needs a native core that
// does not run here. An in-process, in-memory model; see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each logged-in user's conversations, by conversation ID.
 */
public class V2TIMConversationManager {
    private final Map<String, Map<String, V2TIMConversation>> conversationsByUser = new HashMap<>();
    private long lastOrderKey;

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation conversation;
        synchronized (this) {
            Map<String, V2TIMConversation> conversations = conversations();
            if (conversations == null) {
                V2TIMManager.runOnMain(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            conversation = conversations.get(conversationID);
        }
        if (conversation == null) {
            V2TIMManager.runOnMain(() -> callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "conversation not found"));
        } else {
            V2TIMManager.runOnMain(() -> callback.onSuccess(conversation));
        }
    }

    /**
     * The shown conversations (orderKey above 0), newest first: at most count of them, from
     * position nextSeq on.
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> shown = new ArrayList<>();
        synchronized (this) {
            Map<String, V2TIMConversation> conversations = conversations();
            if (conversations == null) {
                V2TIMManager.runOnMain(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            for (V2TIMConversation conversation : conversations.values()) {
                if (conversation.orderKey > 0) {
                    shown.add(conversation);
                }
            }
        }
        shown.sort((a, b) -> Long.compare(b.orderKey, a.orderKey));
        int from = (int) Math.min(nextSeq, shown.size());
        List<V2TIMConversation> page = new ArrayList<>(shown.subList(from, Math.min(shown.size(), from + count)));
        V2TIMManager.runOnMain(() -> callback.onSuccess(new V2TIMConversationResult(page)));
    }

    /**
     * With clearMessage the conversation and its messages go; without it the conversation is only
     * hidden (orderKey 0) until a new message comes. Each ID gets its own result.
     */
    public void deleteConversationList(List<String> conversationIDList, boolean clearMessage,
                                       V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        synchronized (this) {
            Map<String, V2TIMConversation> conversations = conversations();
            if (conversations == null) {
                V2TIMManager.runOnMain(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            for (String conversationID : conversationIDList) {
                V2TIMConversation conversation = clearMessage
                        ? conversations.remove(conversationID) : conversations.get(conversationID);
                if (conversation != null) {
                    conversation.orderKey = 0;
                }
                results.add(new V2TIMConversationOperationResult(conversationID,
                        conversation != null ? 0 : V2TIMManager.ERR_INVALID_PARAMETERS));
            }
        }
        V2TIMManager.runOnMain(() -> callback.onSuccess(results));
    }

    /**
     * The logged-in user's conversations, or null when nobody is logged in.
     */
    synchronized Map<String, V2TIMConversation> conversations() {
        String user = V2TIMManager.getInstance().getLoginUser();
        return user == null ? null : conversationsOf(user);
    }

    synchronized Map<String, V2TIMConversation> conversationsOf(String user) {
        return conversationsByUser.computeIfAbsent(user, key -> new HashMap<>());
    }

    synchronized void addMessage(Map<String, V2TIMConversation> conversations, V2TIMMessage message, boolean received) {
        V2TIMConversation conversation = conversations.computeIfAbsent(message.conversationID, V2TIMConversation::new);
        conversation.messages.add(message);
        conversation.orderKey = ++lastOrderKey;
        if (received) {
            conversation.unreadCount++;
        }
    }

    /**
     * Marks every message of the logged-in user's conversation as read; the time and sequence
     * bounds are not modelled here.
     */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence,
                                                    V2TIMCallback callback) {
        synchronized (this) {
            Map<String, V2TIMConversation> conversations = conversations();
            V2TIMConversation conversation = conversations == null ? null : conversations.get(conversationID);
            if (conversation == null) {
                V2TIMManager.runOnMain(() -> callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "conversation not found"));
                return;
            }
            conversation.unreadCount = 0;
        }
        V2TIMManager.runOnMain(callback::onSuccess);
    }
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the served imsdk needs a native core that
// does not run here. An in-process, in-memory model; see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * One page of the conversation list.
 */
public class V2TIMConversationResult {
    private final List<V2TIMConversation> conversationList;

    V2TIMConversationResult(List<V2TIMConversation> conversationList) {
        this.conversationList = conversationList;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}

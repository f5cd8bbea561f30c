// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the served imsdk needs a native core that
// does not run here. An in-process, in-memory model; see V2TIMManager.
package com.tencent.imsdk.v2;

/**
 * The outcome of one conversation in a batch operation: 0, or the error code for that ID.
 */
public class V2TIMConversationOperationResult {
    private final String conversationID;
    private final int resultCode;

    V2TIMConversationOperationResult(String conversationID, int resultCode) {
        this.conversationID = conversationID;
        this.resultCode = resultCode;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getResultCode() {
        return resultCode;
    }
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the served imsdk needs a native core that
// does not run here. An in-process, in-memory model; see V2TIMManager.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}

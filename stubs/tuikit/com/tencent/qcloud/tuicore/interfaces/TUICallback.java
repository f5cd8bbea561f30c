// Stand-in for TUIKit (TUICore), which no registry serves: login goes to the in-memory IM SDK stand-in.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}

// Stand-in for TIMPush (com.tencent.qcloud.tim.push), which no registry serves: registration, and
// the listeners, which hear of a notification tap when a test or run makes one (clickNotification).
package com.tencent.qcloud.tim.push;

public abstract class TIMPushCallback<T> {
    public abstract void onSuccess(T data);

    public void onError(int errCode, String errMsg, T data) {
    }
}

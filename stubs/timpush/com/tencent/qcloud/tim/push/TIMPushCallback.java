// Stand-in for TIMPush (com.tencent.qcloud.tim.push), which no registry serves: registration only;
// no push service reaches this process, so no message or notification arrives.
package com.tencent.qcloud.tim.push;

public abstract class TIMPushCallback<T> {
    public abstract void onSuccess(T data);

    public void onError(int errCode, String errMsg, T data) {
    }
}

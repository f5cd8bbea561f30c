// Stand-in for TIMPush (com.tencent.qcloud.tim.push), which no registry serves: registration only;
// no push service reaches this process, so no message or notification arrives.
package com.tencent.qcloud.tim.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Registration gives this device a registration ID. Callbacks run on the main thread.
 */
public class TIMPushManager {
    private static final TIMPushManager INSTANCE = new TIMPushManager();

    private volatile String registrationID;

    public static TIMPushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Answers with the registration ID, made at the first registration.
     */
    public void registerPush(Context context, int sdkAppId, String appKey, TIMPushCallback<Object> callback) {
        if (sdkAppId <= 0 || TextUtils.isEmpty(appKey)) {
            runOnMain(() -> callback.onError(-1, "sdkAppId and appKey are required", null));
            return;
        }
        if (registrationID == null) {
            registrationID = UUID.randomUUID().toString().replace("-", "");
        }
        runOnMain(() -> callback.onSuccess(registrationID));
    }

    public void getRegistrationID(TIMPushCallback<String> callback) {
        String id = registrationID;
        if (id == null) {
            runOnMain(() -> callback.onError(-1, "push is not registered", null));
        } else {
            runOnMain(() -> callback.onSuccess(id));
        }
    }

    /**
     * No notification is posted here, in the foreground or not.
     */
    public void disablePostNotificationInForeground(boolean disable) {
    }

    /**
     * No push message arrives here, so the listener is never called.
     */
    public void addPushListener(TIMPushListener listener) {
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}

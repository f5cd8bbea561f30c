// Stand-in for TIMPush (com.tencent.qcloud.tim.push), which no registry serves: registration, and
// the listeners, which hear of a notification tap when a test or run makes one (clickNotification).
package com.tencent.qcloud.tim.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registration gives this device a registration ID. Callbacks run on the main thread.
 */
public class TIMPushManager {
    private static final TIMPushManager INSTANCE = new TIMPushManager();

    private final List<TIMPushListener> listeners = new CopyOnWriteArrayList<>();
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

    public void addPushListener(TIMPushListener listener) {
        listeners.add(listener);
    }

    /**
     * What a tap on a notification whose payload is ext does: each listener hears of it, on the
     * main thread. No push service reaches this process, so a test or run makes the tap.
     */
    public void clickNotification(String ext) {
        for (TIMPushListener listener : listeners) {
            runOnMain(() -> listener.onNotificationClicked(ext));
        }
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}

// Stand-in for TIMPush (com.tencent.qcloud.tim.push), which no registry serves: registration, and
// the listeners, which hear of a notification tap when a test or run makes one (clickNotification).
package com.tencent.qcloud.tim.push;

public abstract class TIMPushListener {
    public void onRecvPushMessage(TIMPushMessage message) {
    }

    public void onRevokePushMessage(String messageID) {
    }

    public void onNotificationClicked(String ext) {
    }
}

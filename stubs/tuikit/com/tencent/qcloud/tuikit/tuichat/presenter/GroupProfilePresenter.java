// Stand-in for TUIKit (TUIChat), which no registry serves: only what the project's chat files use.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.HashMap;
import java.util.Map;

public class GroupProfilePresenter {
    /**
     * Group notices by group ID, kept in this process.
     */
    private static final Map<String, String> NOTIFICATIONS = new HashMap<>();

    public void modifyGroupNotification(String groupID, String notification, TUICallback callback) {
        if (!TUILogin.isUserLogined()) {
            callback.onError(6014, "not logged in");
            return;
        }
        NOTIFICATIONS.put(groupID, notification);
        callback.onSuccess();
    }
}

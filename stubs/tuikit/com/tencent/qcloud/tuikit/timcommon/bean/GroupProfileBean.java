// Stand-in for TUIKit (TIMCommon), which no registry serves: only what the project's chat files use.
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;

public class GroupProfileBean implements Serializable {
    private final String groupID;
    private String notification;
    private final boolean canManage;

    public GroupProfileBean(String groupID, String notification, boolean canManage) {
        this.groupID = groupID;
        this.notification = notification;
        this.canManage = canManage;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    /**
     * True for the group's owner and admins.
     */
    public boolean canManage() {
        return canManage;
    }
}

/*
 * Stand-in for ActionType of the NetEase liveness SDK (com.netease.nis.alivedetected), which no registry here
 * serves: the steps a liveness check reports, with only those that the stand-in detector and the app use.
 */
package com.netease.nis.alivedetected;

public enum ActionType {
    ACTION_STRAIGHT_AHEAD("0"),
    ACTION_PASSED("p"),
    ACTION_ERROR("e");

    public final String actionID;

    ActionType(String actionID) {
        this.actionID = actionID;
    }
}

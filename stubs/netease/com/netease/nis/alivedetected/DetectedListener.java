/*
 * Stand-in for DetectedListener of the NetEase liveness SDK (com.netease.nis.alivedetected), which no registry
 * here serves: what AliveDetector reports, on the main thread.
 */
package com.netease.nis.alivedetected;

public interface DetectedListener {
    void onReady(boolean isInitSuccess);

    void onActionCommands(ActionType[] actionTypes);

    void onStateTipChanged(ActionType actionType, String stateTip, int code);

    void onPassed(boolean isPassed, String token);

    void onCheck();

    void onOverTime();

    void onError(int code, String msg, String token);

    void onBackgroundColor(int color);
}

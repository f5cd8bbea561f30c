/*
 * Stand-in for HTPCallback of the NetEase anti-cheat SDK (com.netease.deepguard), which no registry here
 * serves: the answer to NeDeepGuard.init (200 when ready).
 */
package com.netease.deepguard.callback;

public interface HTPCallback {
    void onReceive(int code, String msg);
}

/*
 * Stand-in for GetTokenCallback of the NetEase anti-cheat SDK (com.netease.deepguard), which no registry here
 * serves: receives the result of an asynchronous token request.
 */
package com.netease.deepguard.callback;

import com.netease.deepguard.result.AntiCheatResult;

public interface GetTokenCallback {
    void onResult(AntiCheatResult result);
}

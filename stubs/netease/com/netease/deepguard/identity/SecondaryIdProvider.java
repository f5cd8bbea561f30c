/*
 * Stand-in for SecondaryIdProvider of the NetEase anti-cheat SDK (com.netease.deepguard), which no registry
 * here serves: the device's Android id.
 */
package com.netease.deepguard.identity;

import android.content.Context;
import android.provider.Settings;

public final class SecondaryIdProvider {
    private SecondaryIdProvider() {
    }

    public static String getId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

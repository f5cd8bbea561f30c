/*
 * Stand-in for PrimaryIdProvider of the NetEase anti-cheat SDK (com.netease.deepguard), which no registry here
 * serves: an id of this installation, a random UUID kept in the app's preferences.
 */
package com.netease.deepguard.identity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class PrimaryIdProvider {
    private PrimaryIdProvider() {
    }

    public static synchronized String getId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("ne_deepguard", Context.MODE_PRIVATE);
        String id = preferences.getString("primary_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("primary_id", id).apply();
        }
        return id;
    }
}

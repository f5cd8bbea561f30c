/*
 * Stand-in for NeDeepGuard of the NetEase anti-cheat SDK (com.netease.deepguard), which no registry here serves.
 * The real SDK registers with its remote service; this one has none to call. init starts collecting the
 * device ids (DeviceIds, DisplayMonitor); a token is those ids, the business id, a status and the time, as
 * Base64 of a JSON object, for the app's server to judge. getToken runs through WatchMan.
 * ioctl: 7 gives the collected device details as JSON, 8 a token carrying the given status, others "".
 */
package com.netease.deepguard;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.netease.deepguard.callback.HTPCallback;
import com.netease.deepguard.deviceid.DeviceIds;
import com.netease.deepguard.deviceid.DisplayMonitor;
import com.netease.deepguard.mobsec.WatchMan;
import com.netease.deepguard.result.AntiCheatResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class NeDeepGuard {
    private static volatile boolean initialized;

    private NeDeepGuard() {
    }

    public static void init(Context context, String appId, HTPCallback callback, NeDeepGuardConfig config) {
        if (TextUtils.isEmpty(appId)) {
            callback.onReceive(203, "appId invalid");
            return;
        }
        Context appContext = context.getApplicationContext();
        DeviceIds.start(appContext);
        DisplayMonitor.startMonitoring(appContext);
        initialized = true;
        callback.onReceive(200, "success");
    }

    /** Blocks up to timeout ms; must not run on the main thread. */
    public static AntiCheatResult getToken(int timeout, String businessId) {
        return WatchMan.getInstance().getToken(NeDeepGuard::reply, timeout, businessId);
    }

    private static byte[] reply(String businessId) {
        int status = initialized ? 200 : 201;
        byte[] token = status == 200 ? buildToken(businessId, "200").getBytes(StandardCharsets.UTF_8) : new byte[0];
        byte[] reply = new byte[4 + token.length];
        for (int i = 0; i < 4; i++) {
            reply[i] = (byte) (status >> (8 * i));
        }
        System.arraycopy(token, 0, reply, 4, token.length);
        return reply;
    }

    public static String ioctl(int command, String argument) {
        switch (command) {
            case 7:
                return deviceDetails().toString();
            case 8:
                return buildToken("", argument);
            default:
                return "";
        }
    }

    private static JSONObject deviceDetails() {
        DeviceIds.awaitIds();
        JSONObject details = new JSONObject();
        try {
            details.put("primaryId", DeviceIds.getPrimaryId());
            details.put("secondaryId", DeviceIds.getSecondaryId());
            details.put("removedDisplayId", DisplayMonitor.getRemovedDisplayId());
            details.put("model", Build.MODEL);
        } catch (JSONException ignored) {
        }
        return details;
    }

    private static String buildToken(String businessId, String status) {
        JSONObject token = deviceDetails();
        try {
            token.put("businessId", businessId);
            token.put("status", status);
            token.put("time", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        return Base64.encodeToString(token.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}

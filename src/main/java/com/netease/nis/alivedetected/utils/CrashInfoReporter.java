/*
 * Provides a single crash handler on top of BaseJavaCrashHandler. setup stores the user id, device
 * id and start time once, and gives the base class a storage directory. The base class then asks
 * for crash and start payloads through the overridden build methods. Each payload maps "head" to a
 * JSON string of report metadata and upload time, and "data" to a JSON string of app, OS and
 * device details. Until setup succeeds, startTime is 0 and the ids are null.
 */
package com.netease.nis.alivedetected.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nis.basesdk.Logger;
import com.netease.nis.basesdk.crash.BaseJavaCrashHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashInfoReporter extends BaseJavaCrashHandler {

    private CrashInfoReporter() {
    }

    /**
     * Always returns the same instance, created when the holder class is first loaded.
     */
    public static CrashInfoReporter getInstance() {
        return CrashReporterHolder.getInstance();
    }

    private long startTime;

    private String userId;

    private static final String VERSION_KEY = "version";

    private static final String PACKAGE_PREFIX = "com.netease.nis.alivedetected.";

    private boolean initialized = false;

    private String deviceId;

    /**
     * Only the first successful call has an effect; later calls keep the first ids and start time.
     * Crash files go to the app's external "dCrash" folder when one exists, otherwise to the
     * internal files directory. Any exception, such as a null context, is logged and leaves
     * initialized false, so a later call can retry.
     */
    public void setup(String userId, Context context, String deviceId) {
        try {
            if (!initialized) {
                this.userId = userId;
                this.deviceId = deviceId;
                startTime = System.currentTimeMillis();
                if (context.getExternalFilesDir("dCrash") != null) {
                    super.initialize(Objects.requireNonNull(context.getExternalFilesDir("dCrash")).toString());
                } else {
                    super.initialize(context.getFilesDir().toString());
                }
                initialized = true;
            }
        } catch (Exception e) {
            // 捕获异常并打印日志
            Logger.e(e.getMessage());
        }
    }

    /**
     * Builds the crash payload. machineInfo and extraInfo are stored as JSON strings inside data,
     * not as nested objects, so a reader must parse data and then parse those fields again. If a
     * put throws, the map is still returned with the keys added before the failure.
     */
    @Override
    public Map<String, String> buildCrashInfo(String stackTrace) {
        JSONObject rootObject1 = new JSONObject();
        JSONObject rootObject2 = new JSONObject();
        JSONObject rootObject3 = new JSONObject();
        JSONObject rootObject4 = new JSONObject();
        try {
            rootObject1.put(VERSION_KEY, "1.0.1");
            rootObject1.put("appid", "YOUR_APP_ID");
            rootObject1.put("uploadtime", (System.currentTimeMillis()));
            rootObject1.put("isencoded", 0);
            rootObject2.put("appname", "Demo Face Kit");
            rootObject2.put("version", "3.3.5");
            rootObject2.put("packagename", "com.netease.nis.alivedetected");
            rootObject2.put("tag", "java");
            rootObject2.put("exceptiontype", "exception");
            rootObject2.put("crashinfo", stackTrace);
            rootObject3.put("OS", Build.VERSION.CODENAME);
            rootObject3.put("OSVERSION", Build.VERSION.RELEASE);
            rootObject3.put("STARTTIME", startTime);
            rootObject3.put("CRASHTIME", System.currentTimeMillis());
            // With Android's org.json, putting a null value removes the key, so DEVICEID is absent
            // when setup received a null device id.
            rootObject3.put("DEVICEID", deviceId);
            rootObject3.put("FINGERPRINT", Build.FINGERPRINT);
            rootObject3.put("MANUFACTURER", Build.MANUFACTURER);
            rootObject3.put("DEVICE", Build.DEVICE);
            rootObject3.put("MODEL", Build.MODEL);
            rootObject3.put("CPU_ABI", DeviceUtils2.getCpuAbi());
            rootObject2.put("machineInfo", rootObject3.toString());
            // A null or empty userId is sent as "", so UserId is always present.
            rootObject4.put("UserId", TextUtils.isEmpty(userId) ? "" : userId);
            rootObject2.put("extraInfo", rootObject4.toString());
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
        Map<String, String> map = new HashMap<>();
        map.put("head", rootObject1.toString());
        map.put("data", rootObject2.toString());
        return map;
    }

    /**
     * Uses the same head fields as buildCrashInfo; the data object is flat and uses appver and
     * open_udid where the crash payload uses version and DEVICEID.
     */
    @Override
    public Map<String, String> buildStartInfo() {
        JSONObject rootObject1 = new JSONObject();
        JSONObject rootObject2 = new JSONObject();
        try {
            rootObject1.put(VERSION_KEY, "1.0.1");
            rootObject1.put("appid", "YOUR_APP_ID");
            rootObject1.put("uploadtime", (System.currentTimeMillis()));
            rootObject1.put("isencoded", 0);
            rootObject2.put("appname", "Demo Face Kit");
            rootObject2.put("appver", "3.3.5");
            rootObject2.put("packagename", "com.netease.nis.alivedetected");
            rootObject2.put("open_udid", deviceId);
            rootObject2.put("os", Build.VERSION.CODENAME);
            rootObject2.put("osVersion", Build.VERSION.RELEASE);
            rootObject2.put("device", Build.DEVICE);
            rootObject2.put("model", Build.MODEL);
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
        Map<String, String> map = new HashMap<>();
        map.put("head", rootObject1.toString());
        map.put("data", rootObject2.toString());
        return map;
    }

    /**
     * Returns true when the throwable's full stack trace text nowhere contains the package prefix,
     * and false when any frame or message mentions it.
     */
    @Override
    public boolean interceptHandleException(Throwable e) {
        return !Log.getStackTraceString(e).contains(PACKAGE_PREFIX);
    }

    public static class CrashReporterHolder {
        private static final CrashInfoReporter INSTANCE = new CrashInfoReporter();

        private CrashReporterHolder() {
        }

        public static CrashInfoReporter getInstance() {
            return INSTANCE;
        }
    }
}

/*
 * Stand-in for BaseJavaCrashHandler of the NetEase base SDK (com.netease.nis.basesdk), which no registry here
 * serves. Written from its subclass: it becomes the default uncaught-exception handler, writes the start
 * record and each crash it does not intercept as JSON files into the given folder (uploading them is the
 * SDK's remote service, not rebuilt), then hands the crash on to the handler it replaced.
 */
package com.netease.nis.basesdk.crash;

import android.util.Log;

import com.netease.nis.basesdk.Logger;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public abstract class BaseJavaCrashHandler implements Thread.UncaughtExceptionHandler {
    private String folder;
    private Thread.UncaughtExceptionHandler previous;

    public abstract Map<String, String> buildCrashInfo(String stackTrace);

    public abstract Map<String, String> buildStartInfo();

    /** True when the crash is none of this SDK's business. */
    public abstract boolean interceptHandleException(Throwable e);

    protected void initialize(String folder) {
        this.folder = folder;
        write("start", buildStartInfo());
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (!interceptHandleException(e)) {
            write("crash", buildCrashInfo(Log.getStackTraceString(e)));
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }

    private void write(String kind, Map<String, String> info) {
        File file = new File(folder, kind + "_" + System.currentTimeMillis() + ".json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new JSONObject(info).toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.e(e.getMessage());
        }
    }
}

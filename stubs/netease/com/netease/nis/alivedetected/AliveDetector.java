/*
 * Stand-in for AliveDetector of the NetEase liveness SDK (com.netease.nis.alivedetected), which no registry here
 * serves. The real one watches the user's face through the camera; there is no camera here, so the outcome of
 * a check is what a test sets with setTestResult. After startDetect the listener hears, on the main thread:
 * onReady, the action to perform, then onCheck and onPassed(passed, token) with the outcome set; with none
 * set, nothing is seen and onOverTime comes when the time-out ends. Sensitivity and shake threshold tune the
 * camera analysis, so they change nothing here.
 */
package com.netease.nis.alivedetected;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.alivedetected.utils.DeepGuardHelper;
import com.netease.nis.alivedetected.utils.ErrorReporter;
import com.netease.nis.basesdk.Logger;

public class AliveDetector {
    private static final AliveDetector INSTANCE = new AliveDetector();
    private static Boolean testPassed;
    private static String testToken;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DetectedListener detectedListener;
    private boolean debugMode;
    private long timeOut = 30_000;

    private AliveDetector() {
    }

    public static AliveDetector getInstance() {
        return INSTANCE;
    }

    /** Sets the outcome of the next checks; a null passed clears it. For tests only. */
    public static void setTestResult(Boolean passed, String token) {
        testPassed = passed;
        testToken = token;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void init(Context context, NISCameraPreview preview, String businessId) {
        ErrorReporter.getInstance().init(context).setAppId(businessId);
        DeepGuardHelper.init(context, businessId);
    }

    public void setDetectedListener(DetectedListener detectedListener) {
        this.detectedListener = detectedListener;
    }

    public void setSensitivity(int sensitivity) {
    }

    public void setShakeThreshold(int shakeThreshold) {
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    /** Whether the SDK may report device details (ip, dns, model) with its error events. */
    public boolean isAllowedUploadInfo() {
        return true;
    }

    public void startDetect() {
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.post(() -> {
            DetectedListener listener = detectedListener;
            if (listener == null) {
                return;
            }
            listener.onReady(true);
            listener.onActionCommands(new ActionType[]{ActionType.ACTION_STRAIGHT_AHEAD});
            if (testPassed == null) {
                mainHandler.postDelayed(() -> {
                    if (debugMode) {
                        Logger.d("no face seen within " + timeOut + " ms");
                    }
                    if (detectedListener != null) {
                        detectedListener.onOverTime();
                    }
                }, timeOut);
                return;
            }
            listener.onCheck();
            listener.onPassed(testPassed, testToken == null ? "" : testToken);
        });
    }

    public void stopDetect() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stopDetect();
        detectedListener = null;
    }
}

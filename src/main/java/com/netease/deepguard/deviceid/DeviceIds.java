/*
 * On API 28 and above, starts two background threads once per process to fill primaryId and
 * secondaryId. Callers can wait for both through a shared two-count latch. Each fetcher counts the
 * latch down when it is done. awaitIds blocks for at most 700 ms and never waits again after that.
 * The getters read the volatile fields and return "" unless the value has the expected shape.
 */
package com.netease.deepguard.deviceid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class DeviceIds {
    /**
     * The count of two matches the two fetcher threads started in start.
     */
    static final CountDownLatch latch = new CountDownLatch(2);
    static volatile String primaryId = null;
    static volatile String secondaryId = null;
    private static final boolean isApi28Plus = Build.VERSION.SDK_INT >= 28;
    private static volatile boolean started = false;
    private static volatile boolean awaited = false;

    private DeviceIds() {
    }

    /**
     * Returns at once unless start has run. A timeout or an interrupt still marks the wait as
     * done, so later calls return immediately.
     */
    public static void awaitIds() {
        if (!isApi28Plus) {
            return;
        }
        if (!started) {
            return;
        }
        if (awaited) {
            return;
        }
        try {
            CountDownLatch countDownLatch = latch;
            if (countDownLatch != null) {
                countDownLatch.await(700, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
        }
        awaited = true;
    }

    public static synchronized void start(Context context) {
        if (!isApi28Plus) {
            return;
        }
        if (started) {
            return;
        }
        // Set before the threads start, and inside the synchronized method, so concurrent callers
        // launch only one pair of threads.
        started = true;
        new Thread(new PrimaryIdFetcher(context)).start();
        new Thread(new SecondaryIdFetcher(context)).start();
    }

    public static String getSecondaryId() {
        // Uses the same rule as isValidId: a value under 16 characters, or one starting with eight
        // zeros, gives "".
        String str = secondaryId;
        String str2 = str;
        if (TextUtils.isEmpty(str2) || str2.length() < 16) {
            return "";
        }
        if (str2.startsWith("00000000")) {
            return "";
        }
        return str;
    }

    public static String getPrimaryId() {
        String str = primaryId;
        String str2 = str;
        if (!TextUtils.isEmpty(str2) && str2.length() == 36) {
            if (!str2.matches("^[0-9A-Fa-f]{8}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}-[0-9A-Fa-f]{12}$")) {
                return "";
            }
            return str;
        }
        return "";
    }
}

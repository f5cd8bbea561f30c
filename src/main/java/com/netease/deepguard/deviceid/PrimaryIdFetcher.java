/*
 * Runnable that stores the identifier from PrimaryIdProvider into DeviceIds.primaryId and then
 * counts down the shared latch that awaitIds waits on.
 */
package com.netease.deepguard.deviceid;

import android.content.Context;

import com.netease.deepguard.identity.PrimaryIdProvider;

final class PrimaryIdFetcher implements Runnable {
    final Context context;

    PrimaryIdFetcher(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DeviceIds.primaryId = PrimaryIdProvider.getId(this.context);
        if (DeviceIds.latch != null) {
            DeviceIds.latch.countDown();
        }
    }
}

/*
 * Runnable that stores the identifier from SecondaryIdProvider into DeviceIds.secondaryId. It
 * counts down the shared latch whether the lookup returns or throws.
 */
package com.netease.deepguard.deviceid;

import android.content.Context;

import com.netease.deepguard.identity.SecondaryIdProvider;

final class SecondaryIdFetcher implements Runnable {
    final Context context;

    SecondaryIdFetcher(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            DeviceIds.secondaryId = SecondaryIdProvider.getId(this.context);
        } catch (Exception e) {
        } catch (Throwable th) {
            if (DeviceIds.latch != null) {
                DeviceIds.latch.countDown();
            }
            throw th;
        }
        if (DeviceIds.latch == null) {
            return;
        }
        DeviceIds.latch.countDown();
    }
}

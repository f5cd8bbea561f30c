/*
 * Listens for display events on a dedicated handler thread. Keeps, in a static field, the id of a
 * non-default display that was seen earlier but that the DisplayManager no longer resolves. The
 * listener adds ids from added and changed events, drops ids on removal, and rescans the tracked
 * ids after each event. startMonitoring registers the listener once, and getRemovedDisplayId reads
 * the latest result.
 */
package com.netease.deepguard.deviceid;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class DisplayMonitor {
    /**
     * 0 means no such display was found. The scan skips display id 0, so 0 never stands for a real
     * result.
     */
    private static volatile int removedDisplayId = 0;
    private static volatile boolean monitoring = false;

    private static final class DisplayChangeListener implements DisplayManager.DisplayListener {
        private final Set displayIds = new HashSet();
        private final DisplayManager displayManager;

        public DisplayChangeListener(DisplayManager displayManager) {
            this.displayManager = displayManager;
        }

        // Records the last known non-default display id that the manager no longer resolves.
        private void refreshRemovedDisplay() {
            // Reset first, so a display that resolves again clears the value. When several ids
            // fail to resolve, the last one in HashSet iteration order wins.
            DisplayMonitor.removedDisplayId = 0;
            HashSet hashSet = new HashSet(this.displayIds);
            if (hashSet.size() > 0) {
                Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    int displayId = ((Integer) it.next()).intValue();
                    if (displayId != 0) {
                        try {
                            // A null from getDisplay means the id no longer maps to a live
                            // display. A lookup that throws is ignored, and the scan goes on with
                            // the next id.
                            if (displayManager.getDisplay(displayId) == null) {
                                DisplayMonitor.removedDisplayId = displayId;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        @Override // android.hardware.display.DisplayManager.DisplayListener
        public final void onDisplayAdded(int i) {
            // Callbacks arrive on the ht-display looper. Locking on the listener keeps each update
            // and its rescan together.
            synchronized (this) {
                try {
                    this.displayIds.add(i);
                    refreshRemovedDisplay();
                } catch (Exception e) {
                }
            }
        }

        @Override // android.hardware.display.DisplayManager.DisplayListener
        public final void onDisplayChanged(int i) {
            synchronized (this) {
                try {
                    this.displayIds.add(i);
                    refreshRemovedDisplay();
                } catch (Exception e) {
                }
            }
        }

        @Override // android.hardware.display.DisplayManager.DisplayListener
        public final void onDisplayRemoved(int i) {
            synchronized (this) {
                try {
                    // The int is boxed to an Integer, so Set.remove drops the matching id rather
                    // than treating i as a position.
                    this.displayIds.remove(i);
                    refreshRemovedDisplay();
                } catch (Exception e) {
                }
            }
        }
    }

    public static synchronized int getRemovedDisplayId() {
        return removedDisplayId;
    }

    public static synchronized void startMonitoring(Context context) {
        if (context == null) {
            return;
        }
        if (monitoring) {
            return;
        }
        try {
            // "display" is the DisplayManager service name.
            DisplayManager displayManager = (DisplayManager) context.getApplicationContext().getSystemService("display");
            if (displayManager == null) {
                return;
            }
            // The listener's callbacks run on this thread's looper instead of the main thread.
            HandlerThread handlerThread = new HandlerThread("ht-display");
            handlerThread.start();
            Handler handler = new Handler(handlerThread.getLooper());
            DisplayChangeListener listener = new DisplayChangeListener(displayManager);
            displayManager.registerDisplayListener(listener, handler);
            // Set only after registration succeeds, so a failure here lets a later call try again.
            monitoring = true;
        } catch (Exception e) {
        }
    }
}

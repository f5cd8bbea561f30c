/*
 * Stand-in for NISCameraPreview of the NetEase liveness SDK (com.netease.nis.alivedetected), which no registry
 * here serves: the surface the SDK shows the camera on. There is no camera here, so it stays empty.
 */
package com.netease.nis.alivedetected;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class NISCameraPreview extends SurfaceView {
    public NISCameraPreview(Context context) {
        super(context);
    }

    public NISCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

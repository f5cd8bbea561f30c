/*
 * Binds the activity_in_vivo_testing layout. bind resolves detect_aura, surface_view and tvAction
 * under the root and reuses the root as main, and the inflate overloads produce the tree that bind
 * receives. A missing view ends bind with a NullPointerException carrying that view's resource
 * name. Otherwise all four references go into the private constructor.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.FaceAuraColorView;
import com.netease.nis.alivedetected.NISCameraPreview;

public final class ActivityInVivoTestingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names are camel-cased from ids that use underscores: detectAura comes from
   * R.id.detect_aura and surfaceView from R.id.surface_view.
   */
  @NonNull
  public final FaceAuraColorView detectAura;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final NISCameraPreview surfaceView;

  @NonNull
  public final TextView tvAction;

  private ActivityInVivoTestingBinding(@NonNull LinearLayout rootView,
      @NonNull FaceAuraColorView detectAura, @NonNull LinearLayout main,
      @NonNull NISCameraPreview surfaceView, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.detectAura = detectAura;
    this.main = main;
    this.surfaceView = surfaceView;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInVivoTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInVivoTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens through addView below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_in_vivo_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInVivoTestingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If surface_view is absent, id still holds R.id.surface_view at the break, so the message
    // shows the id form surface_view, not the field name surfaceView.
    missingId: {
      id = R.id.detect_aura;
      FaceAuraColorView detectAura = ViewBindings.findChildViewById(rootView, id);
      if (detectAura == null) {
        break missingId;
      }

      // main is the cast root, so it needs no lookup and cannot be reported as missing; a
      // non-LinearLayout root throws ClassCastException instead.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.surface_view;
      NISCameraPreview surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      return new ActivityInVivoTestingBinding((LinearLayout) rootView, detectAura, main, surfaceView,
          tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

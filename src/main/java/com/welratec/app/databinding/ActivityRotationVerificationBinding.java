/*
 * Binds the activity_rotation_verification layout. Its RelativeLayout root holds a
 * ShapeableImageView for the verification image, a slider made of a BLView track and an ImageView
 * thumb, feedback and refresh Buttons, and a close TextView. bind resolves each view by id in
 * field order and builds the binding only when all are found; otherwise it throws, naming the
 * first absent id. Here both the root and main are RelativeLayout, so the layout's top element
 * must be one.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLView;

/**
 * Binding class for R.layout.activity_rotation_verification.
 * 旋转验证Activity的绑定类
 */
public final class ActivityRotationVerificationBinding implements ViewBinding {

  /**
   * Returned by getRoot. main refers to the same RelativeLayout instance.
   */
  @NonNull private final RelativeLayout rootView;
  @NonNull public final Button btnFeedback;
  @NonNull public final Button btnRefresh;
  @NonNull public final ShapeableImageView ivVerificationImage;
  @NonNull public final RelativeLayout main;
  @NonNull public final ImageView sliderThumb;
  @NonNull public final BLView sliderTrack;
  @NonNull public final TextView tvClose;

  private ActivityRotationVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFeedback, @NonNull Button btnRefresh,
      @NonNull ShapeableImageView ivVerificationImage, @NonNull RelativeLayout main,
      @NonNull ImageView sliderThumb, @NonNull BLView sliderTrack, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnRefresh = btnRefresh;
    this.ivVerificationImage = ivVerificationImage;
    this.main = main;
    this.sliderThumb = sliderThumb;
    this.sliderTrack = sliderTrack;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRotationVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRotationVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root and not the parent. That keeps the
    // RelativeLayout cast in bind valid whether or not the view is attached afterwards.
    View root = inflater.inflate(R.layout.activity_rotation_verification, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRotationVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnFeedback;
      Button btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      // The field is btnRefresh but the id is R.id.btn_refresh, while btnFeedback uses a
      // camel-case id. Renaming an id in the layout means changing the matching constant here.
      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_verification_image;
      ShapeableImageView ivVerificationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVerificationImage == null) {
        break missingId;
      }

      // No lookup is needed because the root is the view itself. The cast throws
      // ClassCastException if the top element is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      // The thumb is found before the track. If both are missing, the message names slider_thumb.
      id = R.id.slider_thumb;
      ImageView sliderThumb = ViewBindings.findChildViewById(rootView, id);
      if (sliderThumb == null) {
        break missingId;
      }

      id = R.id.slider_track;
      BLView sliderTrack = ViewBindings.findChildViewById(rootView, id);
      if (sliderTrack == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new ActivityRotationVerificationBinding((RelativeLayout) rootView, btnFeedback,
          btnRefresh, ivVerificationImage, main, sliderThumb, sliderTrack, tvClose);
    }
    // Example: if slider_track is absent, the four lookups before it succeed, id is
    // R.id.slider_track, and the message names it. tv_close is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

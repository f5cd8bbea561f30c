/*
 * Binds the activity_test layout, a LinearLayout root containing an ImageView held as ivCaptcha
 * and a SeekBar held as slider. The inflate methods pass the inflated root to bind, which finds
 * both children by id and throws NullPointerException naming the first one that is absent.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

/**
 * Test Pages
 */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SeekBar slider;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCaptcha,
      @NonNull LinearLayout main, @NonNull SeekBar slider) {
    this.rootView = rootView;
    this.ivCaptcha = ivCaptcha;
    this.main = main;
    this.slider = slider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned View is the layout root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // ivCaptcha is checked before slider, so a layout lacking both reports ivCaptcha.
    missingId: {
      id = R.id.ivCaptcha;
      ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      // The root serves as main without a lookup; a root of another type throws ClassCastException
      // here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.slider;
      SeekBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      return new ActivityTestBinding((LinearLayout) rootView, ivCaptcha, main, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

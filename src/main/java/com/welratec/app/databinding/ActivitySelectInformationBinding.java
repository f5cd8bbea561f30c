/*
 * Binds the activity_select_information layout: a LinearLayout root with a ProgressBar, a close
 * ImageView and a ViewPager2, each exposed as a final field. inflate creates the tree, attaches it
 * only on request, and hands it to bind. bind searches the three children in order and throws on
 * the first one it cannot find, so a returned binding never has a null field.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welratec.app.R;

/**
 * Binding class for R.layout.activity_select_information.
 * 选择信息Activity的绑定类
 */
public final class ActivitySelectInformationBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;
  @NonNull public final LinearLayout main;
  @NonNull public final ProgressBar progressProfile;
  /**
   * Declared as ImageView, so the view under R.id.tvClose must be an ImageView or a subclass. Any
   * other class there throws ClassCastException on assignment in bind.
   */
  @NonNull public final ImageView tvClose;
  @NonNull public final ViewPager2 viewPager;

  private ActivitySelectInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull ProgressBar progressProfile, @NonNull ImageView tvClose,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.main = main;
    this.progressProfile = progressProfile;
    this.tvClose = tvClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload never attaches, so the caller must add getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value. Inflating with attachment would return the
    // parent, and bind would cast that as the root.
    View root = inflater.inflate(R.layout.activity_select_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // main is the root itself, taken before any search, so it is never the cause of the
      // missing-id exception.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.progressProfile;
      ProgressBar progressProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressProfile == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySelectInformationBinding((LinearLayout) rootView, main, progressProfile,
          tvClose, viewPager);
    }
    // Example: if progressProfile is found but tvClose is not, id is R.id.tvClose here, viewPager
    // is never searched, and the message carries tvClose's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

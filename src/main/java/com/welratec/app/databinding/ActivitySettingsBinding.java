/*
 * Binds the views of the activity_settings layout, whose root is a LinearLayout, into one object
 * of final fields, so callers reach each row, button, icon and text without looking them up
 * themselves. A caller either inflates the layout through one of the two inflate methods, which
 * both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * required child by id and either returns a binding with every field filled or throws, so a
 * returned instance never holds a null field.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.CommonButton;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The inflated layout root; it is the same object as main, because bind passes rootView, cast to
   * LinearLayout, for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnAccountSettings;

  @NonNull
  public final CommonButton btnLogout;

  @NonNull
  public final ImageView ivCache;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlBlacklist;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlNotify;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout rlSystemPermissions;

  @NonNull
  public final RelativeLayout rlYj;

  @NonNull
  public final TextView tvCache;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnAccountSettings, @NonNull CommonButton btnLogout,
      @NonNull ImageView ivCache, @NonNull LinearLayout main, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlBlacklist, @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlNotify, @NonNull RelativeLayout rlService,
      @NonNull RelativeLayout rlSystemPermissions, @NonNull RelativeLayout rlYj,
      @NonNull TextView tvCache) {
    this.rootView = rootView;
    this.btnAccountSettings = btnAccountSettings;
    this.btnLogout = btnLogout;
    this.ivCache = ivCache;
    this.main = main;
    this.rlAbout = rlAbout;
    this.rlBlacklist = rlBlacklist;
    this.rlClearCache = rlClearCache;
    this.rlNotify = rlNotify;
    this.rlService = rlService;
    this.rlSystemPermissions = rlSystemPermissions;
    this.rlYj = rlYj;
    this.tvCache = tvCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when true was requested, so inflate returns the
    // layout's own root rather than parent; the root is then added to parent by hand, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this block and skips the return. The lookups run in field
    // order, so only the first missing view is reported: if btnAccountSettings and btnLogout are
    // found but ivCache is not, id is R.id.ivCache at the break.
    missingId: {
      id = R.id.btnAccountSettings;
      RelativeLayout btnAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountSettings == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      CommonButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.ivCache;
      ImageView ivCache = ViewBindings.findChildViewById(rootView, id);
      if (ivCache == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself; this cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rlAbout;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rlBlacklist;
      RelativeLayout rlBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rlBlacklist == null) {
        break missingId;
      }

      id = R.id.rlClearCache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rlNotify;
      RelativeLayout rlNotify = ViewBindings.findChildViewById(rootView, id);
      if (rlNotify == null) {
        break missingId;
      }

      id = R.id.rlService;
      RelativeLayout rlService = ViewBindings.findChildViewById(rootView, id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.rlSystemPermissions;
      RelativeLayout rlSystemPermissions = ViewBindings.findChildViewById(rootView, id);
      if (rlSystemPermissions == null) {
        break missingId;
      }

      id = R.id.rlYj;
      RelativeLayout rlYj = ViewBindings.findChildViewById(rootView, id);
      if (rlYj == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, btnAccountSettings, btnLogout,
          ivCache, main, rlAbout, rlBlacklist, rlClearCache, rlNotify, rlService,
          rlSystemPermissions, rlYj, tvCache);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_system_permissions layout: a LinearLayout root holding five RelativeLayout
 * rows, five TextViews that share the rows' suffixes, and five ImageViews named iconRight2 to
 * iconRight6. Inflating goes through bind, which looks up each of the fifteen children by id in
 * field order and builds the binding only when every one is present. A missing child ends the
 * lookups at once and throws NullPointerException naming that child, so a returned binding never
 * holds a null field.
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

public final class ActivitySystemPermissionsBinding implements ViewBinding {
  /**
   * The inflated root, also stored as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconRight2;

  @NonNull
  public final ImageView iconRight3;

  @NonNull
  public final ImageView iconRight4;

  @NonNull
  public final ImageView iconRight5;

  @NonNull
  public final ImageView iconRight6;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlMkf;

  @NonNull
  public final RelativeLayout rlQt;

  @NonNull
  public final RelativeLayout rlWz;

  @NonNull
  public final RelativeLayout rlXc;

  @NonNull
  public final RelativeLayout rlXj;

  @NonNull
  public final TextView tvMkf;

  @NonNull
  public final TextView tvQt;

  @NonNull
  public final TextView tvWz;

  @NonNull
  public final TextView tvXc;

  @NonNull
  public final TextView tvXj;

  /**
   * Private, so only bind constructs instances, and only after checking every view argument.
   */
  private ActivitySystemPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconRight2, @NonNull ImageView iconRight3, @NonNull ImageView iconRight4,
      @NonNull ImageView iconRight5, @NonNull ImageView iconRight6, @NonNull LinearLayout main,
      @NonNull RelativeLayout rlMkf, @NonNull RelativeLayout rlQt, @NonNull RelativeLayout rlWz,
      @NonNull RelativeLayout rlXc, @NonNull RelativeLayout rlXj, @NonNull TextView tvMkf,
      @NonNull TextView tvQt, @NonNull TextView tvWz, @NonNull TextView tvXc,
      @NonNull TextView tvXj) {
    this.rootView = rootView;
    this.iconRight2 = iconRight2;
    this.iconRight3 = iconRight3;
    this.iconRight4 = iconRight4;
    this.iconRight5 = iconRight5;
    this.iconRight6 = iconRight6;
    this.main = main;
    this.rlMkf = rlMkf;
    this.rlQt = rlQt;
    this.rlWz = rlWz;
    this.rlXc = rlXc;
    this.rlXj = rlXj;
    this.tvMkf = tvMkf;
    this.tvQt = tvQt;
    this.tvWz = tvWz;
    this.tvXc = tvXc;
    this.tvXj = tvXj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no container layout parameters apply and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root for bind; with attachToParent true the root
    // is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_system_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemPermissionsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being attempted, so the code after the labeled block knows which
    // view was absent.
    int id;
    // The lookups check icons first, then rows, then texts, and the first null breaks out. For
    // example, if every icon and row is found but tvQt is missing, tvMkf succeeds, id becomes
    // R.id.tvQt, the break skips the return, and the message names tvQt even if tvWz is also
    // absent.
    missingId: {
      id = R.id.iconRight2;
      ImageView iconRight2 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight2 == null) {
        break missingId;
      }

      id = R.id.iconRight3;
      ImageView iconRight3 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight3 == null) {
        break missingId;
      }

      id = R.id.iconRight4;
      ImageView iconRight4 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight4 == null) {
        break missingId;
      }

      id = R.id.iconRight5;
      ImageView iconRight5 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight5 == null) {
        break missingId;
      }

      id = R.id.iconRight6;
      ImageView iconRight6 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight6 == null) {
        break missingId;
      }

      // main is the root itself and needs no lookup; the cast throws ClassCastException when the
      // root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rlMkf;
      RelativeLayout rlMkf = ViewBindings.findChildViewById(rootView, id);
      if (rlMkf == null) {
        break missingId;
      }

      id = R.id.rlQt;
      RelativeLayout rlQt = ViewBindings.findChildViewById(rootView, id);
      if (rlQt == null) {
        break missingId;
      }

      id = R.id.rlWz;
      RelativeLayout rlWz = ViewBindings.findChildViewById(rootView, id);
      if (rlWz == null) {
        break missingId;
      }

      id = R.id.rlXc;
      RelativeLayout rlXc = ViewBindings.findChildViewById(rootView, id);
      if (rlXc == null) {
        break missingId;
      }

      id = R.id.rlXj;
      RelativeLayout rlXj = ViewBindings.findChildViewById(rootView, id);
      if (rlXj == null) {
        break missingId;
      }

      id = R.id.tvMkf;
      TextView tvMkf = ViewBindings.findChildViewById(rootView, id);
      if (tvMkf == null) {
        break missingId;
      }

      id = R.id.tvQt;
      TextView tvQt = ViewBindings.findChildViewById(rootView, id);
      if (tvQt == null) {
        break missingId;
      }

      id = R.id.tvWz;
      TextView tvWz = ViewBindings.findChildViewById(rootView, id);
      if (tvWz == null) {
        break missingId;
      }

      id = R.id.tvXc;
      TextView tvXc = ViewBindings.findChildViewById(rootView, id);
      if (tvXc == null) {
        break missingId;
      }

      id = R.id.tvXj;
      TextView tvXj = ViewBindings.findChildViewById(rootView, id);
      if (tvXj == null) {
        break missingId;
      }

      return new ActivitySystemPermissionsBinding((LinearLayout) rootView, iconRight2, iconRight3,
          iconRight4, iconRight5, iconRight6, main, rlMkf, rlQt, rlWz, rlXc, rlXj, tvMkf, tvQt,
          tvWz, tvXc, tvXj);
    }
    // Resolves the numeric id to its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_about_us layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up the
 * logo, three RelativeLayouts and two TextViews by id, and either returns a binding with every
 * field set or throws a NullPointerException that names the first id it could not find. The fields
 * are final, and getRoot returns the same LinearLayout that main holds.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView logo;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView logo, @NonNull LinearLayout main,
      @NonNull RelativeLayout rlAgreement, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlVersion, @NonNull TextView tvName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.logo = logo;
    this.main = main;
    this.rlAgreement = rlAgreement;
    this.rlPrivacy = rlPrivacy;
    this.rlVersion = rlVersion;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when the caller wants to attach keeps inflate returning the layout's own
    // root rather than parent. The parent is used only to build layout params, and the root is
    // added by hand below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.logo;
      QMUIRadiusImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // No lookup is needed for main. The cast throws ClassCastException if the view given to bind
      // is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rlAgreement;
      RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rlPrivacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rlVersion;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, logo, main, rlAgreement,
          rlPrivacy, rlVersion, tvName, tvVersion);
    }
    // id still holds the lookup that failed. For example, if rlPrivacy and tvName are both absent,
    // the lookups stop at rlPrivacy and only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

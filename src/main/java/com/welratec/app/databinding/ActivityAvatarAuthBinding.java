/*
 * Binds the activity_avatar_auth layout: two CommonButtons, a CheckedImageView, a
 * QMUIRadiusImageView and a TextView found by id, with the LinearLayout root exposed as main.
 * inflate builds the tree and passes its root to bind. bind resolves the ids in a fixed order and
 * throws a NullPointerException naming the first one missing, so a returned binding holds no null
 * view.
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
import com.welratec.app.view.CheckedImageView;
import com.welratec.app.view.CommonButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityAvatarAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnChangeAvatar;

  @NonNull
  public final CommonButton btnSubmit;

  /**
   * Declared as CheckedImageView, so the view with this id must be of that class or a subclass.
   */
  @NonNull
  public final CheckedImageView cbChecked;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvAgreement;

  private ActivityAvatarAuthBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnChangeAvatar, @NonNull CommonButton btnSubmit,
      @NonNull CheckedImageView cbChecked, @NonNull QMUIRadiusImageView ivAvatar,
      @NonNull LinearLayout main, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnChangeAvatar = btnChangeAvatar;
    this.btnSubmit = btnSubmit;
    this.cbChecked = cbChecked;
    this.ivAvatar = ivAvatar;
    this.main = main;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent. The manual
    // addView below needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_avatar_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarAuthBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnChangeAvatar;
      CommonButton btnChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAvatar == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      CommonButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbChecked;
      CheckedImageView cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // main is the root cast directly, with no search. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The first argument and main are the same root
      // object.
      return new ActivityAvatarAuthBinding((LinearLayout) rootView, btnChangeAvatar, btnSubmit,
          cbChecked, ivAvatar, main, tvAgreement);
    }
    // For example, if cbChecked and tvAgreement are both absent, the search stops at cbChecked and
    // only its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

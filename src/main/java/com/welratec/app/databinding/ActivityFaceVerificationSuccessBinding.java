/*
 * Maps the activity_face_verification_success layout, rooted in a LinearLayout, to ten typed
 * child-view fields. inflate builds the view tree and hands its root to bind. bind looks up the
 * children one by one and constructs the binding only if none is missing, so callers never see a
 * partially filled instance. The root is reachable only through getRoot, as no field named main
 * exists here.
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
import com.welratec.app.view.CommonButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityFaceVerificationSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnVerify;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final QMUIRadiusImageView ivAvatar2;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final LinearLayout llWait;

  @NonNull
  public final LinearLayout llWcyd;

  @NonNull
  public final LinearLayout llWdhd;

  @NonNull
  public final LinearLayout llWdhd1;

  @NonNull
  public final LinearLayout llWdyy;

  @NonNull
  public final TextView tvFailureReason;

  /**
   * Private, so every instance comes from bind with all ten child views already confirmed
   * non-null.
   */
  private ActivityFaceVerificationSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnVerify, @NonNull QMUIRadiusImageView ivAvatar,
      @NonNull QMUIRadiusImageView ivAvatar2, @NonNull LinearLayout llSuccess,
      @NonNull LinearLayout llWait, @NonNull LinearLayout llWcyd, @NonNull LinearLayout llWdhd,
      @NonNull LinearLayout llWdhd1, @NonNull LinearLayout llWdyy,
      @NonNull TextView tvFailureReason) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.ivAvatar = ivAvatar;
    this.ivAvatar2 = ivAvatar2;
    this.llSuccess = llSuccess;
    this.llWait = llWait;
    this.llWcyd = llWcyd;
    this.llWdhd = llWdhd;
    this.llWdhd1 = llWdhd1;
    this.llWdyy = llWdyy;
    this.tvFailureReason = tvFailureReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters, because no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attachment happens below, and that step
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_face_verification_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceVerificationSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups stop at the first null, with id still holding that view's ID. If llSuccess
    // and llWait are both absent, id is R.id.llSuccess when the break happens, so only that ID is
    // reported.
    missingId: {
      id = R.id.btnVerify;
      CommonButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      // Two image fields come from snake_case IDs. A missing ivAvatar2 is reported as
      // com.welratec.app:id/iv_avatar2.
      id = R.id.iv_avatar;
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      QMUIRadiusImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.llSuccess;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.llWait;
      LinearLayout llWait = ViewBindings.findChildViewById(rootView, id);
      if (llWait == null) {
        break missingId;
      }

      id = R.id.llWcyd;
      LinearLayout llWcyd = ViewBindings.findChildViewById(rootView, id);
      if (llWcyd == null) {
        break missingId;
      }

      id = R.id.llWdhd;
      LinearLayout llWdhd = ViewBindings.findChildViewById(rootView, id);
      if (llWdhd == null) {
        break missingId;
      }

      id = R.id.llWdhd1;
      LinearLayout llWdhd1 = ViewBindings.findChildViewById(rootView, id);
      if (llWdhd1 == null) {
        break missingId;
      }

      id = R.id.llWdyy;
      LinearLayout llWdyy = ViewBindings.findChildViewById(rootView, id);
      if (llWdyy == null) {
        break missingId;
      }

      // The field tvFailureReason is found under R.id.tv_failure_reason, so that is the name an
      // error message would show.
      id = R.id.tv_failure_reason;
      TextView tvFailureReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureReason == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups pass. A root of another type
      // then throws ClassCastException.
      return new ActivityFaceVerificationSuccessBinding((LinearLayout) rootView, btnVerify, ivAvatar,
          ivAvatar2, llSuccess, llWait, llWcyd, llWdhd, llWdhd1, llWdyy, tvFailureReason);
    }
    // getResourceName turns the stored int ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

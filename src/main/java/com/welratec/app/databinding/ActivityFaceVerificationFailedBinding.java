/*
 * Maps the activity_face_verification_failed layout, rooted in a LinearLayout, to seven typed
 * child-view fields. inflate creates the view tree and passes its root to bind. bind looks up each
 * child by ID and calls the private constructor only when all of them are present. Unlike several
 * sibling bindings, the root has no separate public field, so callers reach it only through
 * getRoot.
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

public final class ActivityFaceVerificationFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnVerify;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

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

  private ActivityFaceVerificationFailedBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnVerify, @NonNull QMUIRadiusImageView ivAvatar,
      @NonNull LinearLayout llWcyd, @NonNull LinearLayout llWdhd, @NonNull LinearLayout llWdhd1,
      @NonNull LinearLayout llWdyy, @NonNull TextView tvFailureReason) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.ivAvatar = ivAvatar;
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
  public static ActivityFaceVerificationFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to the
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceVerificationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_face_verification_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceVerificationFailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still set to that view's ID. Lookups go in the
    // order btnVerify, ivAvatar, llWcyd, llWdhd, llWdhd1, llWdyy, tvFailureReason, so the message
    // names only the earliest missing one.
    missingId: {
      id = R.id.btnVerify;
      CommonButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      // The resource ID differs from the field name. A missing avatar is reported as
      // com.welratec.app:id/iv_avatar, not ivAvatar.
      id = R.id.iv_avatar;
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      // The LinearLayout cast is reached only after all seven lookups succeed. A root of another
      // type then throws ClassCastException instead of NullPointerException.
      return new ActivityFaceVerificationFailedBinding((LinearLayout) rootView, btnVerify, ivAvatar,
          llWcyd, llWdhd, llWdhd1, llWdyy, tvFailureReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

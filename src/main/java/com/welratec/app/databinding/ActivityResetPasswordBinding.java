/*
 * Binds the activity_reset_password layout: two BLEditText password fields, the ImageViews ivEye1
 * and ivEye2, a title TextView and a submit CommonButton, all under a LinearLayout root. inflate
 * creates the tree and delegates to bind. bind resolves every view by id before building the
 * binding, so either all fields are non-null or it fails with a NullPointerException naming the
 * first missing id.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.CommonButton;
import com.noober.background.view.BLEditText;

/**
 * Binding class for R.layout.activity_reset_password.
 * 重置密码Activity的绑定类
 */
public final class ActivityResetPasswordBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;
  @NonNull public final CommonButton btnSubmit;
  @NonNull public final BLEditText etPassword1;
  @NonNull public final BLEditText etPassword2;
  @NonNull public final ImageView ivEye1;
  @NonNull public final ImageView ivEye2;
  @NonNull public final LinearLayout main;
  @NonNull public final TextView tvTitle;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnSubmit, @NonNull BLEditText etPassword1,
      @NonNull BLEditText etPassword2, @NonNull ImageView ivEye1, @NonNull ImageView ivEye2,
      @NonNull LinearLayout main, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.ivEye1 = ivEye1;
    this.ivEye2 = ivEye2;
    this.main = main;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is required here. Inflating with true returns the parent, which bind would then search
    // and cast as if it were the layout root.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnSubmit, etPassword1, etPassword2, ivEye1, ivEye2, tvTitle. Only the first
    // missing view is reported, because each failure leaves this labeled block at once.
    missingId: {
      id = R.id.btnSubmit;
      CommonButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPassword1;
      BLEditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.etPassword2;
      BLEditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.ivEye1;
      ImageView ivEye1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEye1 == null) {
        break missingId;
      }

      id = R.id.ivEye2;
      ImageView ivEye2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEye2 == null) {
        break missingId;
      }

      // Taken from the root itself without a search, so it cannot reach the missing-id path. It
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnSubmit, etPassword1,
          etPassword2, ivEye1, ivEye2, main, tvTitle);
    }
    // Example: if only ivEye2 is absent, the four lookups before it succeed, tvTitle is never
    // searched, and the message ends with the resource name of R.id.ivEye2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

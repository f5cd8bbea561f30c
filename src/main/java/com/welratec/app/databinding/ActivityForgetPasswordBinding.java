/*
 * Holds typed references to the views of the activity_forget_password layout, so callers reach
 * them without their own lookups. A caller gets an instance from one of the two inflate methods,
 * which build the view tree and hand it to bind, or from bind directly on a tree built elsewhere.
 * bind fetches each required view by id and fails with a NullPointerException naming the first id
 * it cannot find. Otherwise it passes every view to the private constructor, and the instance then
 * only exposes those fixed references.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final CommonButton btnNext;

  @NonNull
  public final BLEditText etCode;

  @NonNull
  public final BLEditText etPhone;

  @NonNull
  public final ImageView ivAreaCode;

  @NonNull
  public final LinearLayout llAreaCode;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so main and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvTitle1;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetCode, @NonNull CommonButton btnNext, @NonNull BLEditText etCode,
      @NonNull BLEditText etPhone, @NonNull ImageView ivAreaCode,
      @NonNull LinearLayout llAreaCode, @NonNull LinearLayout main, @NonNull TextView tvAreaCode,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivAreaCode = ivAreaCode;
    this.llAreaCode = llAreaCode;
    this.main = main;
    this.tvAreaCode = tvAreaCode;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with a null parent and no attaching, so the root's layout params from
    // the layout file are not applied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching always off and adds the view afterwards, so the parent, when given,
    // only supplies layout params during inflation. Passing attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before searching and breaks out of this labeled block if the view is
    // absent, so control falls to the throw below with id still naming that view. When several
    // views are missing, the order of the lookups decides which one is reported.
    missingId: {
      id = R.id.btnGetCode;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnNext;
      CommonButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etCode;
      BLEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      BLEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivAreaCode;
      ImageView ivAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (ivAreaCode == null) {
        break missingId;
      }

      id = R.id.llAreaCode;
      LinearLayout llAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llAreaCode == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged; the cast throws ClassCastException if the
      // root is not a LinearLayout, before any later lookup runs.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is passed twice, once as rootView
      // and once as main.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnGetCode, btnNext, etCode,
          etPhone, ivAreaCode, llAreaCode, main, tvAreaCode, tvTitle1);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry; for example,
    // a missing etCode gives a message ending in id/etCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

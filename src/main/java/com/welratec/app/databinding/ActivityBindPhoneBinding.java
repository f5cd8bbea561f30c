/*
 * Maps the activity_bind_phone layout, rooted in a LinearLayout, to ten typed view fields. inflate
 * creates the view tree and passes its root to bind. bind resolves eight required child views by
 * ID in a fixed order, takes the root itself as main, and only then calls the private constructor,
 * so every field of a returned binding is non-null. getRoot and main both return the root view.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final CommonButton btnSubmit;

  @NonNull
  public final BLEditText etCode;

  @NonNull
  public final BLEditText etPhone;

  @NonNull
  public final ImageView ivAreaCode;

  @NonNull
  public final LinearLayout llAreaCode;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitles;

  /**
   * Private, so an instance is built only through bind, or through inflate, which ends in bind. By
   * then each argument has already been found and null-checked.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetCode,
      @NonNull CommonButton btnSubmit, @NonNull BLEditText etCode, @NonNull BLEditText etPhone,
      @NonNull ImageView ivAreaCode, @NonNull LinearLayout llAreaCode, @NonNull LinearLayout main,
      @NonNull TextView tvAreaCode, @NonNull TextView tvMessage, @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivAreaCode = ivAreaCode;
    this.llAreaCode = llAreaCode;
    this.main = main;
    this.tvAreaCode = tvAreaCode;
    this.tvMessage = tvMessage;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root is
    // detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here only shapes the root's layout parameters. The attach flag is handled
    // by the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the declared order and stop at the first null. If etPhone is missing, the
    // four checks before it pass, id is set to R.id.etPhone, and the break skips ivAreaCode
    // through tvTitles.
    missingId: {
      id = R.id.btnGetCode;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      CommonButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      // The root doubles as main, so no search is made. A root that is not a LinearLayout throws
      // ClassCastException here rather than NullPointerException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitles;
      TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((LinearLayout) rootView, btnGetCode, btnSubmit, etCode,
          etPhone, ivAreaCode, llAreaCode, main, tvAreaCode, tvMessage, tvTitles);
    }
    // getResourceName gives the package:type/name form of the ID, for example
    // com.welratec.app:id/etPhone when the phone field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null promise of bind: a caller either gets a complete binding or
    // an exception that names the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

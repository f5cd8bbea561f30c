/*
 * Binds the views of the activity_wx_bind_phone layout: a LinearLayout root with a TitleBar, phone
 * and code BLEditText fields, an area-code row made of a LinearLayout, an ImageView and a
 * TextView, a CheckedImageView, an agreement TextView, a get-code TextView and a CommonButton.
 * inflate builds the tree and passes it to bind. bind performs twelve lookups in field order and
 * uses the root itself as main. A binding is returned only when all twelve are found; otherwise
 * the first missing id is reported in a NullPointerException.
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
import com.welratec.app.view.CheckedImageView;
import com.welratec.app.view.CommonButton;
import com.welratec.app.view.TitleBar;
import com.noober.background.view.BLEditText;

public final class ActivityWxBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final CommonButton btnSubmit;

  @NonNull
  public final CheckedImageView cbChecked;

  @NonNull
  public final BLEditText etCode;

  @NonNull
  public final BLEditText etPhone;

  @NonNull
  public final ImageView ivAreaCode;

  /**
   * The area-code row is bound separately from its ImageView and TextView, so the row and its two
   * children are three distinct required views.
   */
  @NonNull
  public final LinearLayout llAreaCode;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitles;

  private ActivityWxBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetCode,
      @NonNull CommonButton btnSubmit, @NonNull CheckedImageView cbChecked,
      @NonNull BLEditText etCode, @NonNull BLEditText etPhone, @NonNull ImageView ivAreaCode,
      @NonNull LinearLayout llAreaCode, @NonNull LinearLayout main, @NonNull TitleBar titleBar,
      @NonNull TextView tvAgreement, @NonNull TextView tvAreaCode, @NonNull TextView tvMessage,
      @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnSubmit = btnSubmit;
    this.cbChecked = cbChecked;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivAreaCode = ivAreaCode;
    this.llAreaCode = llAreaCode;
    this.main = main;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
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
  public static ActivityWxBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done by addView below, so
    // attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_wx_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break out of this block leaves id naming the view
    // that failed. Checking stops at the first failure, so when, say, etPhone and tvAgreement are
    // both missing, only etPhone is reported.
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

      id = R.id.cbChecked;
      CheckedImageView cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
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

      // The root becomes main by cast, not lookup; a root that is not a LinearLayout throws
      // ClassCastException here, after the seven lookups before it have already succeeded.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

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

      // The root is passed twice, once as rootView and once as main, so getRoot and main return
      // the same view.
      return new ActivityWxBindPhoneBinding((LinearLayout) rootView, btnGetCode, btnSubmit,
          cbChecked, etCode, etPhone, ivAreaCode, llAreaCode, main, titleBar, tvAgreement, tvAreaCode,
          tvMessage, tvTitles);
    }
    // If llAreaCode is the first view not found, the message is "Missing required view with ID: "
    // followed by the package name and ":id/llAreaCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

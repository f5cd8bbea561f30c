/*
 * Binds the views of the activity_verify_phone layout: a LinearLayout root with a BLEditText for
 * the code, a TextView used as a get-code button, a CommonButton for submitting and two TextViews.
 * inflate builds the tree and hands it to bind, which looks up each child by id. The result is
 * either a binding with every field set or a NullPointerException naming the first id that was not
 * found.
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
import com.noober.background.view.BLEditText;

public final class ActivityVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final CommonButton btnSubmit;

  @NonNull
  public final BLEditText etCode;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitles;

  private ActivityVerifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetCode,
      @NonNull CommonButton btnSubmit, @NonNull BLEditText etCode, @NonNull LinearLayout main,
      @NonNull TextView tvMessage, @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.main = main;
    this.tvMessage = tvMessage;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params come from the root's attributes; attaching, if
    // asked for, happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves id set to the view
    // that was missing; the checks stop at the first miss.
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

      // Cast instead of a lookup because the root is itself the main view; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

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

      return new ActivityVerifyPhoneBinding((LinearLayout) rootView, btnGetCode, btnSubmit, etCode,
          main, tvMessage, tvTitles);
    }
    // If etCode is absent, id still holds R.id.etCode, and the message ends with the package name
    // followed by ":id/etCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

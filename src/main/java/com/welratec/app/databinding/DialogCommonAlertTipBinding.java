/*
 * Keeps typed references to the icon, texts and confirm button of one inflated layout, with its
 * LinearLayout root. Instances are built only through bind, which both inflate overloads call, so
 * a layout lacking any of the four ids fails there rather than later at a field access.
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

/**
 * Binds R.layout.dialog_common_alert_tip, the icon, title, message and confirm button of
 * CommonAlertTipDialog.
 */
public final class DialogCommonAlertTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonAlertTipBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnConfirm, @NonNull ImageView ivTip, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivTip = ivTip;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonAlertTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the layout_ attributes written on the root, so the container
    // that later receives it decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonAlertTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_alert_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonAlertTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so leaving through break keeps the id of the failed view;
    // if ivTip is absent, btnConfirm has passed and the error names ivTip.
    missingId: {
      id = R.id.btnConfirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommonAlertTipBinding((LinearLayout) rootView, btnConfirm, ivTip, tvMessage,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name; the
    // NullPointerException then reaches whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_meal_pay layout to typed fields. Its LinearLayout root holds a CommonButton and
 * a close ImageView, the llAlipay and llWechat rows with the CheckedImageView views rbAlipay and
 * rbWechat, and the tvAmount and tvCount text views. inflate creates the view tree and delegates
 * to bind, which resolves all eight children in a fixed order. bind either returns a complete
 * instance or throws naming the first missing ID.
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

/**
 * Each public field is non-null by construction, because bind refuses to create an instance while
 * any child is missing.
 */
public final class DialogMealPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final CheckedImageView rbAlipay;

  @NonNull
  public final CheckedImageView rbWechat;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  private DialogMealPayBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnConfirm,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWechat,
      @NonNull CheckedImageView rbAlipay, @NonNull CheckedImageView rbWechat,
      @NonNull TextView tvAmount, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMealPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMealPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached solely by the addView call below,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_meal_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMealPayBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in sequence. One missing view ends the block immediately, so later IDs are
    // neither checked nor reported.
    missingId: {
      id = R.id.btnConfirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAlipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      // rbAlipay and rbWechat are typed as CheckedImageView, so the layout must declare that class
      // for these IDs or the assignment fails with a ClassCastException.
      id = R.id.rbAlipay;
      CheckedImageView rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rbWechat;
      CheckedImageView rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new DialogMealPayBinding((LinearLayout) rootView, btnConfirm, ivClose, llAlipay,
          llWechat, rbAlipay, rbWechat, tvAmount, tvCount);
    }
    // id holds the ID of the failed lookup, converted here to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

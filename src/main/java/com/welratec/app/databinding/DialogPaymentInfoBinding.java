/*
 * Exposes the six views of one inflated payee form as typed fields: a next button, three EditText
 * inputs, a close icon and a RelativeLayout row, all under a LinearLayout root. Either inflate
 * overload or a direct bind call produces an instance, and every route passes through bind, which
 * refuses a tree lacking any of the six ids.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.CommonButton;

/**
 * Binds R.layout.dialog_payment_info, the payee form of PaymentInfoDialog; rlAccountSettings opens
 * the bank picker.
 */
public final class DialogPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnNext;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBankNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlAccountSettings;

  /**
   * Only bind calls this, once each lookup has succeeded, so none of the six fields is null.
   */
  private DialogPaymentInfoBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnNext,
      @NonNull EditText etBankName, @NonNull EditText etBankNumber, @NonNull EditText etName,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlAccountSettings) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etBankName = etBankName;
    this.etBankNumber = etBankNumber;
    this.etName = etName;
    this.ivClose = ivClose;
    this.rlAccountSettings = rlAccountSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attachToParent false, the root still gets layout params made by that
    // parent; with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run from btnNext through rlAccountSettings; id is set before each, so a break
    // leaves the first missing one in id, e.g. R.id.etName when both bank fields are present but
    // the name field is not.
    missingId: {
      id = R.id.btnNext;
      CommonButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etBankNumber;
      EditText etBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBankNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlAccountSettings;
      RelativeLayout rlAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSettings == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new DialogPaymentInfoBinding((LinearLayout) rootView, btnNext, etBankName,
          etBankNumber, etName, ivClose, rlAccountSettings);
    }
    // getResourceName gives the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

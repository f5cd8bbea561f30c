/*
 * Gives typed access to the dialog_meal_recharge_confirm layout: a pay CommonButton, an EditText
 * and an amount TextView under a LinearLayout root. The inflate path and direct bind calls share
 * the same lookup, which succeeds only when all three IDs are present.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.CommonButton;

public final class DialogMealRechargeConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnPay;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final TextView tvAmount;

  private DialogMealRechargeConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnPay, @NonNull EditText etCount, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.etCount = etCount;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMealRechargeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMealRechargeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not left to the inflater. addView below does it, and it assumes parent is
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_meal_recharge_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMealRechargeConfirmBinding bind(@NonNull View rootView) {
    int id;
    // If btnPay and etCount are found but tvAmount is not, id ends as R.id.tvAmount and the error
    // names that view.
    missingId: {
      id = R.id.btnPay;
      CommonButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.etCount;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout.
      return new DialogMealRechargeConfirmBinding((LinearLayout) rootView, btnPay, etCount,
          tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

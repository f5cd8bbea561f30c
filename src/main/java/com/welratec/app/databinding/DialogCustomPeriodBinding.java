/*
 * Gives typed access to one inflated layout holding cancel and confirm text buttons and two
 * OptionWheelLayout wheels, under a LinearLayout root. Callers get an instance from either inflate
 * overload or from bind on an existing view; all routes end in bind, which refuses a tree missing
 * any of the four ids.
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
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

/**
 * Binds R.layout.dialog_custom_period, the two linked option wheels of CustomPeriodPicker and
 * CustomPeriodPicker1.
 */
public final class DialogCustomPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final OptionWheelLayout selectDay;

  @NonNull
  public final OptionWheelLayout selectPeriod;

  private DialogCustomPeriodBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull OptionWheelLayout selectDay,
      @NonNull OptionWheelLayout selectPeriod) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.selectDay = selectDay;
    this.selectPeriod = selectPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params even when not attached; attachToParent
    // true with no parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_custom_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomPeriodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go btnCancel, btnConfirm, selectDay, selectPeriod; because id is reassigned before
    // each, a break carries the first missing id, e.g. R.id.selectDay when both buttons exist but
    // that wheel does not.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.selectDay;
      OptionWheelLayout selectDay = ViewBindings.findChildViewById(rootView, id);
      if (selectDay == null) {
        break missingId;
      }

      id = R.id.selectPeriod;
      OptionWheelLayout selectPeriod = ViewBindings.findChildViewById(rootView, id);
      if (selectPeriod == null) {
        break missingId;
      }

      return new DialogCustomPeriodBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          selectDay, selectPeriod);
    }
    // Resolves the id to its resource name so the failure says which view is absent rather than
    // giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

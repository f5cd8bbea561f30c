/*
 * Binds the activity_pay_result layout, whose text views show content, a date, an amount, a
 * payment type and a currency label. inflate builds the tree and passes it to bind, which checks
 * the required text views in order and either builds the binding or throws a NullPointerException
 * naming the first one missing. The root itself is exposed as main.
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

/**
 * Every field is final and refers to one view in the tree that getRoot returns.
 */
public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRMB;

  private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvPayMoney,
      @NonNull TextView tvPayType, @NonNull TextView tvRMB) {
    this.rootView = rootView;
    this.main = main;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvPayMoney = tvPayMoney;
    this.tvPayType = tvPayType;
    this.tvRMB = tvRMB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it without attaching; addView
    // then attaches when asked.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Placed before any id is assigned; this is allowed because no break can happen until id has
      // been set by a lookup. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvRMB;
      TextView tvRMB = ViewBindings.findChildViewById(rootView, id);
      if (tvRMB == null) {
        break missingId;
      }

      // Reached only when all five text views were found.
      return new ActivityPayResultBinding((LinearLayout) rootView, main, tvContent, tvDate,
          tvPayMoney, tvPayType, tvRMB);
    }
    // If tvDate and tvRMB were both absent, the search stops at tvDate, so only tvDate appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

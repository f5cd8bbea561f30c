/*
 * Gives typed access to the activity_meal_recharge layout: a recharge button, a RecyclerView, and
 * text views for a notice, a recharge tip and a ticket count. inflate builds the view tree and
 * forwards it to bind, which finds each required child in a fixed order and either constructs the
 * binding or throws a NullPointerException naming the first child not found. The root is also
 * exposed as main.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.CommonButton;

/**
 * Each field is set once by the constructor and refers to a view inside the tree returned by
 * getRoot.
 */
public final class ActivityMealRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnRecharge;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvRechargeTip;

  @NonNull
  public final TextView tvTicketCount;

  /**
   * Reachable only from bind, which supplies views already found to be present.
   */
  private ActivityMealRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnRecharge, @NonNull RecyclerView mRecyclerView,
      @NonNull LinearLayout main, @NonNull TextView tvNotice, @NonNull TextView tvNoticeTitle,
      @NonNull TextView tvRechargeTip, @NonNull TextView tvTicketCount) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.mRecyclerView = mRecyclerView;
    this.main = main;
    this.tvNotice = tvNotice;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvRechargeTip = tvRechargeTip;
    this.tvTicketCount = tvTicketCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but never attaches here; attaching is handled
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meal_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMealRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Assigning id before the search means a failed lookup leaves id naming the view that was
      // not found.
      id = R.id.btnRecharge;
      CommonButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The root itself serves as main; a non-LinearLayout root makes this cast throw
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvRechargeTip;
      TextView tvRechargeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTip == null) {
        break missingId;
      }

      id = R.id.tvTicketCount;
      TextView tvTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCount == null) {
        break missingId;
      }

      // Reached only when all six looked-up views were present.
      return new ActivityMealRechargeBinding((LinearLayout) rootView, btnRecharge, mRecyclerView,
          main, tvNotice, tvNoticeTitle, tvRechargeTip, tvTicketCount);
    }
    // If mRecyclerView were absent, id still holds R.id.mRecyclerView and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

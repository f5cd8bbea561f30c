/*
 * Binds the activity_gift_meal_ticket layout to five typed view fields: btnSend, etCount, tvNotice
 * and tvNoticeTitle are found by id, and main is the root itself. inflate builds the tree, either
 * detached or added to a given parent, and hands it to bind. bind throws a NullPointerException
 * carrying the resource name of the first view it cannot find.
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

public final class ActivityGiftMealTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnSend;

  @NonNull
  public final BLEditText etCount;

  /**
   * Same object as the private root returned by getRoot, because bind assigns the cast root view
   * here rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeTitle;

  private ActivityGiftMealTicketBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnSend, @NonNull BLEditText etCount, @NonNull LinearLayout main,
      @NonNull TextView tvNotice, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etCount = etCount;
    this.main = main;
    this.tvNotice = tvNotice;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftMealTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftMealTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params during inflation. The view is attached by
    // the explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gift_meal_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftMealTicketBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null result at any step breaks to the throw with id still holding that step's id. For
    // example, if etCount is absent, tvNotice and tvNoticeTitle are never searched and the message
    // names etCount.
    missingId: {
      id = R.id.btnSend;
      CommonButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etCount;
      BLEditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      // Casting the root leaves id untouched, so a root of another class fails with
      // ClassCastException rather than the missing-view message.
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

      return new ActivityGiftMealTicketBinding((LinearLayout) rootView, btnSend, etCount, main,
          tvNotice, tvNoticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

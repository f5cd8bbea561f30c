/*
 * Binds the activity_aiquestion_list layout: the LinearLayout root as main, plus two children
 * found by id, one of them a LinearLayout and one a Button. bind returns a binding only when both
 * ids resolve, and otherwise throws a NullPointerException naming the missing id.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

public final class ActivityAiquestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so the view with this id must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout main;

  private ActivityAiquestionListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAdd, @NonNull Button btnConfirm, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnConfirm = btnConfirm;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiquestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiquestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, and attachment happens by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aiquestion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiquestionListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnAdd;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root itself is main. bind needs a LinearLayout root, or this cast throws
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityAiquestionListBinding((LinearLayout) rootView, btnAdd, btnConfirm, main);
    }
    // Only reached through a break. If btnAdd is absent, btnConfirm is never looked up and the
    // message names btnAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated activity_report layout, a LinearLayout root holding a TitleBar and six
 * RelativeLayout rows rlReprot1 to rlReprot6, and exposes each view as a final field. The inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id and
 * throws at the first one it cannot find, so a returned binding has every field set. The root is
 * kept twice: privately as rootView for getRoot, and publicly as main.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.TitleBar;

/**
 * Binding class for R.layout.activity_report.
 * 举报页面的绑定类
 */
public final class ActivityReportBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;
  /**
   * Same object as rootView, because bind assigns both from the one root.
   */
  @NonNull public final LinearLayout main;
  @NonNull public final RelativeLayout rlReprot1;
  @NonNull public final RelativeLayout rlReprot2;
  @NonNull public final RelativeLayout rlReprot3;
  @NonNull public final RelativeLayout rlReprot4;
  @NonNull public final RelativeLayout rlReprot5;
  @NonNull public final RelativeLayout rlReprot6;
  @NonNull public final TitleBar titleBar;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull RelativeLayout rlReprot1, @NonNull RelativeLayout rlReprot2,
      @NonNull RelativeLayout rlReprot3, @NonNull RelativeLayout rlReprot4,
      @NonNull RelativeLayout rlReprot5, @NonNull RelativeLayout rlReprot6,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.main = main;
    this.rlReprot1 = rlReprot1;
    this.rlReprot2 = rlReprot2;
    this.rlReprot3 = rlReprot3;
    this.rlReprot4 = rlReprot4;
    this.rlReprot5 = rlReprot5;
    this.rlReprot6 = rlReprot6;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params, and attachToParent is false, so
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflating with true returns the parent
    // instead of the layout root, and bind needs the layout root. The root is added by hand below
    // instead.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just
    // searched, which lets the code after it name the missing view. On success the method returns
    // from inside the block.
    missingId: {
      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rlReprot1;
      RelativeLayout rlReprot1 = ViewBindings.findChildViewById(rootView, id);
      if (rlReprot1 == null) {
        break missingId;
      }

      id = R.id.rlReprot2;
      RelativeLayout rlReprot2 = ViewBindings.findChildViewById(rootView, id);
      if (rlReprot2 == null) {
        break missingId;
      }

      id = R.id.rlReprot3;
      RelativeLayout rlReprot3 = ViewBindings.findChildViewById(rootView, id);
      if (rlReprot3 == null) {
        break missingId;
      }

      id = R.id.rlReprot4;
      RelativeLayout rlReprot4 = ViewBindings.findChildViewById(rootView, id);
      if (rlReprot4 == null) {
        break missingId;
      }

      id = R.id.rlReprot5;
      RelativeLayout rlReprot5 = ViewBindings.findChildViewById(rootView, id);
      if (rlReprot5 == null) {
        break missingId;
      }

      id = R.id.rlReprot6;
      RelativeLayout rlReprot6 = ViewBindings.findChildViewById(rootView, id);
      if (rlReprot6 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityReportBinding((LinearLayout) rootView, main, rlReprot1, rlReprot2, rlReprot3,
          rlReprot4, rlReprot5, rlReprot6, titleBar);
    }
    // Example: if rlReprot1 and rlReprot2 are found but rlReprot3 is not, id is R.id.rlReprot3
    // here. The message ends with that id's resource name, and rlReprot4 onward are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

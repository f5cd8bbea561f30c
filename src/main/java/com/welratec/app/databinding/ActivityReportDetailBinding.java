/*
 * Binds the activity_report_detail layout: a LinearLayout root, exposed as rootView through
 * getRoot and also as main, plus one required TitleBar. inflate builds the tree without attaching
 * it, adds it to the parent if asked, then calls bind, which throws if the TitleBar is absent.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.TitleBar;

/**
 * Binding class for R.layout.activity_report_detail.
 * 举报详情页面的绑定类
 */
public final class ActivityReportDetailBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;
  @NonNull public final LinearLayout main;
  @NonNull public final TitleBar titleBar;

  private ActivityReportDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.main = main;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value. With true the parent would
    // come back instead, and bind would search and cast the parent.
    View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout main = (LinearLayout) rootView;

      // titleBar is the only looked-up view, so when the block is left early id is R.id.titleBar,
      // and the exception message carries that resource name.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityReportDetailBinding((LinearLayout) rootView, main, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

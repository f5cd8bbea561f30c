/*
 * Binds the activity_report_submit layout. It holds a description BLEditText, a RecyclerView of
 * images, two count TextViews, a submit CommonButton and a TitleBar kept in tvTitles. Callers
 * inflate or bind once and then reach the views through the final fields. getRoot returns the
 * LinearLayout root, which is also exposed as main. bind checks each required view in field order
 * and throws on the first one it cannot find.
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
import com.welratec.app.view.TitleBar;
import com.noober.background.view.BLEditText;

/**
 * Binding class for R.layout.activity_report_submit.
 * 举报提交页面的绑定类
 */
public final class ActivityReportSubmitBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;
  @NonNull public final CommonButton btnSubmit;
  @NonNull public final BLEditText etDescription;
  @NonNull public final LinearLayout main;
  @NonNull public final RecyclerView rvImages;
  @NonNull public final TextView tvCharCount;
  @NonNull public final TextView tvImageCount;
  /**
   * The view under R.id.tvTitles must be a TitleBar. findChildViewById's result is cast to the
   * declared type, so any other view class there throws ClassCastException in bind.
   */
  @NonNull public final TitleBar tvTitles;

  private ActivityReportSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnSubmit, @NonNull BLEditText etDescription,
      @NonNull LinearLayout main, @NonNull RecyclerView rvImages, @NonNull TextView tvCharCount,
      @NonNull TextView tvImageCount, @NonNull TitleBar tvTitles) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.main = main;
    this.rvImages = rvImages;
    this.tvCharCount = tvCharCount;
    this.tvImageCount = tvImageCount;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view. Attaching through the inflater would
    // return the parent, which bind would then treat as the root.
    View root = inflater.inflate(R.layout.activity_report_submit, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, where parent must be non-null. The one-argument
      // inflate never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSubmitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmit;
      CommonButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etDescription;
      BLEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      // The root needs no search, so main is taken between the etDescription and rvImages checks
      // and can never trigger the missing-id path. The cast throws ClassCastException if the root
      // is another ViewGroup type.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvCharCount;
      TextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvTitles;
      TitleBar tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      return new ActivityReportSubmitBinding((LinearLayout) rootView, btnSubmit, etDescription,
          main, rvImages, tvCharCount, tvImageCount, tvTitles);
    }
    // Example: with btnSubmit present but etDescription missing, id still equals
    // R.id.etDescription, so getResourceName gives that view's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

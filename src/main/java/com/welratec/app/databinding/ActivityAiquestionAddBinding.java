/*
 * Binds the activity_aiquestion_add layout: a submit Button, two EditTexts, a scroll view, a
 * TitleBar and two TextViews found by id, plus the LinearLayout root as main. The TitleBar and the
 * scroll view are found the same way as the plain widgets. Creation flows from inflate to bind to
 * the private constructor. bind stops at the first id it cannot resolve and throws a
 * NullPointerException with that id's resource name, so a returned binding has no null fields.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.TitleBar;
import com.qmuiteam.qmui.widget.QMUIWrapContentScrollView;

public final class ActivityAiquestionAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final QMUIWrapContentScrollView scrollview;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvTitleNum;

  /**
   * Reached only from bind once every view has been found. Arguments are stored as given.
   */
  private ActivityAiquestionAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull LinearLayout main,
      @NonNull QMUIWrapContentScrollView scrollview, @NonNull TitleBar titleBar,
      @NonNull TextView tvContentNum, @NonNull TextView tvTitleNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.main = main;
    this.scrollview = scrollview;
    this.titleBar = titleBar;
    this.tvContentNum = tvContentNum;
    this.tvTitleNum = tvTitleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiquestionAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiquestionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind expects. The parent, if
    // any, only supplies layout params until the root is added below.
    View root = inflater.inflate(R.layout.activity_aiquestion_add, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiquestionAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // main is the root cast to LinearLayout, not a looked-up child. Any other root class makes
      // this throw ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      // scrollview is looked up before titleBar, so when both are missing the error names
      // scrollview.
      id = R.id.scrollview;
      QMUIWrapContentScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContentNum;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tvTitleNum;
      TextView tvTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNum == null) {
        break missingId;
      }

      // The root is cast again, so the first argument and main refer to one object.
      return new ActivityAiquestionAddBinding((LinearLayout) rootView, btnSubmit, etContent, etTitle,
          main, scrollview, titleBar, tvContentNum, tvTitleNum);
    }
    // id keeps the failing lookup. For example, a layout lacking etTitle stops the search there
    // and reports etTitle, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

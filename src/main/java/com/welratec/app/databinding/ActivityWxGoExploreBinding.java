/*
 * Binds the views of the activity_wx_go_explore layout: a LinearLayout root with a BLEditText for
 * a name, two BLLinearLayout rows, two ImageViews, an age BLTextView, two text views and a
 * CommonButton. inflate builds the tree and hands it to bind, which looks up nine children by id
 * and takes the root as main. Java ids are case-sensitive, so ivWoMen and ivWomen are separate
 * R.id fields, separate lookups and separate required views. Any missing child stops bind with a
 * NullPointerException naming it.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.CommonButton;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityWxGoExploreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnSubmit;

  @NonNull
  public final BLEditText etName;

  @NonNull
  public final ImageView ivWoMen;

  @NonNull
  public final ImageView ivWomen;

  @NonNull
  public final BLLinearLayout llMan;

  @NonNull
  public final BLLinearLayout llWoMan;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final BLTextView tvAge;

  @NonNull
  public final BLTextView tvMan;

  /**
   * Unlike tvMan, which is a BLTextView, tvWomen is a plain TextView, so code using the two
   * together can only rely on what TextView provides.
   */
  @NonNull
  public final TextView tvWomen;

  private ActivityWxGoExploreBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnSubmit, @NonNull BLEditText etName, @NonNull ImageView ivWoMen,
      @NonNull ImageView ivWomen, @NonNull BLLinearLayout llMan, @NonNull BLLinearLayout llWoMan,
      @NonNull LinearLayout main, @NonNull BLTextView tvAge, @NonNull BLTextView tvMan,
      @NonNull TextView tvWomen) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etName = etName;
    this.ivWoMen = ivWoMen;
    this.ivWomen = ivWomen;
    this.llMan = llMan;
    this.llWoMan = llWoMan;
    this.main = main;
    this.tvAge = tvAge;
    this.tvMan = tvMan;
    this.tvWomen = tvWomen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxGoExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxGoExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches, so a null parent with
    // attachToParent true fails.
    View root = inflater.inflate(R.layout.activity_wx_go_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxGoExploreBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so a break leaves id naming the missing view; the
    // checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.btnSubmit;
      CommonButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etName;
      BLEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivWoMen;
      ImageView ivWoMen = ViewBindings.findChildViewById(rootView, id);
      if (ivWoMen == null) {
        break missingId;
      }

      // A second lookup with its own id: a layout that has only ivWoMen still fails here.
      id = R.id.ivWomen;
      ImageView ivWomen = ViewBindings.findChildViewById(rootView, id);
      if (ivWomen == null) {
        break missingId;
      }

      id = R.id.llMan;
      BLLinearLayout llMan = ViewBindings.findChildViewById(rootView, id);
      if (llMan == null) {
        break missingId;
      }

      id = R.id.llWoMan;
      BLLinearLayout llWoMan = ViewBindings.findChildViewById(rootView, id);
      if (llWoMan == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root is the main view; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvAge;
      BLTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvMan;
      BLTextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tvWomen;
      TextView tvWomen = ViewBindings.findChildViewById(rootView, id);
      if (tvWomen == null) {
        break missingId;
      }

      return new ActivityWxGoExploreBinding((LinearLayout) rootView, btnSubmit, etName, ivWoMen,
          ivWomen, llMan, llWoMan, main, tvAge, tvMan, tvWomen);
    }
    // If ivWomen is the first view not found, the message ends with the package name followed by
    // ":id/ivWomen", which tells it apart from ivWoMen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

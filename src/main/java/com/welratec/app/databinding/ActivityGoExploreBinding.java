/*
 * Gives typed access to ten views of the activity_go_explore layout: nine are found by id and one
 * is the root itself. The inflate overloads create the tree and delegate to bind. bind fetches
 * btnSubmit, etName, ivWoMen, ivWomen, llMan, llWoMan, tvAge, tvMan and tvWomen in that fixed
 * order, stops at the first one absent and reports its resource name in a NullPointerException.
 * Only a fully resolved set reaches the private constructor, so every public field of a returned
 * instance is non-null.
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

public final class ActivityGoExploreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnSubmit;

  @NonNull
  public final BLEditText etName;

  /**
   * ivWoMen and ivWomen come from two separate ids, R.id.ivWoMen and R.id.ivWomen, and each is
   * looked up on its own, so both must exist in the layout.
   */
  @NonNull
  public final ImageView ivWoMen;

  @NonNull
  public final ImageView ivWomen;

  /**
   * Typed as BLLinearLayout rather than LinearLayout, so callers get that class's API without
   * casting; a view with this id but of another class fails with ClassCastException at its
   * assignment in bind.
   */
  @NonNull
  public final BLLinearLayout llMan;

  @NonNull
  public final BLLinearLayout llWoMan;

  /**
   * The root LinearLayout itself, the same object getRoot() returns, not a child found by id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final BLTextView tvAge;

  @NonNull
  public final BLTextView tvMan;

  @NonNull
  public final TextView tvWomen;

  private ActivityGoExploreBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGoExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by the inflater, so attachToParent
    // true needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_go_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoExploreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores its id first, so a break lands on the throw with the right id. For example,
    // if llMan is missing, the message names llMan and llWoMan, tvAge, tvMan and tvWomen are never
    // searched.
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

      // No search and no change to id; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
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

      return new ActivityGoExploreBinding((LinearLayout) rootView, btnSubmit, etName, ivWoMen,
          ivWomen, llMan, llWoMan, main, tvAge, tvMan, tvWomen);
    }
    // getResourceName gives the full name, such as package:id/tvAge when tvAge is missing, which
    // makes the message name the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

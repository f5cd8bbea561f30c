/*
 * Holds direct references to the views of the activity_preview_information layout, so callers
 * reach each child without their own id lookups. Instances come only from bind: the inflate
 * overloads inflate the layout and pass the new root to bind, and bind can also be called on a
 * tree that is already inflated. bind looks up each required child in a fixed order and either
 * returns an object with every field set or throws, naming the first id it could not find. The
 * root must be a LinearLayout, and getRoot and the main field return that same object.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityPreviewInformationBinding implements ViewBinding {
  /**
   * Same object as the public main field. It is kept private and exposed through getRoot, which is
   * what the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerIntro;

  /**
   * flowlayout and flowlayout1 are bound from two separate ids, so they are two distinct
   * TagFlowLayout children, not aliases of one view.
   */
  @NonNull
  public final TagFlowLayout flowlayout;

  @NonNull
  public final TagFlowLayout flowlayout1;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final BLLinearLayout layerRedV;

  @NonNull
  public final LinearLayout llBasicInfo;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llInfoPhoto1;

  @NonNull
  public final LinearLayout llInfoPhoto2;

  @NonNull
  public final LinearLayout llInterestTags;

  @NonNull
  public final LinearLayout llName;

  /**
   * main is not looked up by id. bind casts the root itself into it, so it cannot be the cause of
   * the missing-view error.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final BLTextView tvHeight;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final BLTextView tvName;

  @NonNull
  public final BLTextView tvRedv;

  @NonNull
  public final BLTextView tvScoring;

  /**
   * Private, and called only from bind after every lookup has returned a view, so none of the
   * NonNull fields can hold null.
   */
  private ActivityPreviewInformationBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerIntro, @NonNull TagFlowLayout flowlayout,
      @NonNull TagFlowLayout flowlayout1, @NonNull ImageView ivPhoto,
      @NonNull BLLinearLayout layerRedV, @NonNull LinearLayout llBasicInfo,
      @NonNull LinearLayout llHeight, @NonNull LinearLayout llInfoPhoto1,
      @NonNull LinearLayout llInfoPhoto2, @NonNull LinearLayout llInterestTags,
      @NonNull LinearLayout llName, @NonNull LinearLayout main, @NonNull RelativeLayout rlPhoto,
      @NonNull BLTextView tvHeight, @NonNull TextView tvIntro, @NonNull BLTextView tvName,
      @NonNull BLTextView tvRedv, @NonNull BLTextView tvScoring) {
    // Each field is final and set once. Later changes to the view tree, such as removing or
    // replacing a child, do not update these references.
    this.rootView = rootView;
    this.dividerIntro = dividerIntro;
    this.flowlayout = flowlayout;
    this.flowlayout1 = flowlayout1;
    this.ivPhoto = ivPhoto;
    this.layerRedV = layerRedV;
    this.llBasicInfo = llBasicInfo;
    this.llHeight = llHeight;
    this.llInfoPhoto1 = llInfoPhoto1;
    this.llInfoPhoto2 = llInfoPhoto2;
    this.llInterestTags = llInterestTags;
    this.llName = llName;
    this.main = main;
    this.rlPhoto = rlPhoto;
    this.tvHeight = tvHeight;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvRedv = tvRedv;
    this.tvScoring = tvScoring;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater does not turn the layout root's layout_*
    // attributes into LayoutParams. The view is also left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller wants attaching, so inflate returns the layout
    // root itself rather than the parent. The parent, when given, still supplies the LayoutParams
    // type for the root.
    View root = inflater.inflate(R.layout.activity_preview_information, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or addView throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is absent the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewInformationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    missingId: {
      id = R.id.dividerIntro;
      // findChildViewById searches below rootView and returns null when no view has the id. A view
      // that has the id but is of an incompatible class throws ClassCastException at this
      // assignment instead of reaching the missing-view error.
      View dividerIntro = ViewBindings.findChildViewById(rootView, id);
      if (dividerIntro == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      TagFlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.flowlayout1;
      TagFlowLayout flowlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout1 == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layerRedV;
      BLLinearLayout layerRedV = ViewBindings.findChildViewById(rootView, id);
      if (layerRedV == null) {
        break missingId;
      }

      id = R.id.llBasicInfo;
      LinearLayout llBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBasicInfo == null) {
        break missingId;
      }

      id = R.id.llHeight;
      LinearLayout llHeight = ViewBindings.findChildViewById(rootView, id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.llInfoPhoto1;
      LinearLayout llInfoPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (llInfoPhoto1 == null) {
        break missingId;
      }

      id = R.id.llInfoPhoto2;
      LinearLayout llInfoPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (llInfoPhoto2 == null) {
        break missingId;
      }

      id = R.id.llInterestTags;
      LinearLayout llInterestTags = ViewBindings.findChildViewById(rootView, id);
      if (llInterestTags == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException, but only after the
      // lookups above it have all succeeded.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rlPhoto;
      RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      BLTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvName;
      BLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRedv;
      BLTextView tvRedv = ViewBindings.findChildViewById(rootView, id);
      if (tvRedv == null) {
        break missingId;
      }

      id = R.id.tvScoring;
      BLTextView tvScoring = ViewBindings.findChildViewById(rootView, id);
      if (tvScoring == null) {
        break missingId;
      }

      // rootView and main are passed the same LinearLayout. That is why getRoot() == main holds.
      return new ActivityPreviewInformationBinding((LinearLayout) rootView, dividerIntro, flowlayout,
          flowlayout1, ivPhoto, layerRedV, llBasicInfo, llHeight, llInfoPhoto1, llInfoPhoto2,
          llInterestTags, llName, main, rlPhoto, tvHeight, tvIntro, tvName, tvRedv, tvScoring);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if every
    // lookup up to ivPhoto succeeds but ivPhoto is absent, id is R.id.ivPhoto and the message ends
    // in "id/ivPhoto".
    String missingId = rootView.getResources().getResourceName(id);
    // This is raised as NullPointerException, so a caller of inflate receives it the same way as a
    // caller of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

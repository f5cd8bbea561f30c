/*
 * Binds the views of the dialog_guide layout to typed fields so callers reach them without
 * repeated lookups. inflate creates the view tree and passes it to bind. bind looks up each
 * required child by ID in a fixed order, then either returns a fully populated instance or throws
 * naming the first ID not found. The root RelativeLayout is exposed both by getRoot and as idRl.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

/**
 * Holds one reference per bound view, each set once in the private constructor, so instances come
 * only from bind.
 */
public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout idCl;

  @NonNull
  public final RelativeLayout idRl;

  @NonNull
  public final ImageView ivGuide2;

  @NonNull
  public final ImageView ivVector;

  @NonNull
  public final ImageView ivYue;

  @NonNull
  public final AppCompatImageView ivYueTop;

  @NonNull
  public final LinearLayout llYue;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final View vvPlaceholder;

  private DialogGuideBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout idCl,
      @NonNull RelativeLayout idRl, @NonNull ImageView ivGuide2, @NonNull ImageView ivVector,
      @NonNull ImageView ivYue, @NonNull AppCompatImageView ivYueTop,
      @NonNull LinearLayout llYue, @NonNull TextView tvNext, @NonNull TextView tvSub,
      @NonNull View vvPlaceholder) {
    this.rootView = rootView;
    this.idCl = idCl;
    this.idRl = idRl;
    this.ivGuide2 = ivGuide2;
    this.ivVector = ivVector;
    this.ivYue = ivYue;
    this.ivYueTop = ivYueTop;
    this.llYue = llYue;
    this.tvNext = tvNext;
    this.tvSub = tvSub;
    this.vvPlaceholder = vvPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from
    // parent without adding the view. Attaching is then done by addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit. Each step stores its ID in id before the
    // lookup, so a break leaves id pointing at the absent view: if iv_vector is missing, id holds
    // R.id.iv_vector and later lookups never run.
    missingId: {
      id = R.id.id_cl;
      ConstraintLayout idCl = ViewBindings.findChildViewById(rootView, id);
      if (idCl == null) {
        break missingId;
      }

      // idRl is the root view itself rather than a looked-up child, so it and getRoot return the
      // same object. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout idRl = (RelativeLayout) rootView;

      id = R.id.iv_guide_2;
      ImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide2 == null) {
        break missingId;
      }

      id = R.id.iv_vector;
      ImageView ivVector = ViewBindings.findChildViewById(rootView, id);
      if (ivVector == null) {
        break missingId;
      }

      id = R.id.ivYue;
      ImageView ivYue = ViewBindings.findChildViewById(rootView, id);
      if (ivYue == null) {
        break missingId;
      }

      id = R.id.ivYueTop;
      AppCompatImageView ivYueTop = ViewBindings.findChildViewById(rootView, id);
      if (ivYueTop == null) {
        break missingId;
      }

      id = R.id.llYue;
      LinearLayout llYue = ViewBindings.findChildViewById(rootView, id);
      if (llYue == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.vvPlaceholder;
      View vvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vvPlaceholder == null) {
        break missingId;
      }

      return new DialogGuideBinding((RelativeLayout) rootView, idCl, idRl, ivGuide2, ivVector,
          ivYue, ivYueTop, llYue, tvNext, tvSub, vvPlaceholder);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

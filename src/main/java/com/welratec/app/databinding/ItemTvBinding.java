/*
 * Binds the item_tv layout to typed fields: an ImageView and a TextView under a BLLinearLayout
 * root. inflate builds the tree, bind checks both children in order and then builds the instance.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemTvBinding implements ViewBinding {

  private final BLLinearLayout rootView;

  public final ImageView iv;

  public final TextView tv;

  private ItemTvBinding(BLLinearLayout rootView, ImageView iv, TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  public BLLinearLayout getRoot() {
    return rootView;
  }

  public static ItemTvBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTvBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // LayoutParams come from the parent while addView does the attaching; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTvBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Checks iv before tv, so when both are missing the message names only iv.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Root cast throws ClassCastException if the layout root is another type.
      return new ItemTvBinding((BLLinearLayout) rootView, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

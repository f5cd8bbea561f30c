/*
 * Binds the item_tv2 layout to typed fields: one required TextView under a BLLinearLayout root.
 * inflate builds the tree and bind checks the child, then builds the instance.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemTv2Binding implements ViewBinding {

  private final BLLinearLayout rootView;

  public final TextView tv;

  private ItemTv2Binding(BLLinearLayout rootView, TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  public BLLinearLayout getRoot() {
    return rootView;
  }

  public static ItemTv2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTv2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent gives LayoutParams only; addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTv2Binding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Reached by the break only when no child has the id tv; the message then names that id.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a BLLinearLayout.
      return new ItemTv2Binding((BLLinearLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

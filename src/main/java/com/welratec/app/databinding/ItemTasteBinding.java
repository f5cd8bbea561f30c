/*
 * Binds the item_taste layout, a FrameLayout root holding one required TextView, to typed fields.
 * inflate builds the tree and hands the root to bind, which checks the child and builds the
 * instance.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

public final class ItemTasteBinding implements ViewBinding {

  private final FrameLayout rootView;

  /**
   * 兴趣
   */
  public final TextView tvInterest;

  private ItemTasteBinding(FrameLayout rootView, TextView tvInterest) {
    this.rootView = rootView;
    this.tvInterest = tvInterest;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemTasteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTasteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_taste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTasteBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // The one lookup breaks to the throw when tv_interest is absent, naming that id in the
    // message.
    missingId: {
      id = R.id.tv_interest;
      TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemTasteBinding((FrameLayout) rootView, tvInterest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_time_card layout, whose root is a CardView, to typed fields. bind casts the root,
 * checks the single required TextView, and builds the instance; inflate feeds it the freshly built
 * tree.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

public final class ItemTimeCardBinding implements ViewBinding {

  private final CardView rootView;

  /**
   * Same object as rootView: bind takes it from the root cast, not from an id lookup.
   */
  public final CardView cardView;

  /**
   * 日期
   */
  public final TextView tvDate;

  private ItemTimeCardBinding(CardView rootView, CardView cardView, TextView tvDate) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvDate = tvDate;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemTimeCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTimeCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_time_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTimeCardBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      // Runs before any lookup, so a root of the wrong type fails with ClassCastException before
      // tvDate is checked, and id is not yet set.
      CardView cardView = (CardView) rootView;

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemTimeCardBinding((CardView) rootView, cardView, tvDate);
    }
    // Reached only by the tvDate break, so id is always R.id.tvDate here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the icon and text views of the item_wheel_view layout, following the same
 * inflate-to-bind path: bind looks up both IDs in order and either builds the binding or throws a
 * NullPointerException that names the first missing ID.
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

/**
 * The root is a LinearLayout, so bind throws a ClassCastException if given a root of any other
 * class, once both lookups have passed.
 */
public final class ItemWheelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Although named with an iv prefix, this field holds a TextView; the type comes from the layout
   * and is checked when bind assigns it.
   */
  @NonNull
  public final TextView ivText;

  private ItemWheelViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView ivText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivText = ivText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added manually afterwards, so root is always the layout's own
    // top view, which is then passed to bind.
    View root = inflater.inflate(R.layout.item_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWheelViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Only reached when ivIcon was found; if ivIcon is missing, this ID is never looked up and
      // the error names ivIcon.
      id = R.id.ivText;
      TextView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      return new ItemWheelViewBinding((LinearLayout) rootView, ivIcon, ivText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name of the failed ID, so the message points to the exact
    // view missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

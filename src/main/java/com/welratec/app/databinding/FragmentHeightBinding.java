/*
 * Gives typed access to the root and the two text views of the height page. inflate creates the
 * layout and passes the root to bind; bind finds tvHeight, then tvSkip, and fails with the
 * resource name of the first one absent.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

/**
 * Binds R.layout.fragment_height, the page of HeightFragment; tvHeight opens the option picker.
 */
public final class FragmentHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvSkip;

  private FragmentHeightBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeight,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.tvHeight = tvHeight;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true the root is added
    // through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvHeight;
      // findChildViewById returns its result as whatever type the local declares. A view with this
      // ID that is not a TextView therefore fails with ClassCastException here rather than with
      // the missing-ID error.
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast means the layout's root must be a LinearLayout.
      return new FragmentHeightBinding((LinearLayout) rootView, tvHeight, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

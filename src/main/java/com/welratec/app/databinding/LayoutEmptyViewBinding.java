/*
 * Wraps the root of the empty layout in a binding, either for inflating it alone or for binding an
 * included copy such as the one FragmentExploreBinding finds. There are no child lookups, so bind
 * can fail only on a null root or on a root that is not a LinearLayout.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welratec.app.R;

/**
 * Binds R.layout.layout_empty_view, the empty layer that lists include as layerEmpty; it exposes
 * only its root.
 */
public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // The check is explicit because nothing else here would touch rootView before the cast; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutEmptyViewBinding((LinearLayout) rootView);
  }
}

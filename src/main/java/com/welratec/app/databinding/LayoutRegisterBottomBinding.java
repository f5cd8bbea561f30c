/*
 * Binds the bottom bar of a registration step: a next button, a progress text and a skip text
 * inside a RelativeLayout root. inflate defers to bind, which looks up btnNext, tvProgress and
 * tvSkip in that order and throws with the name of the first absent ID.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welratec.app.R;
import com.welratec.app.view.CommonButton;

public final class LayoutRegisterBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonButton btnNext;

  /**
   * rlBottom always holds the same object as rootView, so changes made through either reach the
   * one root view.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSkip;

  private LayoutRegisterBottomBinding(@NonNull RelativeLayout rootView, @NonNull CommonButton btnNext,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvProgress, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rlBottom = rlBottom;
    this.tvProgress = tvProgress;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only if asked, which keeps bind the
    // single place where the fields are filled.
    View root = inflater.inflate(R.layout.layout_register_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      CommonButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // There is no lookup for rlBottom: findChildViewById searches the root's children, not the
      // root itself, so the bar is taken straight from rootView by cast. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlBottom = (RelativeLayout) rootView;

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new LayoutRegisterBottomBinding((RelativeLayout) rootView, btnNext, rlBottom, tvProgress,
          tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

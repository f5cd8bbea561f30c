/*
 * Binds the dialog_occupation layout to typed fields. Its FrameLayout root holds the TextView
 * fields btnCancel and btnConfirm, a LinkageWheelLayout from the wheelpicker library and a title
 * TextView. inflate creates the views and calls bind, which resolves the four children in order
 * and throws naming the first one absent.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

/**
 * btnCancel and btnConfirm are typed as TextView, not a button class, so the layout may declare
 * any TextView subclass for those IDs.
 */
public final class DialogOccupationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinkageWheelLayout selectOptions;

  @NonNull
  public final TextView title;

  private DialogOccupationBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull LinkageWheelLayout selectOptions,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.selectOptions = selectOptions;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOccupationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the addView below attaches the root, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_occupation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOccupationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so on a break id names exactly the view that
    // was absent.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The LinkageWheelLayout is found like any other child. If the layout declares a different
      // type for selectOptions, the assignment throws ClassCastException.
      id = R.id.selectOptions;
      LinkageWheelLayout selectOptions = ViewBindings.findChildViewById(rootView, id);
      if (selectOptions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogOccupationBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          selectOptions, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

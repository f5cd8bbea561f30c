/*
 * Wraps the inflated dialog_single_picker_h5 layout in a holder with the same four fields and the
 * same lookup order as DialogSinglePickerBinding; only the layout resource differs. inflate
 * creates the view tree and delegates to bind. bind resolves btnCancel, btnConfirm, selectOptions
 * and title and passes them to the private constructor. A missing id makes bind throw, and only
 * the first missing view in that order is reported.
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
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

/**
 * Binds R.layout.dialog_single_picker_h5, the single option wheel of CommonOptionPickerH5.
 */
public final class DialogSinglePickerH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final OptionWheelLayout selectOptions;

  @NonNull
  public final TextView title;

  private DialogSinglePickerH5Binding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull OptionWheelLayout selectOptions,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.selectOptions = selectOptions;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSinglePickerH5Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSinglePickerH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when requested, it is done manually afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_single_picker_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSinglePickerH5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. If both btnCancel and title
      // were absent, the message would name only btnCancel, because the first break skips the
      // remaining lookups.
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

      id = R.id.selectOptions;
      OptionWheelLayout selectOptions = ViewBindings.findChildViewById(rootView, id);
      if (selectOptions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all four views are found, and it fails with ClassCastException if
      // bind is given a root that is not a LinearLayout.
      return new DialogSinglePickerH5Binding((LinearLayout) rootView, btnCancel, btnConfirm,
          selectOptions, title);
    }
    // getResourceName turns the failing id into its full package:type/entry name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the inflated dialog_update_alert layout to typed fields for its two CommonButtons, the
 * RoundProgressView and the message and version texts. inflate builds the tree and passes the root
 * to bind. bind resolves the five views in field order and constructs the holder. Since every
 * field is required, callers that swap the confirm button for progress do so on views that are
 * always present. A missing view makes bind throw with that view's resource name.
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
import com.welratec.app.view.CommonButton;
import com.welratec.app.view.RoundProgressView;

/**
 * Binds R.layout.dialog_update_alert, CheckUpdateDialog; progress takes the confirm button's place
 * while the package downloads.
 */
public final class DialogUpdateAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnCancel;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final RoundProgressView progress;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvVersion;

  private DialogUpdateAlertBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnCancel,
      @NonNull CommonButton btnConfirm, @NonNull RoundProgressView progress,
      @NonNull TextView tvMessage, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.progress = progress;
    this.tvMessage = tvMessage;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does it when attachToParent is
    // set, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.dialog_update_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block is the single failure path. Each lookup that returns
    // null jumps straight to the throw below, carrying the current id.
    missingId: {
      id = R.id.btnCancel;
      // Views are matched by id among the root's descendants and assigned to the declared class.
      // btnCancel must therefore be a CommonButton in the layout, not a plain TextView.
      CommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: buttons, then progress, then the two texts.
      // Reordering the parameters requires changing this call as well.
      return new DialogUpdateAlertBinding((LinearLayout) rootView, btnCancel, btnConfirm, progress,
          tvMessage, tvVersion);
    }
    // For example, a layout without tvVersion passes the first four lookups, breaks at the fifth,
    // and reports the resource name of R.id.tvVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the inflated dialog_station_filter layout, holding only its confirm button next to the
 * root. inflate creates the tree and hands the root to bind. bind makes a single lookup and passes
 * the found CommonButton to the private constructor, or throws when it is absent.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.CommonButton;

/**
 * Binds R.layout.dialog_station_filter, the filter sheet of OrderQueryFilterDialog.
 */
public final class DialogStationFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this holder exposes. Other views in the layout, if any, must be looked up by
   * the caller from getRoot.
   */
  @NonNull
  public final CommonButton btnConfirm;

  private DialogStationFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnConfirm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_station_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStationFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // The button is matched by id among the root's descendants and assigned as a CommonButton,
      // so the view with this id must be of that class.
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // With one lookup, reaching this line means btnConfirm was found; the cast still requires
      // the root to be a LinearLayout.
      return new DialogStationFilterBinding((LinearLayout) rootView, btnConfirm);
    }
    // Reached only through the break above, so id here is always R.id.btnConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

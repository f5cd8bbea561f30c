/*
 * Binds the dialog_meal_reminder layout, whose root is a ConstraintLayout, to an AppCompatButton,
 * an ImageView and a TextView. inflate builds the tree and calls bind, which finds the three
 * children by ID and returns an instance only when all exist.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

/**
 * getRoot returns the ConstraintLayout root, so callers get the concrete type without casting.
 */
public final class DialogMealReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView subtitle;

  private DialogMealReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ImageView ivPhoto, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivPhoto = ivPhoto;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMealReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMealReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from attaching. The addView below does it instead,
    // and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_meal_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMealReminderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnConfirm, ivPhoto, subtitle; the first null breaks out and leaves its ID
    // in id.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even when
      // all children were found.
      return new DialogMealReminderBinding((ConstraintLayout) rootView, btnConfirm, ivPhoto,
          subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

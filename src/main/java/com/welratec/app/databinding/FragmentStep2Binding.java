/*
 * Binds the fragment_step_2 layout, whose root is a LinearLayout, to a typed object exposing a
 * RecyclerView, the tvSure and tvTitle text views, a LinearLayout, a RelativeLayout and a nested
 * LayoutRegisterBottomBinding. Both inflate overloads inflate the layout and pass its root to
 * bind. bind resolves every view by ID in order and either returns a fully populated binding or
 * throws for the first missing view.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

public final class FragmentStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutRegisterBottomBinding layerBottom;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rl_modify is a RelativeLayout in this layout, while the step 4 and step 5 bindings type the
   * same ID as a LinearLayout, so each field's type follows its own layout.
   */
  @NonNull
  public final RelativeLayout rlModify;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private FragmentStep2Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutRegisterBottomBinding layerBottom, @NonNull LinearLayout llRegister,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlModify, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layerBottom = layerBottom;
    this.llRegister = llRegister;
    this.recyclerView = recyclerView;
    this.rlModify = rlModify;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; with attachToParent true, parent must be non-null,
    // since addView is then called on it directly.
    View root = inflater.inflate(R.layout.fragment_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStep2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.layerBottom;
      View layerBottom = ViewBindings.findChildViewById(rootView, id);
      if (layerBottom == null) {
        break missingId;
      }
      // The nested binding is created as soon as layerBottom is found, before the remaining
      // lookups, and is discarded if a later view is missing.
      LayoutRegisterBottomBinding binding_layerBottom = LayoutRegisterBottomBinding.bind(layerBottom);

      // The IDs mix snake_case (ll_register, rl_modify) with camelCase (recyclerView, tvSure),
      // while the fields are camelCase either way, so renaming an ID in the layout means matching
      // these R.id names.
      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_modify;
      RelativeLayout rlModify = ViewBindings.findChildViewById(rootView, id);
      if (rlModify == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentStep2Binding((LinearLayout) rootView, binding_layerBottom, llRegister,
          recyclerView, rlModify, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

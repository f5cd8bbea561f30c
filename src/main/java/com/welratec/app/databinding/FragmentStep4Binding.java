/*
 * Binds the fragment_step_4 layout, rooted at a LinearLayout, to a typed object with the same six
 * children as the step 2 binding, except that rlModify is a LinearLayout here. Either inflate
 * overload inflates the layout and passes its root to bind. bind checks layerBottom, ll_register,
 * recyclerView, rl_modify, tvSure and tvTitle in that order, and either returns a binding with no
 * null field or throws naming the first ID not found.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

public final class FragmentStep4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutRegisterBottomBinding layerBottom;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed LinearLayout to match this layout's rl_modify view; code that reads it as the
   * RelativeLayout the step 2 binding uses for the same ID would not compile against this field.
   */
  @NonNull
  public final LinearLayout rlModify;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private FragmentStep4Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutRegisterBottomBinding layerBottom, @NonNull LinearLayout llRegister,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlModify, @NonNull TextView tvSure,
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
  public static FragmentStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no parent-derived layout params and stays detached; the
    // caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_step_4, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStep4Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.layerBottom;
      View layerBottom = ViewBindings.findChildViewById(rootView, id);
      if (layerBottom == null) {
        break missingId;
      }
      // If a later lookup fails, this nested binding, already built, is dropped together with the
      // views found so far.
      LayoutRegisterBottomBinding binding_layerBottom = LayoutRegisterBottomBinding.bind(layerBottom);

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
      LinearLayout rlModify = ViewBindings.findChildViewById(rootView, id);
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

      // Arguments must follow the constructor's parameter order. llRegister and rlModify are both
      // LinearLayout and tvSure and tvTitle are both TextView, so swapping either pair still
      // compiles but wires the wrong view to the field.
      return new FragmentStep4Binding((LinearLayout) rootView, binding_layerBottom, llRegister,
          recyclerView, rlModify, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the inflated fragment_activity_list layout, whose FrameLayout root holds an included empty
 * layer, a SmartRefreshLayout and a RecyclerView. inflate builds the tree and hands the root to
 * bind. bind finds the include first and wraps it in its own LayoutEmptyViewBinding, then finds
 * the refresh layout and the list. Only after all three succeed does it build the holder.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.fragment_activity_list, the refreshable list of ActivityListFragment and its empty
 * layer.
 */
public final class FragmentActivityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding of the included layout rather than its bare root view, so callers reach the
   * include's children through this field.
   */
  @NonNull
  public final LayoutEmptyViewBinding layerEmpty;

  @NonNull
  public final SmartRefreshLayout mRefreshView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentActivityListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyViewBinding layerEmpty, @NonNull SmartRefreshLayout mRefreshView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layerEmpty = layerEmpty;
    this.mRefreshView = mRefreshView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layerEmpty;
      // The include is looked up as a plain View; its id must match the id given to the include in
      // this layout.
      View layerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layerEmpty == null) {
        break missingId;
      }
      // The nested bind runs before mRefreshView and recyclerView are looked up, so it sees the
      // included subtree first.
      LayoutEmptyViewBinding binding_layerEmpty = LayoutEmptyViewBinding.bind(layerEmpty);

      id = R.id.mRefreshView;
      SmartRefreshLayout mRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, not LinearLayout, matching getRoot's return type; a
      // different root class throws ClassCastException.
      return new FragmentActivityListBinding((FrameLayout) rootView, binding_layerEmpty,
          mRefreshView, recyclerView);
    }
    // id names the first of layerEmpty, mRefreshView and recyclerView that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the explore layout so callers skip their own lookups. A
 * binding comes from inflate, which inflates the layout and hands its root to bind, or from bind
 * alone on a root already inflated. bind looks up each required child, wraps the included empty
 * layer in its own binding, and only then builds the instance, so every public field is set once
 * and never reassigned.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welratec.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.fragment_explore, the card pager of ExploreFragment, its empty layer and the video
 * layer of the collect animation.
 */
public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextureView animateLayer;

  @NonNull
  public final LayoutEmptyViewBinding layerEmpty;

  @NonNull
  public final SmartRefreshLayout mRefreshView;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentExploreBinding(@NonNull FrameLayout rootView, @NonNull TextureView animateLayer,
      @NonNull LayoutEmptyViewBinding layerEmpty, @NonNull SmartRefreshLayout mRefreshView,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.animateLayer = animateLayer;
    this.layerEmpty = layerEmpty;
    this.mRefreshView = mRefreshView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout params
    // while the root stays detached. When attachToParent is true the root is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first absent ID in lookup
    // order. The code after the block turns that ID into a resource name such as
    // package:id/viewPager2 for the exception message.
    missingId: {
      id = R.id.animateLayer;
      TextureView animateLayer = ViewBindings.findChildViewById(rootView, id);
      if (animateLayer == null) {
        break missingId;
      }

      id = R.id.layerEmpty;
      View layerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layerEmpty == null) {
        break missingId;
      }
      // The included layout is found as a plain View and wrapped here; LayoutEmptyViewBinding.bind
      // casts it to LinearLayout, so the include's root must be one.
      LayoutEmptyViewBinding binding_layerEmpty = LayoutEmptyViewBinding.bind(layerEmpty);

      id = R.id.mRefreshView;
      SmartRefreshLayout mRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshView == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentExploreBinding((FrameLayout) rootView, animateLayer, binding_layerEmpty,
          mRefreshView, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

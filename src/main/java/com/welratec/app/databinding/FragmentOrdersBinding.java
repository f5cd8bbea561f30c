/*
 * Binds the fragment_orders layout, exposing an ImageView, a BLTextView, a SlidingTabLayout and a
 * ViewPager alongside the LinearLayout root. The two inflate overloads inflate the layout and
 * delegate to bind, which resolves the four views by id in order and constructs the binding only
 * if all are found. A missing view stops the lookup and raises a NullPointerException carrying
 * that view's resource name.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welratec.app.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.noober.background.view.BLTextView;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShaiXuan;

  @NonNull
  public final BLTextView searchView;

  @NonNull
  public final SlidingTabLayout tablayout;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2; the lookup in bind is typed to
   * match, so the layout must declare that class under this id.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentOrdersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShaiXuan,
      @NonNull BLTextView searchView, @NonNull SlidingTabLayout tablayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivShaiXuan = ivShaiXuan;
    this.searchView = searchView;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // leaves adding to the branch below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it names the first view not found,
    // and later ids are not checked.
    missingId: {
      id = R.id.ivShaiXuan;
      ImageView ivShaiXuan = ViewBindings.findChildViewById(rootView, id);
      if (ivShaiXuan == null) {
        break missingId;
      }

      id = R.id.searchView;
      BLTextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // findChildViewById is generic, so the assignment casts the found view; a view of another
      // class under this id fails with ClassCastException rather than the missing-view error.
      SlidingTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentOrdersBinding((LinearLayout) rootView, ivShaiXuan, searchView, tablayout,
          viewPager);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

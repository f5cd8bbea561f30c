/*
 * Inflates or wraps the fragment_message_main layout and holds typed references to eight of its
 * views plus the LinearLayout root. Either inflate overload ends in bind, which looks up every
 * required id under the root in a fixed order and builds the instance only when all are found. The
 * first absent id ends the lookup with a NullPointerException naming that resource. Fields are
 * final and set once by the private constructor, so callers get a fully populated binding or none.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welratec.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class FragmentMessageMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so a root of any other type fails with ClassCastException once all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llIMMsg;

  @NonNull
  public final RelativeLayout llSystemMsg;

  @NonNull
  public final QMUIRoundFrameLayout pointIMMsg;

  @NonNull
  public final QMUIRoundFrameLayout pointSystemMsg;

  @NonNull
  public final LinearLayout tablayout;

  @NonNull
  public final TextView tvIMMsg;

  @NonNull
  public final TextView tvSystemMsg;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMessageMainBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llIMMsg,
      @NonNull RelativeLayout llSystemMsg, @NonNull QMUIRoundFrameLayout pointIMMsg,
      @NonNull QMUIRoundFrameLayout pointSystemMsg, @NonNull LinearLayout tablayout,
      @NonNull TextView tvIMMsg, @NonNull TextView tvSystemMsg, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llIMMsg = llIMMsg;
    this.llSystemMsg = llSystemMsg;
    this.pointIMMsg = pointIMMsg;
    this.pointSystemMsg = pointSystemMsg;
    this.tablayout = tablayout;
    this.tvIMMsg = tvIMMsg;
    this.tvSystemMsg = tvSystemMsg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build layout params for the root
    // without adding it; attaching is done separately below so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_message_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a check fails and breaks out of
    // this block, id still holds the first missing resource, which the message below reports.
    missingId: {
      id = R.id.llIMMsg;
      RelativeLayout llIMMsg = ViewBindings.findChildViewById(rootView, id);
      if (llIMMsg == null) {
        break missingId;
      }

      id = R.id.llSystemMsg;
      RelativeLayout llSystemMsg = ViewBindings.findChildViewById(rootView, id);
      if (llSystemMsg == null) {
        break missingId;
      }

      id = R.id.pointIMMsg;
      QMUIRoundFrameLayout pointIMMsg = ViewBindings.findChildViewById(rootView, id);
      if (pointIMMsg == null) {
        break missingId;
      }

      id = R.id.pointSystemMsg;
      QMUIRoundFrameLayout pointSystemMsg = ViewBindings.findChildViewById(rootView, id);
      if (pointSystemMsg == null) {
        break missingId;
      }

      id = R.id.tablayout;
      LinearLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tvIMMsg;
      TextView tvIMMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvIMMsg == null) {
        break missingId;
      }

      id = R.id.tvSystemMsg;
      TextView tvSystemMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemMsg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new FragmentMessageMainBinding((LinearLayout) rootView, llIMMsg, llSystemMsg,
          pointIMMsg, pointSystemMsg, tablayout, tvIMMsg, tvSystemMsg, viewPager);
    }
    // Turns the numeric id into its resource name so the exception text identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

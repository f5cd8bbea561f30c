/*
 * Binds the inflated fragment_activity layout: two tab rows, each with a container, a marker view
 * and a label, above a ViewPager2. inflate creates the tree and forwards the root to bind. bind
 * checks all seven ids in field order before calling the private constructor. The holder keeps no
 * state besides these references. Code that switches tabs works on these fields, and the pager
 * must be present for bind to succeed.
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
import androidx.viewpager2.widget.ViewPager2;

import com.welratec.app.R;

/**
 * Binds R.layout.fragment_activity, the two tabs and the pager of ActivityFragment.
 */
public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llSystemMsg;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup; the same applies
   * to pointSystemMsg.
   */
  @NonNull
  public final View pointActivity;

  @NonNull
  public final View pointSystemMsg;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvSystemMsg;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llActivity,
      @NonNull LinearLayout llSystemMsg, @NonNull View pointActivity, @NonNull View pointSystemMsg,
      @NonNull TextView tvActivity, @NonNull TextView tvSystemMsg, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llActivity = llActivity;
    this.llSystemMsg = llSystemMsg;
    this.pointActivity = pointActivity;
    this.pointSystemMsg = pointSystemMsg;
    this.tvActivity = tvActivity;
    this.tvSystemMsg = tvSystemMsg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root's layout_ attributes then get no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens below only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llActivity;
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.llSystemMsg;
      LinearLayout llSystemMsg = ViewBindings.findChildViewById(rootView, id);
      if (llSystemMsg == null) {
        break missingId;
      }

      // The marker lookups ask for View, so no narrowing assignment is involved. They fail only
      // when the id is absent.
      id = R.id.pointActivity;
      View pointActivity = ViewBindings.findChildViewById(rootView, id);
      if (pointActivity == null) {
        break missingId;
      }

      id = R.id.pointSystemMsg;
      View pointSystemMsg = ViewBindings.findChildViewById(rootView, id);
      if (pointSystemMsg == null) {
        break missingId;
      }

      id = R.id.tvActivity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tvSystemMsg;
      TextView tvSystemMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemMsg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Resolved last, so a missing pager is reported only when all six tab views exist. An
      // earlier gap would be named first.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The seven views are passed in declaration order after the root; the LinearLayout cast
      // fails if bind is given another root type.
      return new FragmentActivityBinding((LinearLayout) rootView, llActivity, llSystemMsg,
          pointActivity, pointSystemMsg, tvActivity, tvSystemMsg, viewPager);
    }
    // id still holds whichever of the seven lookups broke the block, and it is turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes sixteen views of the home layout as final fields, plus the LinearLayout root. A caller
 * inflates through inflate, which defers to bind, or calls bind on a root it already has. bind
 * resolves every view before construction, so a binding either has all of them or is never
 * created. The fields are public and final, so screens read them directly but cannot swap them.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welratec.app.R;

/**
 * Binds R.layout.fragment_home, the title row of HomeFragment with its three tabs, the pager and
 * the container of RemindFragment.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivShaiXuan;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llExplore;

  @NonNull
  public final LinearLayout llPaimai;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * pointActivity, pointExplore and pointPaimai, like vv, are typed as plain View, so bind accepts
   * any widget class under these IDs.
   */
  @NonNull
  public final View pointActivity;

  @NonNull
  public final View pointExplore;

  @NonNull
  public final View pointPaimai;

  @NonNull
  public final FrameLayout remindContainer;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvPaimai;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View vv;

  /**
   * The constructor is private and bind is its only caller here; each argument lands in the field
   * of the same name.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivShaiXuan, @NonNull LinearLayout llActivity,
      @NonNull LinearLayout llExplore, @NonNull LinearLayout llPaimai,
      @NonNull LinearLayout llTitle, @NonNull View pointActivity, @NonNull View pointExplore,
      @NonNull View pointPaimai, @NonNull FrameLayout remindContainer, @NonNull TextView tvActivity,
      @NonNull TextView tvExplore, @NonNull TextView tvLocationName, @NonNull TextView tvPaimai,
      @NonNull ViewPager2 viewPager, @NonNull View vv) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivShaiXuan = ivShaiXuan;
    this.llActivity = llActivity;
    this.llExplore = llExplore;
    this.llPaimai = llPaimai;
    this.llTitle = llTitle;
    this.pointActivity = pointActivity;
    this.pointExplore = pointExplore;
    this.pointPaimai = pointPaimai;
    this.remindContainer = remindContainer;
    this.tvActivity = tvActivity;
    this.tvExplore = tvExplore;
    this.tvLocationName = tvLocationName;
    this.tvPaimai = tvPaimai;
    this.viewPager = viewPager;
    this.vv = vv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not resolved against any
    // container; pass a parent when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class handles attachToParent itself rather than leaving it to the inflater, so the
    // binding is built the same way in both cases. A true value with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of ID name, and id is overwritten before each one, so when
    // several views are absent the error names only the first. For example, with tvExplore and vv
    // both missing, the block breaks at tvExplore and the message ends in id/tvExplore.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivShaiXuan;
      // The generic lookup casts to the declared local type, so a view with this ID of another
      // class throws ClassCastException instead of the missing-ID exception.
      ImageView ivShaiXuan = ViewBindings.findChildViewById(rootView, id);
      if (ivShaiXuan == null) {
        break missingId;
      }

      id = R.id.llActivity;
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.llExplore;
      LinearLayout llExplore = ViewBindings.findChildViewById(rootView, id);
      if (llExplore == null) {
        break missingId;
      }

      id = R.id.llPaimai;
      LinearLayout llPaimai = ViewBindings.findChildViewById(rootView, id);
      if (llPaimai == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pointActivity;
      View pointActivity = ViewBindings.findChildViewById(rootView, id);
      if (pointActivity == null) {
        break missingId;
      }

      id = R.id.pointExplore;
      View pointExplore = ViewBindings.findChildViewById(rootView, id);
      if (pointExplore == null) {
        break missingId;
      }

      id = R.id.pointPaimai;
      View pointPaimai = ViewBindings.findChildViewById(rootView, id);
      if (pointPaimai == null) {
        break missingId;
      }

      id = R.id.remindContainer;
      FrameLayout remindContainer = ViewBindings.findChildViewById(rootView, id);
      if (remindContainer == null) {
        break missingId;
      }

      id = R.id.tvActivity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tvExplore;
      TextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tvPaimai;
      TextView tvPaimai = ViewBindings.findChildViewById(rootView, id);
      if (tvPaimai == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vv;
      View vv = ViewBindings.findChildViewById(rootView, id);
      if (vv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup succeeds, so a wrong root type
      // surfaces as ClassCastException at this line.
      return new FragmentHomeBinding((LinearLayout) rootView, clTitle, ivShaiXuan, llActivity,
          llExplore, llPaimai, llTitle, pointActivity, pointExplore, pointPaimai, remindContainer,
          tvActivity, tvExplore, tvLocationName, tvPaimai, viewPager, vv);
    }
    // getResourceName turns the stored int back into the package:id/name form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

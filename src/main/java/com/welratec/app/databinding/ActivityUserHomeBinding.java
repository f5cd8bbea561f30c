/*
 * Binds the views of the activity_user_home layout: a FrameLayout root holding a ViewPager2, four
 * tab buttons each with its own CheckedImageView icon, an add button and a BLTextView badge. A
 * binding comes either from inflate, which builds the view tree and passes it to bind, or from
 * bind on a tree the caller already has. bind finds every required child by id and throws if any
 * one is absent, so every returned binding has all fields set. The fields are final, so a binding
 * stays tied to the single tree it was made from.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welratec.app.R;
import com.welratec.app.view.CheckedImageView;
import com.welratec.app.view.CompoundLayout;
import com.noober.background.view.BLTextView;

public final class ActivityUserHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLTextView badgeMessage;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final CompoundLayout btnTabHome;

  @NonNull
  public final CheckedImageView btnTabHomeIcon;

  @NonNull
  public final CompoundLayout btnTabMine;

  @NonNull
  public final CheckedImageView btnTabMineIcon;

  @NonNull
  public final RelativeLayout btnTabNews;

  @NonNull
  public final CheckedImageView btnTabNewsIcon;

  @NonNull
  public final CompoundLayout btnTabTask;

  @NonNull
  public final CheckedImageView btnTabTaskIcon;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ViewPager2 mainContainer;

  /**
   * Private, so a binding can only come from bind, after every view has been found.
   */
  private ActivityUserHomeBinding(@NonNull FrameLayout rootView,
      @NonNull BLTextView badgeMessage, @NonNull ImageView btnAdd, @NonNull CompoundLayout btnTabHome,
      @NonNull CheckedImageView btnTabHomeIcon, @NonNull CompoundLayout btnTabMine,
      @NonNull CheckedImageView btnTabMineIcon, @NonNull RelativeLayout btnTabNews,
      @NonNull CheckedImageView btnTabNewsIcon, @NonNull CompoundLayout btnTabTask,
      @NonNull CheckedImageView btnTabTaskIcon, @NonNull FrameLayout main,
      @NonNull ViewPager2 mainContainer) {
    this.rootView = rootView;
    this.badgeMessage = badgeMessage;
    this.btnAdd = btnAdd;
    this.btnTabHome = btnTabHome;
    this.btnTabHomeIcon = btnTabHomeIcon;
    this.btnTabMine = btnTabMine;
    this.btnTabMineIcon = btnTabMineIcon;
    this.btnTabNews = btnTabNews;
    this.btnTabNewsIcon = btnTabNewsIcon;
    this.btnTabTask = btnTabTask;
    this.btnTabTaskIcon = btnTabTaskIcon;
    this.main = main;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached to
    // nothing; the caller places getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving LayoutInflater the parent lets it build layout params from the root's layout
    // attributes, while false stops it from attaching; attaching is done by hand just below. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failure: each lookup writes its id into id before
    // searching, so a break leaves id naming the view that was not found. Lookups run in field
    // order and stop at the first miss, so only that view is reported even if later ones are
    // missing too.
    missingId: {
      id = R.id.badgeMessage;
      BLTextView badgeMessage = ViewBindings.findChildViewById(rootView, id);
      if (badgeMessage == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnTabHome;
      CompoundLayout btnTabHome = ViewBindings.findChildViewById(rootView, id);
      if (btnTabHome == null) {
        break missingId;
      }

      id = R.id.btnTabHomeIcon;
      CheckedImageView btnTabHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnTabHomeIcon == null) {
        break missingId;
      }

      id = R.id.btnTabMine;
      CompoundLayout btnTabMine = ViewBindings.findChildViewById(rootView, id);
      if (btnTabMine == null) {
        break missingId;
      }

      id = R.id.btnTabMineIcon;
      CheckedImageView btnTabMineIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnTabMineIcon == null) {
        break missingId;
      }

      id = R.id.btnTabNews;
      RelativeLayout btnTabNews = ViewBindings.findChildViewById(rootView, id);
      if (btnTabNews == null) {
        break missingId;
      }

      id = R.id.btnTabNewsIcon;
      CheckedImageView btnTabNewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnTabNewsIcon == null) {
        break missingId;
      }

      id = R.id.btnTabTask;
      CompoundLayout btnTabTask = ViewBindings.findChildViewById(rootView, id);
      if (btnTabTask == null) {
        break missingId;
      }

      id = R.id.btnTabTaskIcon;
      CheckedImageView btnTabTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnTabTaskIcon == null) {
        break missingId;
      }

      // The root is taken as main by a cast rather than a lookup; the cast throws
      // ClassCastException if the view passed to bind is not a FrameLayout.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.mainContainer;
      ViewPager2 mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      return new ActivityUserHomeBinding((FrameLayout) rootView, badgeMessage, btnAdd, btnTabHome,
          btnTabHomeIcon, btnTabMine, btnTabMineIcon, btnTabNews, btnTabNewsIcon, btnTabTask,
          btnTabTaskIcon, main, mainContainer);
    }
    // getResourceName gives a name of the form package:id/entry, so a tree without btnTabMine
    // fails with "Missing required view with ID: " followed by the package name and
    // ":id/btnTabMine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

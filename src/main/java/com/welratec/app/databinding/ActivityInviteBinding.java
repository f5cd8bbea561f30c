/*
 * Wraps the activity_invite layout so callers reach its views through typed final fields instead
 * of repeated id lookups. Callers either call inflate, which builds the view tree and hands it to
 * bind, or call bind directly on a tree they already hold. bind finds every required child, throws
 * a NullPointerException naming the first one that is absent, and otherwise builds an instance
 * through the private constructor. All fields are fixed at construction, and main is the root view
 * itself rather than a separate child.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.CommonButton;
import com.welratec.app.view.TitleBar;
import com.noober.background.view.BLLinearLayout;

/**
 * An instance exists only after bind has found every required view, so no field here is ever null.
 */
public final class ActivityInviteBinding implements ViewBinding {
  /**
   * Refers to the same object as main; it is kept separately so getRoot can return it typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnImproveInfo;

  @NonNull
  public final BLLinearLayout btnShareFriend;

  @NonNull
  public final BLLinearLayout btnShareZone;

  @NonNull
  public final CommonButton btnSqjs;

  @NonNull
  public final ImageView ivRenzhenClose;

  /**
   * Never looked up by id: bind fills it by casting the root, so main and getRoot() are the same
   * view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvJSZSYNumber;

  @NonNull
  public final TextView tvKJSSYNumber;

  @NonNull
  public final TextView tvLsjsjl;

  @NonNull
  public final TextView tvYQZXFJENumber;

  @NonNull
  public final TextView tvYYZCNumber;

  /**
   * Private so that the only way to get an instance is through bind, after all lookups have
   * succeeded.
   */
  private ActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnImproveInfo,
      @NonNull BLLinearLayout btnShareFriend, @NonNull BLLinearLayout btnShareZone,
      @NonNull CommonButton btnSqjs, @NonNull ImageView ivRenzhenClose,
      @NonNull LinearLayout main, @NonNull TitleBar titleBar, @NonNull TextView tvCopy,
      @NonNull TextView tvJSZSYNumber, @NonNull TextView tvKJSSYNumber, @NonNull TextView tvLsjsjl,
      @NonNull TextView tvYQZXFJENumber, @NonNull TextView tvYYZCNumber) {
    this.rootView = rootView;
    this.btnImproveInfo = btnImproveInfo;
    this.btnShareFriend = btnShareFriend;
    this.btnShareZone = btnShareZone;
    this.btnSqjs = btnSqjs;
    this.ivRenzhenClose = ivRenzhenClose;
    this.main = main;
    this.titleBar = titleBar;
    this.tvCopy = tvCopy;
    this.tvJSZSYNumber = tvJSZSYNumber;
    this.tvKJSSYNumber = tvKJSSYNumber;
    this.tvLsjsjl = tvLsjsjl;
    this.tvYQZXFJENumber = tvYQZXFJENumber;
    this.tvYYZCNumber = tvYYZCNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still goes to the inflater even when not attaching, so the root's layout params
    // are built for that parent; attaching is then done by hand. With attachToParent true the
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id at the view that failed; if
      // tvCopy and tvLsjsjl were both absent, the break at tvCopy fires first and only tvCopy is
      // reported.
      id = R.id.btnImproveInfo;
      // The result is cast to the declared type, so a view with this id of an incompatible class
      // throws ClassCastException here rather than the missing-view error.
      TextView btnImproveInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnImproveInfo == null) {
        break missingId;
      }

      id = R.id.btnShareFriend;
      BLLinearLayout btnShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnShareFriend == null) {
        break missingId;
      }

      id = R.id.btnShareZone;
      BLLinearLayout btnShareZone = ViewBindings.findChildViewById(rootView, id);
      if (btnShareZone == null) {
        break missingId;
      }

      id = R.id.btnSqjs;
      CommonButton btnSqjs = ViewBindings.findChildViewById(rootView, id);
      if (btnSqjs == null) {
        break missingId;
      }

      id = R.id.ivRenzhenClose;
      ImageView ivRenzhenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRenzhenClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout; no lookup is made
      // for this view.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvJSZSYNumber;
      TextView tvJSZSYNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJSZSYNumber == null) {
        break missingId;
      }

      id = R.id.tvKJSSYNumber;
      TextView tvKJSSYNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvKJSSYNumber == null) {
        break missingId;
      }

      id = R.id.tvLsjsjl;
      TextView tvLsjsjl = ViewBindings.findChildViewById(rootView, id);
      if (tvLsjsjl == null) {
        break missingId;
      }

      id = R.id.tvYQZXFJENumber;
      TextView tvYQZXFJENumber = ViewBindings.findChildViewById(rootView, id);
      if (tvYQZXFJENumber == null) {
        break missingId;
      }

      id = R.id.tvYYZCNumber;
      TextView tvYYZCNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvYYZCNumber == null) {
        break missingId;
      }

      // Reached only when all twelve looked-up views were found.
      return new ActivityInviteBinding((LinearLayout) rootView, btnImproveInfo, btnShareFriend,
          btnShareZone, btnSqjs, ivRenzhenClose, main, titleBar, tvCopy, tvJSZSYNumber,
          tvKJSSYNumber, tvLsjsjl, tvYQZXFJENumber, tvYYZCNumber);
    }
    // Turns the numeric id into its full resource name, so the exception text names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

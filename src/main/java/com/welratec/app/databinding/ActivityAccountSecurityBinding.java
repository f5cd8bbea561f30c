/*
 * Gives typed access to the activity_account_security layout: two ImageViews, four RelativeLayouts
 * and two TextViews found by id, plus the LinearLayout root as main. inflate builds the tree and
 * bind resolves each id in a fixed order. The first missing id ends the search and is reported by
 * resource name in a NullPointerException, so callers either get every view or none. getRoot and
 * main refer to the same root object.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconRight1;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlAccountCancellation;

  @NonNull
  public final RelativeLayout rlAccountSettings;

  @NonNull
  public final RelativeLayout rlModifyPassword;

  @NonNull
  public final RelativeLayout rlWeChat;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWeChat;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null.
   */
  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconRight, @NonNull ImageView iconRight1, @NonNull LinearLayout main,
      @NonNull RelativeLayout rlAccountCancellation, @NonNull RelativeLayout rlAccountSettings,
      @NonNull RelativeLayout rlModifyPassword, @NonNull RelativeLayout rlWeChat,
      @NonNull TextView tvPhone, @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.iconRight = iconRight;
    this.iconRight1 = iconRight1;
    this.main = main;
    this.rlAccountCancellation = rlAccountCancellation;
    this.rlAccountSettings = rlAccountSettings;
    this.rlModifyPassword = rlModifyPassword;
    this.rlWeChat = rlWeChat;
    this.tvPhone = tvPhone;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout root. Attaching below,
    // rather than here, keeps bind working on that root instead of on parent.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    // When the flag is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.iconRight1;
      ImageView iconRight1 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight1 == null) {
        break missingId;
      }

      // The root view doubles as main. The cast requires bind's argument to be a LinearLayout and
      // throws ClassCastException otherwise.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rlAccountCancellation;
      RelativeLayout rlAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountCancellation == null) {
        break missingId;
      }

      id = R.id.rlAccountSettings;
      RelativeLayout rlAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSettings == null) {
        break missingId;
      }

      id = R.id.rlModifyPassword;
      RelativeLayout rlModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyPassword == null) {
        break missingId;
      }

      id = R.id.rlWeChat;
      RelativeLayout rlWeChat = ViewBindings.findChildViewById(rootView, id);
      if (rlWeChat == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Last lookup. Reaching the constructor below means all eight ids resolved.
      id = R.id.tvWeChat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object already held in main.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, iconRight, iconRight1,
          main, rlAccountCancellation, rlAccountSettings, rlModifyPassword, rlWeChat, tvPhone,
          tvWeChat);
    }
    // id names the lookup that broke out. For example, with rlWeChat and tvPhone both missing, the
    // search ends at rlWeChat and the message names it alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

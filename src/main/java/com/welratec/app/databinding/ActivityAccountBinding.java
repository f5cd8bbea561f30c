/*
 * Wraps the activity_account layout in typed references: its LinearLayout root and three
 * LinearLayout children found by id. The inflate overloads create the view tree and hand it to
 * bind. bind returns a fully populated binding, or throws a NullPointerException with the full
 * resource name of the first child id it cannot find.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnEditPassword;

  @NonNull
  public final LinearLayout btnEditPhone;

  @NonNull
  public final LinearLayout btnUserProfile;

  /**
   * Points at the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnEditPassword, @NonNull LinearLayout btnEditPhone,
      @NonNull LinearLayout btnUserProfile, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnEditPassword = btnEditPassword;
    this.btnEditPhone = btnEditPhone;
    this.btnUserProfile = btnUserProfile;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that uses no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root. When attaching, that root is added
    // to parent afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnEditPassword;
      LinearLayout btnEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPassword == null) {
        break missingId;
      }

      id = R.id.btnEditPhone;
      LinearLayout btnEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPhone == null) {
        break missingId;
      }

      id = R.id.btnUserProfile;
      LinearLayout btnUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnUserProfile == null) {
        break missingId;
      }

      // main is not looked up: the root is cast directly, so bind needs a LinearLayout root.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityAccountBinding((LinearLayout) rootView, btnEditPassword, btnEditPhone,
          btnUserProfile, main);
    }
    // Reached only through a break, with id left at the missing view. For example, a layout
    // without btnEditPhone gives a message with btnEditPhone's resource name, and btnUserProfile
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

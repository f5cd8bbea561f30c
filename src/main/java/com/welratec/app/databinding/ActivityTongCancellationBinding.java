/*
 * Binds the activity_tong_cancellation layout, a LinearLayout root holding a CommonButton field
 * btnTongAccount and a TextView tv3. Either inflate path ends in bind, which resolves both
 * children by id before it constructs the binding, so callers never get a partly filled instance.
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

import com.welratec.app.R;
import com.welratec.app.view.CommonButton;

public final class ActivityTongCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnTongAccount;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tv3;

  private ActivityTongCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnTongAccount, @NonNull LinearLayout main, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.btnTongAccount = btnTongAccount;
    this.main = main;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned View; attaching happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tong_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongCancellationBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming that view; btnTongAccount is looked up first,
    // so it is the one reported when both are missing.
    missingId: {
      id = R.id.btnTongAccount;
      CommonButton btnTongAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnTongAccount == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      return new ActivityTongCancellationBinding((LinearLayout) rootView, btnTongAccount, main, tv3);
    }
    // The id becomes a full resource name of the form package:id/tv3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_account_cancellation layout: ten views found by id, plus the root
 * LinearLayout, which is also exposed as main. Construction runs from inflate to bind to the
 * private constructor. bind checks each id in turn and aborts with a NullPointerException naming
 * the first one that is absent, so a returned binding never holds a null view. Each field's
 * declared class must match the widget in the layout. Otherwise the generic lookup result fails
 * its cast when assigned in bind, with a ClassCastException.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.CommonButton;
import com.noober.background.view.BLEditText;

public final class ActivityAccountCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnDestroyAccount;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final BLEditText etCode;

  @NonNull
  public final BLEditText etRemark;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlCurrently;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Declared as EditText, so the view with this id must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText tvResiding1;

  @NonNull
  public final TextView tvTextLength;

  /**
   * Only bind calls this, after every lookup has succeeded. It stores the references without
   * further checks.
   */
  private ActivityAccountCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnDestroyAccount, @NonNull TextView btnGetCode,
      @NonNull BLEditText etCode, @NonNull BLEditText etRemark, @NonNull LinearLayout main,
      @NonNull RelativeLayout rlCurrently, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull EditText tvResiding1, @NonNull TextView tvTextLength) {
    this.rootView = rootView;
    this.btnDestroyAccount = btnDestroyAccount;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.etRemark = etRemark;
    this.main = main;
    this.rlCurrently = rlCurrently;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvResiding1 = tvResiding1;
    this.tvTextLength = tvTextLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself. Attaching
    // is done separately so that bind is never given the parent.
    View root = inflater.inflate(R.layout.activity_account_cancellation, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancellationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnDestroyAccount;
      CommonButton btnDestroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDestroyAccount == null) {
        break missingId;
      }

      id = R.id.btnGetCode;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.etCode;
      BLEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etRemark;
      BLEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      // The root is taken as main without a search. A non-LinearLayout root makes this cast throw
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rlCurrently;
      RelativeLayout rlCurrently = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrently == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvResiding1;
      EditText tvResiding1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResiding1 == null) {
        break missingId;
      }

      id = R.id.tvTextLength;
      TextView tvTextLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLength == null) {
        break missingId;
      }

      // rootView is cast again here, so the first argument and main end up as the same object.
      return new ActivityAccountCancellationBinding((LinearLayout) rootView, btnDestroyAccount,
          btnGetCode, etCode, etRemark, main, rlCurrently, tv1, tv2, tv3, tvResiding1,
          tvTextLength);
    }
    // For example, if etRemark is absent, the lookups stop there, rlCurrently through tvTextLength
    // are skipped, and the exception names only etRemark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

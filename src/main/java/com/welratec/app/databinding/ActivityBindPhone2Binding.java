/*
 * Maps the activity_bind_phone2 layout to one typed field per required view. inflate builds the
 * view tree and hands its root to bind. bind looks up five child views by ID, takes the root
 * itself as main, and calls the private constructor only after every lookup has succeeded, so no
 * field of a returned binding is null. getRoot and main return the same LinearLayout.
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
import com.noober.background.view.BLEditText;

public final class ActivityBindPhone2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final CommonButton btnSubmit;

  @NonNull
  public final BLEditText etCode;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitles;

  private ActivityBindPhone2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnGetCode,
      @NonNull CommonButton btnSubmit, @NonNull BLEditText etCode, @NonNull LinearLayout main,
      @NonNull TextView tvMessage, @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.main = main;
    this.tvMessage = tvMessage;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhone2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhone2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout parameters.
    // Attaching happens separately below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bind_phone2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhone2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the latest lookup, so a null result breaks out carrying the first
    // missing view's ID. If btnGetCode and btnSubmit are found but etCode is not, id is
    // R.id.etCode and the later lookups never run.
    missingId: {
      id = R.id.btnGetCode;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      CommonButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCode;
      BLEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitles;
      TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      return new ActivityBindPhone2Binding((LinearLayout) rootView, btnGetCode, btnSubmit, etCode,
          main, tvMessage, tvTitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

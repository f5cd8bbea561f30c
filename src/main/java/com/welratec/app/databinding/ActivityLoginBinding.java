/*
 * Binds the activity_login layout to typed fields for its login form views, such as the code and
 * password fields, area-code row, agreement checkbox and switch-login row. inflate creates the
 * tree and passes it to bind; bind can also be used alone on an existing tree. bind looks up each
 * required child in turn, stops at the first absent one and throws a NullPointerException naming
 * it; otherwise it passes every view to the private constructor. The root doubles as the main
 * field, so the root must be a LinearLayout.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.CheckedImageView;
import com.welratec.app.view.CommonButton;
import com.welratec.app.view.TitleBar;
import com.noober.background.view.BLEditText;

/**
 * Once built, every field points at a live view from one inflated tree; the fields are final and
 * never change.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Same object as main, returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final CommonButton btnLogin;

  @NonNull
  public final CheckedImageView cbChecked;

  @NonNull
  public final BLEditText etCode;

  @NonNull
  public final BLEditText etPassword;

  /**
   * Declared as a plain EditText while the other two input fields are BLEditText, so the layout
   * may use any compatible EditText class for this id.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAreaCode;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final LinearLayout llAreaCode;

  @NonNull
  public final LinearLayout llSwitchLogin;

  /**
   * Filled from the root itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvSwitchLogin;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, so every argument has already been checked to be non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetCode,
      @NonNull CommonButton btnLogin, @NonNull CheckedImageView cbChecked,
      @NonNull BLEditText etCode, @NonNull BLEditText etPassword, @NonNull EditText etPhone,
      @NonNull ImageView ivAreaCode, @NonNull ImageView ivEye, @NonNull ImageView ivWeChat,
      @NonNull LinearLayout llAreaCode, @NonNull LinearLayout llSwitchLogin,
      @NonNull LinearLayout main, @NonNull RelativeLayout rlCode, @NonNull RelativeLayout rlPassword,
      @NonNull TitleBar titleBar, @NonNull TextView tvAgreement, @NonNull TextView tvAreaCode,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvSwitchLogin,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.cbChecked = cbChecked;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivAreaCode = ivAreaCode;
    this.ivEye = ivEye;
    this.ivWeChat = ivWeChat;
    this.llAreaCode = llAreaCode;
    this.llSwitchLogin = llSwitchLogin;
    this.main = main;
    this.rlCode = rlCode;
    this.rlPassword = rlPassword;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvAreaCode = tvAreaCode;
    this.tvForgetPassword = tvForgetPassword;
    this.tvSwitchLogin = tvSwitchLogin;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place the returned root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater create layout params suited to that
    // parent without attaching; addView then attaches if asked. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so that, on a break, it names the view just searched for.
      id = R.id.btnGetCode;
      // findChildViewById searches the views below the root and returns null when nothing carries
      // this id.
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      CommonButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbChecked;
      // Bound as CheckedImageView; if the layout gives this id a view of an incompatible class,
      // the cast throws ClassCastException instead of the missing-view error.
      CheckedImageView cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.etCode;
      BLEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPassword;
      BLEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivAreaCode;
      ImageView ivAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (ivAreaCode == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ivWeChat;
      ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.llAreaCode;
      LinearLayout llAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.llSwitchLogin;
      LinearLayout llSwitchLogin = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchLogin == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout; no id check
      // happens for main.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rlCode;
      RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.rlPassword;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvSwitchLogin;
      TextView tvSwitchLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLogin == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root is passed twice, once as
      // rootView and once as main.
      return new ActivityLoginBinding((LinearLayout) rootView, btnGetCode, btnLogin, cbChecked,
          etCode, etPassword, etPhone, ivAreaCode, ivEye, ivWeChat, llAreaCode, llSwitchLogin,
          main, rlCode, rlPassword, titleBar, tvAgreement, tvAreaCode, tvForgetPassword,
          tvSwitchLogin, tvTips);
    }
    // If, say, both rlCode and tvTips were absent, id still holds R.id.rlCode, the earlier lookup,
    // so the message names rlCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_red_auth layout: a LinearLayout root holding input fields, image slots,
 * grouping layouts, labels, a CommonButton and a TitleBar. The two inflate overloads inflate the
 * layout without attaching it and then pass the root to bind, optionally adding it to a parent
 * between those steps. bind checks each child id in the order of the fields and stops at the first
 * one it cannot find, reporting that id by resource name. Only bind calls the private constructor,
 * so every public field of a returned object refers to a live view in the inflated tree.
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
import com.welratec.app.view.CommonButton;
import com.welratec.app.view.TitleBar;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

/**
 * Implements ViewBinding, so code that handles bindings generically can obtain the root through
 * getRoot without knowing this class.
 */
public final class ActivityRedAuthBinding implements ViewBinding {
  /**
   * The layout root. It is the same object as main, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the app's own CommonButton type. The view under id btnOver must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonButton btnOver;

  @NonNull
  public final EditText etPhone;

  /**
   * etPhone and etPhone1 are two distinct inputs bound from separate ids. Code reading a phone
   * number must pick the right one by id.
   */
  @NonNull
  public final EditText etPhone1;

  @NonNull
  public final EditText etRealName;

  /**
   * Unlike the other text inputs, which are held as plain EditText, this field is typed
   * BLEditText. The layout must declare that class under etRemark for bind to succeed.
   */
  @NonNull
  public final BLEditText etRemark;

  @NonNull
  public final EditText etSocialAccounts;

  @NonNull
  public final EditText etSocialPlatforms;

  /**
   * iconRight8 and iconRight9 are bound from two separate ids, as two distinct ImageView children.
   */
  @NonNull
  public final ImageView iconRight8;

  @NonNull
  public final ImageView iconRight9;

  /**
   * This and the three ivPhotoUrl fields below are typed BLImageView, while ivStatus and the icon
   * fields are plain ImageView. Changing a view's class in the layout means changing its type here
   * and in bind.
   */
  @NonNull
  public final BLImageView ivHomepageScreenshot;

  @NonNull
  public final BLImageView ivPhotoUrl1;

  @NonNull
  public final BLImageView ivPhotoUrl2;

  @NonNull
  public final BLImageView ivPhotoUrl3;

  @NonNull
  public final ImageView ivStatus;

  /**
   * llBaseInfo, llDaRen and llPhone are BLLinearLayout containers. main, by contrast, is the plain
   * LinearLayout root.
   */
  @NonNull
  public final BLLinearLayout llBaseInfo;

  @NonNull
  public final BLLinearLayout llDaRen;

  @NonNull
  public final BLLinearLayout llPhone;

  /**
   * Not found by id: bind casts the root into this field. It and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * rlConstellation and rlCurrently are RelativeLayout children looked up by their own ids, like
   * the other children.
   */
  @NonNull
  public final RelativeLayout rlConstellation;

  @NonNull
  public final RelativeLayout rlCurrently;

  /**
   * tv1 to tv5 are five separate TextViews, each bound from the id of the same name.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvBaseInfo;

  @NonNull
  public final TextView tvBoZhu;

  @NonNull
  public final TextView tvConstellation1;

  /**
   * tvDaRen1 and tvDaRen2 are two distinct TextViews with separate ids.
   */
  @NonNull
  public final TextView tvDaRen1;

  @NonNull
  public final TextView tvDaRen2;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvResiding1;

  @NonNull
  public final TextView tvSocialAccounts;

  @NonNull
  public final TextView tvSocialPlatforms;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTextLength;

  /**
   * Despite the tv prefix, this field is a TitleBar, not a TextView. It is the last id bind
   * checks.
   */
  @NonNull
  public final TitleBar tvTitleBar;

  /**
   * The constructor takes every view positionally, and many parameters share the type TextView or
   * EditText. Swapping two of the same type still compiles but binds the wrong view, so the
   * argument order in bind must match this list exactly.
   */
  private ActivityRedAuthBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnOver,
      @NonNull EditText etPhone, @NonNull EditText etPhone1, @NonNull EditText etRealName,
      @NonNull BLEditText etRemark, @NonNull EditText etSocialAccounts,
      @NonNull EditText etSocialPlatforms, @NonNull ImageView iconRight8,
      @NonNull ImageView iconRight9, @NonNull BLImageView ivHomepageScreenshot,
      @NonNull BLImageView ivPhotoUrl1, @NonNull BLImageView ivPhotoUrl2,
      @NonNull BLImageView ivPhotoUrl3, @NonNull ImageView ivStatus,
      @NonNull BLLinearLayout llBaseInfo, @NonNull BLLinearLayout llDaRen,
      @NonNull BLLinearLayout llPhone, @NonNull LinearLayout main,
      @NonNull RelativeLayout rlConstellation, @NonNull RelativeLayout rlCurrently,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tvBaseInfo, @NonNull TextView tvBoZhu,
      @NonNull TextView tvConstellation1, @NonNull TextView tvDaRen1, @NonNull TextView tvDaRen2,
      @NonNull TextView tvNickName, @NonNull TextView tvResiding1,
      @NonNull TextView tvSocialAccounts, @NonNull TextView tvSocialPlatforms,
      @NonNull TextView tvStatus, @NonNull TextView tvTextLength, @NonNull TitleBar tvTitleBar) {
    // Each field is final and assigned once. The object keeps the views it was given, even if they
    // are later detached or replaced.
    this.rootView = rootView;
    this.btnOver = btnOver;
    this.etPhone = etPhone;
    this.etPhone1 = etPhone1;
    this.etRealName = etRealName;
    this.etRemark = etRemark;
    this.etSocialAccounts = etSocialAccounts;
    this.etSocialPlatforms = etSocialPlatforms;
    this.iconRight8 = iconRight8;
    this.iconRight9 = iconRight9;
    this.ivHomepageScreenshot = ivHomepageScreenshot;
    this.ivPhotoUrl1 = ivPhotoUrl1;
    this.ivPhotoUrl2 = ivPhotoUrl2;
    this.ivPhotoUrl3 = ivPhotoUrl3;
    this.ivStatus = ivStatus;
    this.llBaseInfo = llBaseInfo;
    this.llDaRen = llDaRen;
    this.llPhone = llPhone;
    this.main = main;
    this.rlConstellation = rlConstellation;
    this.rlCurrently = rlCurrently;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvBaseInfo = tvBaseInfo;
    this.tvBoZhu = tvBoZhu;
    this.tvConstellation1 = tvConstellation1;
    this.tvDaRen1 = tvDaRen1;
    this.tvDaRen2 = tvDaRen2;
    this.tvNickName = tvNickName;
    this.tvResiding1 = tvResiding1;
    this.tvSocialAccounts = tvSocialAccounts;
    this.tvSocialPlatforms = tvSocialPlatforms;
    this.tvStatus = tvStatus;
    this.tvTextLength = tvTextLength;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root gets no parent-derived LayoutParams and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned View is the layout root itself, which bind needs.
    // Attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.activity_red_auth, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view failure leaves the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRedAuthBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // id is declared outside the block so that, after a break, it still holds the id of the failed
    // lookup for the message below.
    missingId: {
      // Lookups run in this fixed order. When several children are absent, only the first one in
      // this sequence is reported.
      id = R.id.btnOver;
      // findChildViewById returns null when no view under rootView has the id. A view with the id
      // but the wrong class throws ClassCastException here rather than reaching the missing-view
      // error.
      CommonButton btnOver = ViewBindings.findChildViewById(rootView, id);
      if (btnOver == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPhone1;
      EditText etPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (etPhone1 == null) {
        break missingId;
      }

      id = R.id.etRealName;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.etRemark;
      BLEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etSocialAccounts;
      EditText etSocialAccounts = ViewBindings.findChildViewById(rootView, id);
      if (etSocialAccounts == null) {
        break missingId;
      }

      id = R.id.etSocialPlatforms;
      EditText etSocialPlatforms = ViewBindings.findChildViewById(rootView, id);
      if (etSocialPlatforms == null) {
        break missingId;
      }

      id = R.id.iconRight8;
      ImageView iconRight8 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight8 == null) {
        break missingId;
      }

      id = R.id.iconRight9;
      ImageView iconRight9 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight9 == null) {
        break missingId;
      }

      id = R.id.ivHomepageScreenshot;
      BLImageView ivHomepageScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivHomepageScreenshot == null) {
        break missingId;
      }

      id = R.id.ivPhotoUrl1;
      BLImageView ivPhotoUrl1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoUrl1 == null) {
        break missingId;
      }

      id = R.id.ivPhotoUrl2;
      BLImageView ivPhotoUrl2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoUrl2 == null) {
        break missingId;
      }

      id = R.id.ivPhotoUrl3;
      BLImageView ivPhotoUrl3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoUrl3 == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llBaseInfo;
      BLLinearLayout llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfo == null) {
        break missingId;
      }

      id = R.id.llDaRen;
      BLLinearLayout llDaRen = ViewBindings.findChildViewById(rootView, id);
      if (llDaRen == null) {
        break missingId;
      }

      id = R.id.llPhone;
      BLLinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the root is not a LinearLayout. That can happen
      // only after every lookup above has succeeded.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rlConstellation;
      RelativeLayout rlConstellation = ViewBindings.findChildViewById(rootView, id);
      if (rlConstellation == null) {
        break missingId;
      }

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

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tvBaseInfo;
      TextView tvBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfo == null) {
        break missingId;
      }

      id = R.id.tvBoZhu;
      TextView tvBoZhu = ViewBindings.findChildViewById(rootView, id);
      if (tvBoZhu == null) {
        break missingId;
      }

      id = R.id.tvConstellation1;
      TextView tvConstellation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation1 == null) {
        break missingId;
      }

      id = R.id.tvDaRen1;
      TextView tvDaRen1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDaRen1 == null) {
        break missingId;
      }

      id = R.id.tvDaRen2;
      TextView tvDaRen2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDaRen2 == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvResiding1;
      TextView tvResiding1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResiding1 == null) {
        break missingId;
      }

      id = R.id.tvSocialAccounts;
      TextView tvSocialAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialAccounts == null) {
        break missingId;
      }

      id = R.id.tvSocialPlatforms;
      TextView tvSocialPlatforms = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialPlatforms == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTextLength;
      TextView tvTextLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLength == null) {
        break missingId;
      }

      // Last lookup. Reaching the constructor call below means every required id was found.
      id = R.id.tvTitleBar;
      TitleBar tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // rootView and main both receive the same root. The arguments follow the constructor's
      // parameter order exactly.
      return new ActivityRedAuthBinding((LinearLayout) rootView, btnOver, etPhone, etPhone1,
          etRealName, etRemark, etSocialAccounts, etSocialPlatforms, iconRight8, iconRight9,
          ivHomepageScreenshot, ivPhotoUrl1, ivPhotoUrl2, ivPhotoUrl3, ivStatus, llBaseInfo,
          llDaRen, llPhone, main, rlConstellation, rlCurrently, tv1, tv2, tv3, tv4, tv5, tvBaseInfo,
          tvBoZhu, tvConstellation1, tvDaRen1, tvDaRen2, tvNickName, tvResiding1, tvSocialAccounts,
          tvSocialPlatforms, tvStatus, tvTextLength, tvTitleBar);
    }
    // getResourceName gives the id's package:type/entry name. For example, if all ids up to
    // tvNickName are found but tvNickName is absent, the message ends in "id/tvNickName".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to the caller of bind, or of inflate, which calls bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

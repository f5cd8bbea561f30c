/*
 * Binds the activity_persona_info layout to typed view references. inflate turns the layout
 * resource into a view tree, and bind looks up each required child of that tree by resource id.
 * Only when every lookup succeeds does bind call the private constructor, which stores the views
 * in public final fields. Callers then reach each widget through those fields and the top view
 * through getRoot(). The lookups run in a fixed order and stop at the first absent id, which is
 * reported as a NullPointerException naming that resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.CommonButton;
import com.welratec.app.view.TitleBar;
import com.noober.background.view.BLTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * The constructor is private, so instances come only from bind, and every field refers to a view
 * that was present in the tree when bind ran. The fields are final and set once, so the binding
 * never changes after creation.
 */
public final class ActivityPersonaInfoBinding implements ViewBinding {
  /**
   * Top view of the inflated tree and the value getRoot() returns. It is the same object as the
   * public field main, because bind casts the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five capitalised fields from here to Xl come from ids that start with an underscore, such
   * as R.id._hometown, so their names keep an upper-case first letter.
   */
  @NonNull
  public final TextView Hometown;

  @NonNull
  public final TextView Major;

  @NonNull
  public final TextView TvSchool;

  @NonNull
  public final TextView TvXj;

  @NonNull
  public final TextView Xl;

  /**
   * Typed as the app's own CommonButton, so its own methods can be called without a cast. bind
   * only checks that a view with this id exists.
   */
  @NonNull
  public final CommonButton btnOver;

  /**
   * The only EditText in the binding. Every other text field here is a TextView or BLTextView.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView iconManifesto;

  @NonNull
  public final ImageView iconMbti;

  /**
   * Eleven ImageViews named iconRight1 to iconRight11 are declared in string order (1, 10, 11, 2,
   * ...). That order is repeated in the constructor and in bind's final call, so a new numbered
   * icon must be placed the same way in all three places.
   */
  @NonNull
  public final ImageView iconRight1;

  @NonNull
  public final ImageView iconRight10;

  @NonNull
  public final ImageView iconRight11;

  @NonNull
  public final ImageView iconRight2;

  @NonNull
  public final ImageView iconRight3;

  @NonNull
  public final ImageView iconRight4;

  @NonNull
  public final ImageView iconRight5;

  @NonNull
  public final ImageView iconRight6;

  @NonNull
  public final ImageView iconRight7;

  @NonNull
  public final ImageView iconRight8;

  @NonNull
  public final ImageView iconRight9;

  @NonNull
  public final ImageView iconTaste;

  /**
   * Declared as the QMUI library type rather than ImageView, so its extra setters are reachable
   * directly from the field.
   */
  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  /**
   * Not looked up by id: bind fills it by casting the root, so main and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * First of fourteen RelativeLayout fields, ending with rlTaste. Each is found by its own id in
   * bind and stored as the container, not as a child text view.
   */
  @NonNull
  public final RelativeLayout rlCareer;

  @NonNull
  public final RelativeLayout rlConstellation;

  @NonNull
  public final RelativeLayout rlCurrently;

  @NonNull
  public final RelativeLayout rlDegree;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlHometown;

  @NonNull
  public final RelativeLayout rlManifesto;

  @NonNull
  public final RelativeLayout rlMbti;

  @NonNull
  public final RelativeLayout rlOld;

  @NonNull
  public final RelativeLayout rlSchool;

  @NonNull
  public final RelativeLayout rlSelfIntroduction;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final RelativeLayout rlTaste;

  /**
   * bind only finds and casts this RecyclerView. It sets no layout manager or adapter, so callers
   * must supply both before any items are shown.
   */
  @NonNull
  public final RecyclerView rvPhotoWall;

  /**
   * The name is used exactly as the id R.id.tv11111 gives it.
   */
  @NonNull
  public final TextView tv11111;

  /**
   * Comes from the snake-case id tv_auth_hint, so the field name differs in form from the resource
   * name.
   */
  @NonNull
  public final TextView tvAuthHint;

  @NonNull
  public final TextView tvConstellation1;

  @NonNull
  public final TextView tvDegree1;

  @NonNull
  public final TextView tvHeight1;

  @NonNull
  public final TextView tvHometown;

  @NonNull
  public final TextView tvManifesto;

  @NonNull
  public final TextView tvManifestoInfo;

  @NonNull
  public final TextView tvMbti;

  @NonNull
  public final TextView tvMbtiInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOccupation1;

  @NonNull
  public final TextView tvOld;

  @NonNull
  public final TextView tvOld1;

  @NonNull
  public final TextView tvResiding1;

  @NonNull
  public final TextView tvSchool1;

  @NonNull
  public final TextView tvSelfIntroduction;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSex1;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTaste;

  @NonNull
  public final TextView tvTasteInfo;

  /**
   * Typed as TitleBar even though the name begins with tv, because the type follows the view class
   * in the layout, not the name.
   */
  @NonNull
  public final TitleBar tvTitleBar;

  /**
   * Held as BLTextView from the background library rather than plain TextView, so its own API
   * needs no cast.
   */
  @NonNull
  public final BLTextView tvTopTip;

  /**
   * Receives every view in the exact order bind passes them. Most parameters share the type
   * TextView or ImageView, so swapping two arguments in either place would compile and silently
   * attach one field to another view.
   */
  private ActivityPersonaInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView Hometown,
      @NonNull TextView Major, @NonNull TextView TvSchool, @NonNull TextView TvXj,
      @NonNull TextView Xl, @NonNull CommonButton btnOver, @NonNull EditText etName,
      @NonNull ImageView iconManifesto, @NonNull ImageView iconMbti, @NonNull ImageView iconRight1,
      @NonNull ImageView iconRight10, @NonNull ImageView iconRight11,
      @NonNull ImageView iconRight2, @NonNull ImageView iconRight3, @NonNull ImageView iconRight4,
      @NonNull ImageView iconRight5, @NonNull ImageView iconRight6, @NonNull ImageView iconRight7,
      @NonNull ImageView iconRight8, @NonNull ImageView iconRight9, @NonNull ImageView iconTaste,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull LinearLayout main,
      @NonNull RelativeLayout rlCareer, @NonNull RelativeLayout rlConstellation,
      @NonNull RelativeLayout rlCurrently, @NonNull RelativeLayout rlDegree,
      @NonNull RelativeLayout rlHeight, @NonNull RelativeLayout rlHometown,
      @NonNull RelativeLayout rlManifesto, @NonNull RelativeLayout rlMbti,
      @NonNull RelativeLayout rlOld, @NonNull RelativeLayout rlSchool,
      @NonNull RelativeLayout rlSelfIntroduction, @NonNull RelativeLayout rlSex,
      @NonNull RelativeLayout rlTag, @NonNull RelativeLayout rlTaste,
      @NonNull RecyclerView rvPhotoWall, @NonNull TextView tv11111,
      @NonNull TextView tvAuthHint, @NonNull TextView tvConstellation1,
      @NonNull TextView tvDegree1, @NonNull TextView tvHeight1, @NonNull TextView tvHometown,
      @NonNull TextView tvManifesto, @NonNull TextView tvManifestoInfo, @NonNull TextView tvMbti,
      @NonNull TextView tvMbtiInfo, @NonNull TextView tvName, @NonNull TextView tvOccupation1,
      @NonNull TextView tvOld, @NonNull TextView tvOld1, @NonNull TextView tvResiding1,
      @NonNull TextView tvSchool1, @NonNull TextView tvSelfIntroduction, @NonNull TextView tvSex,
      @NonNull TextView tvSex1, @NonNull TextView tvTag, @NonNull TextView tvTag1,
      @NonNull TextView tvTaste, @NonNull TextView tvTasteInfo, @NonNull TitleBar tvTitleBar,
      @NonNull BLTextView tvTopTip) {
    // rootView and main receive the same object from bind, but they are stored separately: one
    // serves getRoot() and the other is the public field.
    this.rootView = rootView;
    this.Hometown = Hometown;
    this.Major = Major;
    this.TvSchool = TvSchool;
    this.TvXj = TvXj;
    this.Xl = Xl;
    this.btnOver = btnOver;
    this.etName = etName;
    this.iconManifesto = iconManifesto;
    this.iconMbti = iconMbti;
    this.iconRight1 = iconRight1;
    this.iconRight10 = iconRight10;
    this.iconRight11 = iconRight11;
    this.iconRight2 = iconRight2;
    this.iconRight3 = iconRight3;
    this.iconRight4 = iconRight4;
    this.iconRight5 = iconRight5;
    this.iconRight6 = iconRight6;
    this.iconRight7 = iconRight7;
    this.iconRight8 = iconRight8;
    this.iconRight9 = iconRight9;
    this.iconTaste = iconTaste;
    this.ivAvatar = ivAvatar;
    this.main = main;
    this.rlCareer = rlCareer;
    this.rlConstellation = rlConstellation;
    this.rlCurrently = rlCurrently;
    this.rlDegree = rlDegree;
    this.rlHeight = rlHeight;
    this.rlHometown = rlHometown;
    this.rlManifesto = rlManifesto;
    this.rlMbti = rlMbti;
    this.rlOld = rlOld;
    this.rlSchool = rlSchool;
    this.rlSelfIntroduction = rlSelfIntroduction;
    this.rlSex = rlSex;
    this.rlTag = rlTag;
    this.rlTaste = rlTaste;
    this.rvPhotoWall = rvPhotoWall;
    this.tv11111 = tv11111;
    this.tvAuthHint = tvAuthHint;
    this.tvConstellation1 = tvConstellation1;
    this.tvDegree1 = tvDegree1;
    this.tvHeight1 = tvHeight1;
    this.tvHometown = tvHometown;
    this.tvManifesto = tvManifesto;
    this.tvManifestoInfo = tvManifestoInfo;
    this.tvMbti = tvMbti;
    this.tvMbtiInfo = tvMbtiInfo;
    this.tvName = tvName;
    this.tvOccupation1 = tvOccupation1;
    this.tvOld = tvOld;
    this.tvOld1 = tvOld1;
    this.tvResiding1 = tvResiding1;
    this.tvSchool1 = tvSchool1;
    this.tvSelfIntroduction = tvSelfIntroduction;
    this.tvSex = tvSex;
    this.tvSex1 = tvSex1;
    this.tvTag = tvTag;
    this.tvTag1 = tvTag1;
    this.tvTaste = tvTaste;
    this.tvTasteInfo = tvTasteInfo;
    this.tvTitleBar = tvTitleBar;
    this.tvTopTip = tvTopTip;
  }

  /**
   * Satisfies ViewBinding. The return type is narrowed to LinearLayout, which bind's cast of the
   * root guarantees.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. The new tree gets no layout params from a
   * parent, and the caller must add getRoot() to a container or pass it to setContentView.
   */
  @NonNull
  public static ActivityPersonaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it is used to build the root's layout params. Attaching happens only
   * if attachToParent is true.
   */
  @NonNull
  public static ActivityPersonaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the inflater returns the new root
    // rather than the parent. Attaching is done separately below so the root can still be handed
    // to bind.
    View root = inflater.inflate(R.layout.activity_persona_info, parent, false);
    // If attachToParent is true while parent is null, the addView call below throws
    // NullPointerException. The @Nullable on parent is only valid when attaching is off.
    if (attachToParent) {
      // The root is added before binding, so if bind then throws for a missing id, the parent
      // still holds the partly bound view.
      parent.addView(root);
    }
    // Binding works the same whether or not the root was attached, since every lookup starts from
    // root.
    return bind(root);
  }

  /**
   * Accepts any view, but the view must be a LinearLayout and must contain every required id. A
   * missing id produces the exception at the end of this method. A root of another type passes
   * every lookup before rlCareer and then fails with ClassCastException at the cast to main.
   */
  @NonNull
  public static ActivityPersonaInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Labelled block: every break jumps to the code after the closing brace. Falling through to
    // that code is only possible after a break, because the block ends in a return.
    missingId: {
      // id is assigned before each lookup, so at any break it still holds the id that was just
      // searched for and came back null.
      id = R.id._hometown;
      TextView Hometown = ViewBindings.findChildViewById(rootView, id);
      if (Hometown == null) {
        break missingId;
      }

      // The pattern repeats for each view: set id, look up the view, and break on null. The
      // reported id is therefore the first missing one in this fixed order.
      id = R.id._major;
      TextView Major = ViewBindings.findChildViewById(rootView, id);
      if (Major == null) {
        break missingId;
      }

      id = R.id._tv_school;
      TextView TvSchool = ViewBindings.findChildViewById(rootView, id);
      if (TvSchool == null) {
        break missingId;
      }

      id = R.id._tv_xj;
      TextView TvXj = ViewBindings.findChildViewById(rootView, id);
      if (TvXj == null) {
        break missingId;
      }

      id = R.id._xl;
      TextView Xl = ViewBindings.findChildViewById(rootView, id);
      if (Xl == null) {
        break missingId;
      }

      // The lookup result is cast to the local variable's declared type. A view with this id but a
      // different class throws ClassCastException rather than taking the missing-id path.
      id = R.id.btnOver;
      CommonButton btnOver = ViewBindings.findChildViewById(rootView, id);
      if (btnOver == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iconManifesto;
      ImageView iconManifesto = ViewBindings.findChildViewById(rootView, id);
      if (iconManifesto == null) {
        break missingId;
      }

      id = R.id.iconMbti;
      ImageView iconMbti = ViewBindings.findChildViewById(rootView, id);
      if (iconMbti == null) {
        break missingId;
      }

      // The numbered icons are checked in string order. If iconRight2 and iconRight10 were both
      // missing, the exception would name iconRight10, because it is looked up first.
      id = R.id.iconRight1;
      ImageView iconRight1 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight1 == null) {
        break missingId;
      }

      id = R.id.iconRight10;
      ImageView iconRight10 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight10 == null) {
        break missingId;
      }

      id = R.id.iconRight11;
      ImageView iconRight11 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight11 == null) {
        break missingId;
      }

      id = R.id.iconRight2;
      ImageView iconRight2 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight2 == null) {
        break missingId;
      }

      id = R.id.iconRight3;
      ImageView iconRight3 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight3 == null) {
        break missingId;
      }

      id = R.id.iconRight4;
      ImageView iconRight4 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight4 == null) {
        break missingId;
      }

      id = R.id.iconRight5;
      ImageView iconRight5 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight5 == null) {
        break missingId;
      }

      id = R.id.iconRight6;
      ImageView iconRight6 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight6 == null) {
        break missingId;
      }

      id = R.id.iconRight7;
      ImageView iconRight7 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight7 == null) {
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

      id = R.id.iconTaste;
      ImageView iconTaste = ViewBindings.findChildViewById(rootView, id);
      if (iconTaste == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root is not searched for by id but cast directly. This cast runs partway through the
      // sequence, after every lookup before it has succeeded.
      LinearLayout main = (LinearLayout) rootView;

      // The fourteen RelativeLayout lookups follow, each breaking on null like the views above.
      id = R.id.rlCareer;
      RelativeLayout rlCareer = ViewBindings.findChildViewById(rootView, id);
      if (rlCareer == null) {
        break missingId;
      }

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

      id = R.id.rlDegree;
      RelativeLayout rlDegree = ViewBindings.findChildViewById(rootView, id);
      if (rlDegree == null) {
        break missingId;
      }

      id = R.id.rlHeight;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rlHometown;
      RelativeLayout rlHometown = ViewBindings.findChildViewById(rootView, id);
      if (rlHometown == null) {
        break missingId;
      }

      id = R.id.rlManifesto;
      RelativeLayout rlManifesto = ViewBindings.findChildViewById(rootView, id);
      if (rlManifesto == null) {
        break missingId;
      }

      id = R.id.rlMbti;
      RelativeLayout rlMbti = ViewBindings.findChildViewById(rootView, id);
      if (rlMbti == null) {
        break missingId;
      }

      id = R.id.rlOld;
      RelativeLayout rlOld = ViewBindings.findChildViewById(rootView, id);
      if (rlOld == null) {
        break missingId;
      }

      id = R.id.rlSchool;
      RelativeLayout rlSchool = ViewBindings.findChildViewById(rootView, id);
      if (rlSchool == null) {
        break missingId;
      }

      id = R.id.rlSelfIntroduction;
      RelativeLayout rlSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rlSelfIntroduction == null) {
        break missingId;
      }

      id = R.id.rlSex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.rlTag;
      RelativeLayout rlTag = ViewBindings.findChildViewById(rootView, id);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.rlTaste;
      RelativeLayout rlTaste = ViewBindings.findChildViewById(rootView, id);
      if (rlTaste == null) {
        break missingId;
      }

      // Only existence and type are checked here. An empty RecyclerView with no adapter passes.
      id = R.id.rvPhotoWall;
      RecyclerView rvPhotoWall = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoWall == null) {
        break missingId;
      }

      // The TextView lookups from here to tvTasteInfo follow the same break-on-null pattern, and
      // the order of the id assignments decides which name is reported.
      id = R.id.tv11111;
      TextView tv11111 = ViewBindings.findChildViewById(rootView, id);
      if (tv11111 == null) {
        break missingId;
      }

      id = R.id.tv_auth_hint;
      TextView tvAuthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthHint == null) {
        break missingId;
      }

      id = R.id.tvConstellation1;
      TextView tvConstellation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation1 == null) {
        break missingId;
      }

      id = R.id.tvDegree1;
      TextView tvDegree1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree1 == null) {
        break missingId;
      }

      id = R.id.tvHeight1;
      TextView tvHeight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight1 == null) {
        break missingId;
      }

      id = R.id.tvHometown;
      TextView tvHometown = ViewBindings.findChildViewById(rootView, id);
      if (tvHometown == null) {
        break missingId;
      }

      id = R.id.tvManifesto;
      TextView tvManifesto = ViewBindings.findChildViewById(rootView, id);
      if (tvManifesto == null) {
        break missingId;
      }

      id = R.id.tvManifestoInfo;
      TextView tvManifestoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvManifestoInfo == null) {
        break missingId;
      }

      id = R.id.tvMbti;
      TextView tvMbti = ViewBindings.findChildViewById(rootView, id);
      if (tvMbti == null) {
        break missingId;
      }

      id = R.id.tvMbtiInfo;
      TextView tvMbtiInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMbtiInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOccupation1;
      TextView tvOccupation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation1 == null) {
        break missingId;
      }

      id = R.id.tvOld;
      TextView tvOld = ViewBindings.findChildViewById(rootView, id);
      if (tvOld == null) {
        break missingId;
      }

      id = R.id.tvOld1;
      TextView tvOld1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOld1 == null) {
        break missingId;
      }

      id = R.id.tvResiding1;
      TextView tvResiding1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResiding1 == null) {
        break missingId;
      }

      id = R.id.tvSchool1;
      TextView tvSchool1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool1 == null) {
        break missingId;
      }

      id = R.id.tvSelfIntroduction;
      TextView tvSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfIntroduction == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvSex1;
      TextView tvSex1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSex1 == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTaste;
      TextView tvTaste = ViewBindings.findChildViewById(rootView, id);
      if (tvTaste == null) {
        break missingId;
      }

      id = R.id.tvTasteInfo;
      TextView tvTasteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTasteInfo == null) {
        break missingId;
      }

      // The type of this view in the layout must be TitleBar or a subclass for the generic lookup
      // to return it without a cast failure.
      id = R.id.tvTitleBar;
      TitleBar tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // Last lookup: reaching the line after it means every required view was found.
      id = R.id.tvTopTip;
      BLTextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order exactly. The root is
      // passed twice, once as rootView and once as main.
      return new ActivityPersonaInfoBinding((LinearLayout) rootView, Hometown, Major, TvSchool,
          TvXj, Xl, btnOver, etName, iconManifesto, iconMbti, iconRight1, iconRight10, iconRight11,
          iconRight2, iconRight3, iconRight4, iconRight5, iconRight6, iconRight7, iconRight8,
          iconRight9, iconTaste, ivAvatar, main, rlCareer, rlConstellation, rlCurrently, rlDegree,
          rlHeight, rlHometown, rlManifesto, rlMbti, rlOld, rlSchool, rlSelfIntroduction, rlSex,
          rlTag, rlTaste, rvPhotoWall, tv11111, tvAuthHint, tvConstellation1, tvDegree1, tvHeight1,
          tvHometown, tvManifesto, tvManifestoInfo, tvMbti, tvMbtiInfo, tvName, tvOccupation1,
          tvOld, tvOld1, tvResiding1, tvSchool1, tvSelfIntroduction, tvSex, tvSex1, tvTag, tvTag1,
          tvTaste, tvTasteInfo, tvTitleBar, tvTopTip);
    }
    // Turns the failing numeric id into its full resource name, of the form package:type/entry. A
    // missing tvName, for example, gives com.welratec.app:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name, so the log shows which view the layout lacks. Only the
    // first missing view is named, so several missing ids surface one run at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

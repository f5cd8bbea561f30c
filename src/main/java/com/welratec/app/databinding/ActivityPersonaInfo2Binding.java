/*
 * Holds typed references to the views of the activity_persona_info2 layout so callers can reach
 * them without looking each one up again. Callers either inflate the layout with one of the
 * inflate methods, which then hand the new root to bind, or pass an already inflated root to bind
 * directly. bind looks up every required child by id and builds a nested photo-item binding for
 * each of the six included layouts. Only after all of that succeeds does it call the private
 * constructor, so an instance never exists with a missing view. The root must be a LinearLayout,
 * and the same object is exposed both by getRoot and by the main field.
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
import com.noober.background.view.BLTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Instances cannot change after binding: the class is final, and every field is final and set once
 * by the constructor.
 */
public final class ActivityPersonaInfo2Binding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. bind stores this same object in main, so
   * the two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id._hometown. The ids in this first group start with an underscore, and their
   * fields take capitalised names, such as TvSchool for R.id._tv_school. Fields are declared in
   * plain character order of their names, capitals first, and bind checks them in that same order.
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

  @NonNull
  public final CommonButton btnOver;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView iconRight1;

  /**
   * Declared between iconRight1 and iconRight2 because names are compared character by character,
   * so the suffixes 10 and 11 sort before 2.
   */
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

  /**
   * Not a view but a nested binding, built by ItemPersonaPhotoBinding.bind from the root of an
   * included layout. include2 to include6 are built the same way, one separate object per included
   * layout, even though they share one class.
   */
  @NonNull
  public final ItemPersonaPhotoBinding include1;

  @NonNull
  public final ItemPersonaPhotoBinding include2;

  @NonNull
  public final ItemPersonaPhotoBinding include3;

  @NonNull
  public final ItemPersonaPhotoBinding include4;

  @NonNull
  public final ItemPersonaPhotoBinding include5;

  @NonNull
  public final ItemPersonaPhotoBinding include6;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  /**
   * Not looked up by id. bind casts rootView itself to fill this field, because the child search
   * used for every other field never examines the root.
   */
  @NonNull
  public final LinearLayout main;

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
  public final TextView tv11111;

  @NonNull
  public final TextView tvConstellation1;

  @NonNull
  public final TextView tvDegree1;

  @NonNull
  public final TextView tvHeight1;

  @NonNull
  public final TextView tvHometown;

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

  /**
   * Typed as TitleBar, not TextView, despite the tv prefix. The declared type decides which cast
   * bind performs and which methods callers can use.
   */
  @NonNull
  public final TitleBar tvTitleBar;

  /**
   * Typed as BLTextView, so callers get that class's methods without casting.
   */
  @NonNull
  public final BLTextView tvTopTip;

  /**
   * Private, so bind is the only way to get an instance. The constructor only stores the
   * references it receives and checks none of them; it relies on bind to have found each one. Many
   * parameters share a type, such as the many TextViews. Swapping two of them in the call in bind
   * would still compile but would attach fields to the wrong views, so the argument order there
   * must match this list exactly.
   */
  private ActivityPersonaInfo2Binding(@NonNull LinearLayout rootView, @NonNull TextView Hometown,
      @NonNull TextView Major, @NonNull TextView TvSchool, @NonNull TextView TvXj,
      @NonNull TextView Xl, @NonNull CommonButton btnOver, @NonNull EditText etName,
      @NonNull ImageView iconRight1, @NonNull ImageView iconRight10, @NonNull ImageView iconRight11,
      @NonNull ImageView iconRight2, @NonNull ImageView iconRight3, @NonNull ImageView iconRight4,
      @NonNull ImageView iconRight5, @NonNull ImageView iconRight6, @NonNull ImageView iconRight7,
      @NonNull ImageView iconRight8, @NonNull ImageView iconRight9,
      @NonNull ItemPersonaPhotoBinding include1, @NonNull ItemPersonaPhotoBinding include2,
      @NonNull ItemPersonaPhotoBinding include3, @NonNull ItemPersonaPhotoBinding include4,
      @NonNull ItemPersonaPhotoBinding include5, @NonNull ItemPersonaPhotoBinding include6,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull LinearLayout main,
      @NonNull RelativeLayout rlCareer, @NonNull RelativeLayout rlConstellation,
      @NonNull RelativeLayout rlCurrently, @NonNull RelativeLayout rlDegree,
      @NonNull RelativeLayout rlHeight, @NonNull RelativeLayout rlHometown,
      @NonNull RelativeLayout rlOld, @NonNull RelativeLayout rlSchool,
      @NonNull RelativeLayout rlSelfIntroduction, @NonNull RelativeLayout rlSex,
      @NonNull RelativeLayout rlTag, @NonNull TextView tv11111, @NonNull TextView tvConstellation1,
      @NonNull TextView tvDegree1, @NonNull TextView tvHeight1, @NonNull TextView tvHometown,
      @NonNull TextView tvName, @NonNull TextView tvOccupation1, @NonNull TextView tvOld,
      @NonNull TextView tvOld1, @NonNull TextView tvResiding1, @NonNull TextView tvSchool1,
      @NonNull TextView tvSelfIntroduction, @NonNull TextView tvSex, @NonNull TextView tvSex1,
      @NonNull TextView tvTag, @NonNull TextView tvTag1, @NonNull TitleBar tvTitleBar,
      @NonNull BLTextView tvTopTip) {
    this.rootView = rootView;
    this.Hometown = Hometown;
    this.Major = Major;
    this.TvSchool = TvSchool;
    this.TvXj = TvXj;
    this.Xl = Xl;
    this.btnOver = btnOver;
    this.etName = etName;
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
    this.include1 = include1;
    this.include2 = include2;
    this.include3 = include3;
    this.include4 = include4;
    this.include5 = include5;
    this.include6 = include6;
    this.ivAvatar = ivAvatar;
    this.main = main;
    this.rlCareer = rlCareer;
    this.rlConstellation = rlConstellation;
    this.rlCurrently = rlCurrently;
    this.rlDegree = rlDegree;
    this.rlHeight = rlHeight;
    this.rlHometown = rlHometown;
    this.rlOld = rlOld;
    this.rlSchool = rlSchool;
    this.rlSelfIntroduction = rlSelfIntroduction;
    this.rlSex = rlSex;
    this.rlTag = rlTag;
    this.tv11111 = tv11111;
    this.tvConstellation1 = tvConstellation1;
    this.tvDegree1 = tvDegree1;
    this.tvHeight1 = tvHeight1;
    this.tvHometown = tvHometown;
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
    this.tvTitleBar = tvTitleBar;
    this.tvTopTip = tvTopTip;
  }

  /**
   * Narrows the interface's View return type to LinearLayout. This is valid because bind casts the
   * root to LinearLayout and fails before construction if it is anything else.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then have no parent from which to build
   * LayoutParams, so the caller must supply suitable params when adding the root to a container.
   */
  @NonNull
  public static ActivityPersonaInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonaInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false. LayoutInflater then builds LayoutParams that
    // fit this parent from the root's attributes, but leaves the attaching to the explicit addView
    // below. When attachToParent is true, parent must not be null, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.activity_persona_info2, parent, false);
    // Attaching happens before bind runs. If a required view is missing, the exception is thrown
    // after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a fully populated instance or throws, so inflate never returns null.
    return bind(root);
  }

  /**
   * Accepts any view, not only one created by the inflate methods here. It must be a LinearLayout
   * with every required id somewhere among its descendants. Otherwise the method throws instead of
   * returning a partial binding.
   */
  @NonNull
  public static ActivityPersonaInfo2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // A labelled block stands in for deeply nested ifs: each failed lookup breaks to the code
    // after the block. Because id is set just before each lookup, it still holds the absent view's
    // id at that point. For example, if every view up to etName is found but iconRight1 is not, id
    // equals R.id.iconRight1 when getResourceName runs.
    missingId: {
      id = R.id._hometown;
      // findChildViewById runs findViewById on each direct child of the root in turn. It therefore
      // searches descendants but never the root itself, returns the first match in child order
      // when an id repeats, and returns null when none matches. The assignment casts the result to
      // the local's type. If the view with this id is some other class, a ClassCastException is
      // thrown here instead of taking the missing-id path.
      TextView Hometown = ViewBindings.findChildViewById(rootView, id);
      if (Hometown == null) {
        break missingId;
      }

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

      // Custom view classes are found the same way; only the local's declared type, here
      // CommonButton, changes the cast.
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

      id = R.id.iconRight1;
      ImageView iconRight1 = ViewBindings.findChildViewById(rootView, id);
      if (iconRight1 == null) {
        break missingId;
      }

      // Because lookups follow field order, iconRight10 and iconRight11 are checked before
      // iconRight2. A layout missing several icons reports the first absent one in this order, not
      // the lowest number.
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

      id = R.id.include1;
      // Fetched as a plain View because the id belongs to the root of the included layout, which
      // the nested binding then wraps.
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found and is not caught here. Any exception it
      // throws leaves this method at once, before later ids are checked.
      ItemPersonaPhotoBinding binding_include1 = ItemPersonaPhotoBinding.bind(include1);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      ItemPersonaPhotoBinding binding_include2 = ItemPersonaPhotoBinding.bind(include2);

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      ItemPersonaPhotoBinding binding_include3 = ItemPersonaPhotoBinding.bind(include3);

      id = R.id.include4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      ItemPersonaPhotoBinding binding_include4 = ItemPersonaPhotoBinding.bind(include4);

      id = R.id.include5;
      View include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }
      ItemPersonaPhotoBinding binding_include5 = ItemPersonaPhotoBinding.bind(include5);

      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      ItemPersonaPhotoBinding binding_include6 = ItemPersonaPhotoBinding.bind(include6);

      id = R.id.ivAvatar;
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // No lookup and no null check, since the root itself is this view. The cast throws
      // ClassCastException when rootView is not a LinearLayout. That happens after the include
      // lookups but before any of the rl lookups run.
      LinearLayout main = (LinearLayout) rootView;

      // From here to the end, the checks continue in name order, first over the RelativeLayout
      // rows and then over the text views.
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

      id = R.id.tv11111;
      TextView tv11111 = ViewBindings.findChildViewById(rootView, id);
      if (tv11111 == null) {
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

      id = R.id.tvTitleBar;
      TitleBar tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // tvTopTip is the last required view, so passing this check means every lookup in the block
      // succeeded.
      id = R.id.tvTopTip;
      BLTextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // rootView is cast again for the root field and is also passed as main, so both fields hold
      // the same object. Arguments are positional and must keep the constructor's order.
      return new ActivityPersonaInfo2Binding((LinearLayout) rootView, Hometown, Major, TvSchool,
          TvXj, Xl, btnOver, etName, iconRight1, iconRight10, iconRight11, iconRight2, iconRight3,
          iconRight4, iconRight5, iconRight6, iconRight7, iconRight8, iconRight9, binding_include1,
          binding_include2, binding_include3, binding_include4, binding_include5, binding_include6,
          ivAvatar, main, rlCareer, rlConstellation, rlCurrently, rlDegree, rlHeight, rlHometown,
          rlOld, rlSchool, rlSelfIntroduction, rlSex, rlTag, tv11111, tvConstellation1, tvDegree1,
          tvHeight1, tvHometown, tvName, tvOccupation1, tvOld, tvOld1, tvResiding1, tvSchool1,
          tvSelfIntroduction, tvSex, tvSex1, tvTag, tvTag1, tvTitleBar, tvTopTip);
    }
    // Reached only through a break, with id naming the absent view. getResourceName turns the
    // numeric id into its package:type/entry name. It can itself throw Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so callers need not declare it. The message
    // ends with the resource name, for example a name ending in id/tvName when that view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

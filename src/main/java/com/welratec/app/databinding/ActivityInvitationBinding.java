/*
 * Binds the activity_invitation layout to twenty-three typed view fields: twenty-two are looked up
 * by id and main is the root itself. Callers get an instance from inflate, which builds the tree
 * and delegates, or from bind on an existing tree. bind walks the ids in a fixed order, records
 * each id before searching, and breaks out to a single NullPointerException naming the first id
 * that returns null. Radio buttons, their groups and views inside the scroll view are all searched
 * from the root, so how deeply they sit in the hierarchy does not affect the lookup.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.SelectableItemView;

public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPublish;

  /**
   * etName and etPhone come from the ids et_name and et_phone, while etRemark's id is etRemark
   * itself; the exception message always shows the id form.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final SelectableItemView itemDate;

  @NonNull
  public final SelectableItemView itemRestaurant;

  @NonNull
  public final SelectableItemView itemTime;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSex;

  /**
   * Holds the same LinearLayout as the private rootView, because bind casts the root into both
   * rather than searching for a child.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * radioAA, radioMan, radioOnMe, radioOnYou and radioWoman are each looked up as separate fields.
   * Which of the two RadioGroup fields a button sits in comes from the layout, not from this
   * class.
   */
  @NonNull
  public final RadioButton radioAA;

  @NonNull
  public final RadioGroup radioGroupPayer;

  @NonNull
  public final RadioGroup radioGroupSex;

  @NonNull
  public final RadioButton radioMan;

  @NonNull
  public final RadioButton radioOnMe;

  @NonNull
  public final RadioButton radioOnYou;

  @NonNull
  public final RadioButton radioWoman;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCharCount;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null. The
   * argument order must match the call in bind: with five RadioButton and four TextView
   * parameters, swapping two of the same type would still compile but bind the wrong views.
   */
  private ActivityInvitationBinding(@NonNull LinearLayout rootView, @NonNull Button buttonPublish,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etRemark,
      @NonNull SelectableItemView itemDate, @NonNull SelectableItemView itemRestaurant,
      @NonNull SelectableItemView itemTime, @NonNull LinearLayout llPay,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llSex, @NonNull LinearLayout main,
      @NonNull RadioButton radioAA, @NonNull RadioGroup radioGroupPayer,
      @NonNull RadioGroup radioGroupSex, @NonNull RadioButton radioMan,
      @NonNull RadioButton radioOnMe, @NonNull RadioButton radioOnYou,
      @NonNull RadioButton radioWoman, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCharCount, @NonNull TextView tvLicense, @NonNull TextView tvRemark,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.buttonPublish = buttonPublish;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etRemark = etRemark;
    this.itemDate = itemDate;
    this.itemRestaurant = itemRestaurant;
    this.itemTime = itemTime;
    this.llPay = llPay;
    this.llPhone = llPhone;
    this.llSex = llSex;
    this.main = main;
    this.radioAA = radioAA;
    this.radioGroupPayer = radioGroupPayer;
    this.radioGroupSex = radioGroupSex;
    this.radioMan = radioMan;
    this.radioOnMe = radioOnMe;
    this.radioOnYou = radioOnYou;
    this.radioWoman = radioWoman;
    this.scrollView = scrollView;
    this.tvCharCount = tvCharCount;
    this.tvLicense = tvLicense;
    this.tvRemark = tvRemark;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params while inflating; the explicit addView below does the
    // attaching and throws a NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup assigns id and then breaks here on null, so the throw below always sees the id
    // of the first missing view. For example, if ll_phone is absent, the ten lookups after it are
    // skipped and the message names ll_phone.
    missingId: {
      id = R.id.buttonPublish;
      Button buttonPublish = ViewBindings.findChildViewById(rootView, id);
      if (buttonPublish == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.itemDate;
      SelectableItemView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.itemRestaurant;
      SelectableItemView itemRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (itemRestaurant == null) {
        break missingId;
      }

      id = R.id.itemTime;
      SelectableItemView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      // Not a lookup, so id keeps the value R.id.ll_sex. A root that is not a LinearLayout fails
      // with ClassCastException rather than the missing-view message.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.radioAA;
      RadioButton radioAA = ViewBindings.findChildViewById(rootView, id);
      if (radioAA == null) {
        break missingId;
      }

      id = R.id.radioGroupPayer;
      RadioGroup radioGroupPayer = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPayer == null) {
        break missingId;
      }

      id = R.id.radioGroupSex;
      RadioGroup radioGroupSex = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSex == null) {
        break missingId;
      }

      id = R.id.radioMan;
      RadioButton radioMan = ViewBindings.findChildViewById(rootView, id);
      if (radioMan == null) {
        break missingId;
      }

      id = R.id.radioOnMe;
      RadioButton radioOnMe = ViewBindings.findChildViewById(rootView, id);
      if (radioOnMe == null) {
        break missingId;
      }

      id = R.id.radioOnYou;
      RadioButton radioOnYou = ViewBindings.findChildViewById(rootView, id);
      if (radioOnYou == null) {
        break missingId;
      }

      id = R.id.radioWoman;
      RadioButton radioWoman = ViewBindings.findChildViewById(rootView, id);
      if (radioWoman == null) {
        break missingId;
      }

      // Comes late in the order, but the earlier lookups already reached any views nested inside
      // it, since each search covers the tree under the root.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCharCount;
      TextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) {
        break missingId;
      }

      id = R.id.tvLicense;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the root is passed twice, as rootView
      // and as main.
      return new ActivityInvitationBinding((LinearLayout) rootView, buttonPublish, etName, etPhone,
          etRemark, itemDate, itemRestaurant, itemTime, llPay, llPhone, llSex, main, radioAA,
          radioGroupPayer, radioGroupSex, radioMan, radioOnMe, radioOnYou, radioWoman, scrollView,
          tvCharCount, tvLicense, tvRemark, tvTip);
    }
    // Converts the id into its package:id/entry resource name; for example, a missing tv_tip gives
    // a message ending in id/tv_tip, matching the layout id rather than the field name tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

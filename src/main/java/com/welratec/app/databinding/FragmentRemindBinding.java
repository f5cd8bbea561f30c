/*
 * Binds the fragment_remind layout, holding fourteen views: four CardViews, two RelativeLayouts,
 * two LinearLayouts and six TextViews, plus the LinearLayout root. inflate builds the view tree
 * and passes its root to bind, which searches for each id in a fixed order and calls the private
 * constructor only when every lookup succeeds. The first id not found stops the search and is
 * reported by resource name in a NullPointerException, so a layout edit that removes or renames
 * any of these ids makes both inflate and bind throw.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

public final class FragmentRemindBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to LinearLayout, so a root of
   * another type throws ClassCastException once all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvBoy;

  @NonNull
  public final CardView cvGirl;

  @NonNull
  public final CardView cvNo;

  @NonNull
  public final CardView cvTime;

  /**
   * Field names are camel-case forms of the snake_case layout ids, so ll_city_limit becomes
   * llCityLimit; renaming an id in the layout changes the field name callers use.
   */
  @NonNull
  public final RelativeLayout llCityLimit;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llNewUser;

  @NonNull
  public final RelativeLayout llNumberLimit;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  /**
   * tvHour, tvMinute and tvSecond are separate TextViews, so each is found and checked on its own
   * in bind.
   */
  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSecond;

  /**
   * Private: instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentRemindBinding(@NonNull LinearLayout rootView, @NonNull CardView cvBoy,
      @NonNull CardView cvGirl, @NonNull CardView cvNo, @NonNull CardView cvTime,
      @NonNull RelativeLayout llCityLimit, @NonNull LinearLayout llCountdown,
      @NonNull LinearLayout llNewUser, @NonNull RelativeLayout llNumberLimit,
      @NonNull TextView tvBoy, @NonNull TextView tvGirl, @NonNull TextView tvHour,
      @NonNull TextView tvMinute, @NonNull TextView tvNo, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.cvBoy = cvBoy;
    this.cvGirl = cvGirl;
    this.cvNo = cvNo;
    this.cvTime = cvTime;
    this.llCityLimit = llCityLimit;
    this.llCountdown = llCountdown;
    this.llNewUser = llNewUser;
    this.llNumberLimit = llNumberLimit;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvNo = tvNo;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is created without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent; attaching happens only in the
    // branch below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block acting as a single exit for all fourteen null checks; each check breaks here
    // with id left at the id it failed on.
    missingId: {
      id = R.id.cv_boy;
      CardView cvBoy = ViewBindings.findChildViewById(rootView, id);
      if (cvBoy == null) {
        break missingId;
      }

      id = R.id.cv_girl;
      CardView cvGirl = ViewBindings.findChildViewById(rootView, id);
      if (cvGirl == null) {
        break missingId;
      }

      id = R.id.cv_no;
      CardView cvNo = ViewBindings.findChildViewById(rootView, id);
      if (cvNo == null) {
        break missingId;
      }

      id = R.id.cv_time;
      CardView cvTime = ViewBindings.findChildViewById(rootView, id);
      if (cvTime == null) {
        break missingId;
      }

      id = R.id.ll_city_limit;
      RelativeLayout llCityLimit = ViewBindings.findChildViewById(rootView, id);
      if (llCityLimit == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.ll_new_user;
      LinearLayout llNewUser = ViewBindings.findChildViewById(rootView, id);
      if (llNewUser == null) {
        break missingId;
      }

      id = R.id.ll_number_limit;
      RelativeLayout llNumberLimit = ViewBindings.findChildViewById(rootView, id);
      if (llNumberLimit == null) {
        break missingId;
      }

      // Reached only when all eight preceding views exist; had ll_number_limit been missing, id
      // would still hold R.id.ll_number_limit and none of the TextViews would be searched.
      id = R.id.tv_boy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      TextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order; swapping two
      // CardViews or two TextViews would still compile but put the wrong view in a field.
      return new FragmentRemindBinding((LinearLayout) rootView, cvBoy, cvGirl, cvNo, cvTime,
          llCityLimit, llCountdown, llNewUser, llNumberLimit, tvBoy, tvGirl, tvHour, tvMinute, tvNo,
          tvSecond);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

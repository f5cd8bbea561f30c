/*
 * Wraps the item_appointment layout in an object that holds its CardView root and twelve required
 * child views as final fields, so callers reach each child without repeated lookups. Both inflate
 * overloads build the view tree from the layout and pass its root to bind. bind can also be called
 * on a root inflated elsewhere; it finds every child by ID. The private constructor is reached
 * only through bind, so an instance exists only when every child was found; a missing child ends
 * in a NullPointerException naming its ID. Instances keep no other state.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

public final class ItemAppointmentBinding implements ViewBinding {
  /**
   * The layout's root, typed as CardView because bind casts the view it is given to that class;
   * getRoot hands back this same reference.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivRestaurant;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvPayerType;

  @NonNull
  public final TextView tvRestaurantName;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Stores the views exactly as bind found them; bind calls it only after every lookup returned
   * non-null.
   */
  private ItemAppointmentBinding(@NonNull CardView rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivChat, @NonNull ImageView ivRestaurant,
      @NonNull LinearLayout llCountdown, @NonNull TextView tvHour, @NonNull TextView tvMinute,
      @NonNull TextView tvPayerType, @NonNull TextView tvRestaurantName, @NonNull TextView tvSecond,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivChat = ivChat;
    this.ivRestaurant = ivRestaurant;
    this.llCountdown = llCountdown;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvPayerType = tvPayerType;
    this.tvRestaurantName = tvRestaurantName;
    this.tvSecond = tvSecond;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout parameters for that container, while
    // false keeps the return value the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_appointment, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the view passed to bind the item root; the
      // inflater's own attach flag would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // id is assigned before each lookup, so on an early exit it still holds the ID of the view
    // that was not found.
    missingId: {
      // The order of lookups decides which ID is reported when several are missing: if both
      // iv_chat and tv_time are absent, the message names iv_chat because it is checked first.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_restaurant;
      ImageView ivRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurant == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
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

      id = R.id.tv_payer_type;
      TextView tvPayerType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerType == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      TextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a CardView.
      return new ItemAppointmentBinding((CardView) rootView, ivAvatar, ivChat, ivRestaurant,
          llCountdown, tvHour, tvMinute, tvPayerType, tvRestaurantName, tvSecond, tvStatus, tvTime,
          tvUsername);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_invitation_card layout: a LinearLayout root with eight required children, namely
 * two image views, a nested LinearLayout and five text views. Either inflate overload builds the
 * view tree and passes its root to bind. bind finds each child by ID in a fixed order and builds
 * the instance once all eight are present; otherwise it throws a NullPointerException naming the
 * first missing ID. The binding holds only final references and changes nothing in the views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

public final class ItemInvitationCardBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRestaurant;

  @NonNull
  public final ImageView ivSelection;

  /**
   * Also a LinearLayout, but obtained by an ID lookup under the root, whereas rootView is the view
   * passed to bind itself.
   */
  @NonNull
  public final LinearLayout llPeopleCount;

  @NonNull
  public final TextView tvMeetFriendsTag;

  @NonNull
  public final TextView tvOnMeTag;

  @NonNull
  public final TextView tvPeopleCount;

  @NonNull
  public final TextView tvRestaurantName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every lookup returned non-null.
   */
  private ItemInvitationCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRestaurant,
      @NonNull ImageView ivSelection, @NonNull LinearLayout llPeopleCount,
      @NonNull TextView tvMeetFriendsTag, @NonNull TextView tvOnMeTag,
      @NonNull TextView tvPeopleCount, @NonNull TextView tvRestaurantName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivRestaurant = ivRestaurant;
    this.ivSelection = ivSelection;
    this.llPeopleCount = llPeopleCount;
    this.tvMeetFriendsTag = tvMeetFriendsTag;
    this.tvOnMeTag = tvOnMeTag;
    this.tvPeopleCount = tvPeopleCount;
    this.tvRestaurantName = tvRestaurantName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ItemInvitationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but does not attach, so its return value is
    // the item root that bind needs.
    View root = inflater.inflate(R.layout.item_invitation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // id is set before each lookup, so on an early exit it names the view that was not found.
    missingId: {
      // The lookup order decides the reported ID: if iv_selection and tv_time are both missing,
      // the message names iv_selection.
      id = R.id.iv_restaurant;
      ImageView ivRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurant == null) {
        break missingId;
      }

      id = R.id.iv_selection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.ll_people_count;
      LinearLayout llPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (llPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_meet_friends_tag;
      TextView tvMeetFriendsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetFriendsTag == null) {
        break missingId;
      }

      id = R.id.tv_on_me_tag;
      TextView tvOnMeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOnMeTag == null) {
        break missingId;
      }

      id = R.id.tv_people_count;
      TextView tvPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      TextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemInvitationCardBinding((LinearLayout) rootView, ivRestaurant, ivSelection,
          llPeopleCount, tvMeetFriendsTag, tvOnMeTag, tvPeopleCount, tvRestaurantName, tvTime);
    }
    // The numeric ID is turned into its resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

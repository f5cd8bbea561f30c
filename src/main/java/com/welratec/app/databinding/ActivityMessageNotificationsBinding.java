/*
 * Binds the activity_message_notifications layout, exposing its two Switch views as typed fields.
 * inflate creates the tree and passes it to bind; bind finds both switches or throws a
 * NullPointerException naming the first one missing.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

/**
 * Holds the root and the two switches; the root is not also exposed under a separate field.
 */
public final class ActivityMessageNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch swChat;

  @NonNull
  public final Switch swSystem;

  private ActivityMessageNotificationsBinding(@NonNull LinearLayout rootView, @NonNull Switch swChat,
      @NonNull Switch swSystem) {
    this.rootView = rootView;
    this.swChat = swChat;
    this.swSystem = swSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_message_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before each search, so after a break it names the switch that was not found.
      id = R.id.swChat;
      Switch swChat = ViewBindings.findChildViewById(rootView, id);
      if (swChat == null) {
        break missingId;
      }

      id = R.id.swSystem;
      Switch swSystem = ViewBindings.findChildViewById(rootView, id);
      if (swSystem == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException even
      // when both switches exist.
      return new ActivityMessageNotificationsBinding((LinearLayout) rootView, swChat, swSystem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

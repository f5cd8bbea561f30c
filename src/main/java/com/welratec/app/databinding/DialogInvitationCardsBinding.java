/*
 * Exposes the views of the dialog_invitation_cards layout (a send Button, a close ImageView and a
 * RecyclerView) under a LinearLayout root. Creation always ends in bind, which checks the three
 * children in order and throws on the first one absent, so a returned instance never carries a
 * null field.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

public final class DialogInvitationCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvInvitationCards;

  private DialogInvitationCardsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvInvitationCards) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.ivClose = ivClose;
    this.rvInvitationCards = rvInvitationCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater only reads parent for layout params. The explicit
    // addView is what attaches, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_invitation_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationCardsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_send, iv_close, rv_invitation_cards. If both of the last two
    // are missing, only iv_close is reported because the block exits at the first null.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_invitation_cards;
      RecyclerView rvInvitationCards = ViewBindings.findChildViewById(rootView, id);
      if (rvInvitationCards == null) {
        break missingId;
      }

      return new DialogInvitationCardsBinding((LinearLayout) rootView, btnSend, ivClose,
          rvInvitationCards);
    }
    // id still holds the failed lookup's value here, and the message is built from its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated message fragment layout and keeps direct references to fourteen of its child
 * views. The two inflate methods, and outside callers that already hold a view, all go through
 * bind. bind looks up each child by resource id, stops at the first one not found and throws with
 * its name, and otherwise builds the binding through the private constructor. Every field is final
 * and marked non-null.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class FragmentMessageBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ConstraintLayout clSystem;

   /**
    * Bound from the id conversation_view, the only field here whose id is spelled differently from
    * the field name.
    */
   @NonNull
   public final FrameLayout conversationView;

   @NonNull
   public final ImageView ivAvatar;

   @NonNull
   public final ImageView ivMessage;

   @NonNull
   public final LinearLayout llWcyd;

   @NonNull
   public final LinearLayout llWdhd;

   @NonNull
   public final LinearLayout llWdyy;

   /**
    * The three point views are BLView instances, and bind casts to that type, so the layout must
    * declare each of them as that class.
    */
   @NonNull
   public final BLView pointWcyd;

   @NonNull
   public final BLView pointWdhd;

   @NonNull
   public final BLView pointWdyy;

   @NonNull
   public final TextView tvContent;

   @NonNull
   public final BLTextView tvNumber;

   @NonNull
   public final TextView tvTime;

   @NonNull
   public final TextView tvTitle;

   /**
    * Arguments follow the field order used in the call at the end of bind. Several share a type,
    * so a swap would compile yet bind the wrong view.
    */
   private FragmentMessageBinding(
           @NonNull LinearLayout rootView,
           @NonNull ConstraintLayout clSystem,
           @NonNull FrameLayout conversationView,
           @NonNull ImageView ivAvatar,
           @NonNull ImageView ivMessage,
           @NonNull LinearLayout llWcyd,
           @NonNull LinearLayout llWdhd,
           @NonNull LinearLayout llWdyy,
           @NonNull BLView pointWcyd,
           @NonNull BLView pointWdhd,
           @NonNull BLView pointWdyy,
           @NonNull TextView tvContent,
           @NonNull BLTextView tvNumber,
           @NonNull TextView tvTime,
           @NonNull TextView tvTitle
   ) {
      this.rootView = rootView;
      this.clSystem = clSystem;
      this.conversationView = conversationView;
      this.ivAvatar = ivAvatar;
      this.ivMessage = ivMessage;
      this.llWcyd = llWcyd;
      this.llWdhd = llWdhd;
      this.llWdyy = llWdyy;
      this.pointWcyd = pointWcyd;
      this.pointWdhd = pointWdhd;
      this.pointWdyy = pointWdyy;
      this.tvContent = tvContent;
      this.tvNumber = tvNumber;
      this.tvTime = tvTime;
      this.tvTitle = tvTitle;
   }
   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }
   @NonNull
   public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }
   @NonNull
   public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so the returned view is the layout root that bind expects, not
      // the parent. Attaching happens on the next lines.
      View root = inflater.inflate(R.layout.fragment_message, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
   @NonNull
   public static FragmentMessageBinding bind(@NonNull View rootView) {
      // Tracks the id of the lookup in progress, so after a break it names the missing view.
      int id;
      // A null result at any step jumps past the return to the exception. On success the method
      // returns from inside this block.
      missingId: {
         id = R.id.clSystem;
         ConstraintLayout clSystem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (clSystem == null) {
            break missingId;
         }
         id = R.id.conversation_view;
         FrameLayout conversationView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (conversationView == null) {
            break missingId;
         }
         id = R.id.ivAvatar;
         ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivAvatar == null) {
            break missingId;
         }
         id = R.id.ivMessage;
         ImageView ivMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivMessage == null) {
            break missingId;
         }
         id = R.id.llWcyd;
         LinearLayout llWcyd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llWcyd == null) {
            break missingId;
         }
         id = R.id.llWdhd;
         LinearLayout llWdhd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llWdhd == null) {
            break missingId;
         }
         id = R.id.llWdyy;
         LinearLayout llWdyy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (llWdyy == null) {
            break missingId;
         }
         id = R.id.pointWcyd;
         BLView pointWcyd = (BLView) ViewBindings.findChildViewById(rootView, id);
         if (pointWcyd == null) {
            break missingId;
         }
         id = R.id.pointWdhd;
         BLView pointWdhd = (BLView) ViewBindings.findChildViewById(rootView, id);
         if (pointWdhd == null) {
            break missingId;
         }
         id = R.id.pointWdyy;
         BLView pointWdyy = (BLView) ViewBindings.findChildViewById(rootView, id);
         if (pointWdyy == null) {
            break missingId;
         }
         id = R.id.tvContent;
         TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvContent == null) {
            break missingId;
         }
         id = R.id.tvNumber;
         BLTextView tvNumber = (BLTextView) ViewBindings.findChildViewById(rootView, id);
         if (tvNumber == null) {
            break missingId;
         }
         id = R.id.tvTime;
         TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvTime == null) {
            break missingId;
         }
         id = R.id.tvTitle;
         TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }
         // The root is cast to LinearLayout only here, once all fourteen children have been found.
         return new FragmentMessageBinding((LinearLayout) rootView, clSystem, conversationView,
                 ivAvatar, ivMessage, llWcyd, llWdhd, llWdyy, pointWcyd, pointWdhd, pointWdyy,
                 tvContent, tvNumber, tvTime, tvTitle);
      }
      // getResourceName turns the id into its package:type/entry name. If tvTime were missing, id
      // would still hold the tvTime id and the message would name it. The local reuses the label's
      // name missingId, which Java allows because labels and variables live in separate
      // namespaces.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

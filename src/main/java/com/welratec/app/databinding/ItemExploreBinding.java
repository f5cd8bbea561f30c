/*
 * Binds the item_explore layout: a CardView root plus eight required children, namely a
 * BLTextView, an image view, a FlexboxLayout and five text views. Callers get an instance from
 * either inflate overload or by calling bind on an existing root. bind looks up each child by ID
 * and either builds the instance or throws, naming the first ID it could not find. The instance
 * holds only final view references and changes nothing in the views.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.view.BLTextView;

public final class ItemExploreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BLTextView btnFuYue;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Declared as FlexboxLayout, so the view with this ID must be of that class; a view of another
   * class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FlexboxLayout layerTags;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPriceNum;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvTime;

  private ItemExploreBinding(@NonNull CardView rootView, @NonNull BLTextView btnFuYue,
      @NonNull ImageView ivPhoto, @NonNull FlexboxLayout layerTags, @NonNull TextView tvData,
      @NonNull TextView tvDistance, @NonNull TextView tvPriceNum, @NonNull TextView tvRequest,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnFuYue = btnFuYue;
    this.ivPhoto = ivPhoto;
    this.layerTags = layerTags;
    this.tvData = tvData;
    this.tvDistance = tvDistance;
    this.tvPriceNum = tvPriceNum;
    this.tvRequest = tvRequest;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ItemExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterward means the view handed to bind is
    // the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // id is set before each lookup, so when the block is left early it still names the missing
    // view.
    missingId: {
      // For a root lacking both btnFuYue and tvTime, the message reports btnFuYue, because it is
      // checked first.
      id = R.id.btnFuYue;
      BLTextView btnFuYue = ViewBindings.findChildViewById(rootView, id);
      if (btnFuYue == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layerTags;
      FlexboxLayout layerTags = ViewBindings.findChildViewById(rootView, id);
      if (layerTags == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvPriceNum;
      TextView tvPriceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNum == null) {
        break missingId;
      }

      id = R.id.tvRequest;
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast requires the layout root
      // to be a CardView.
      return new ItemExploreBinding((CardView) rootView, btnFuYue, ivPhoto, layerTags, tvData,
          tvDistance, tvPriceNum, tvRequest, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

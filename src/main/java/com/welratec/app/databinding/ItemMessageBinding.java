/*
 * Holds typed references to the views of the item_message layout. inflate loads the layout without
 * attaching it, optionally adds it to the given parent, and hands the root to bind. bind resolves
 * the six required children one after another, throwing NullPointerException for the first absent
 * ID. Only then does it cast the root to ConstraintLayout and construct the holder, whose fields
 * never change after construction.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.noober.background.view.BLTextView;

/**
 * Generated binding class for {@code item_message.xml}, resolved by ViewBinding.
 */
public final class ItemMessageBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; the six public views are found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final BLTextView tvNumber;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private: instances come only from bind, after every view has been checked non-null.
     */
    private ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivMessage, @NonNull TextView tvContent, @NonNull BLTextView tvNumber,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivMessage = ivMessage;
        this.tvContent = tvContent;
        this.tvNumber = tvNumber;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent, so attachToParent is passed as false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the item root itself, which bind needs; the
        // parent only supplies layout params here.
        View root = inflater.inflate(R.layout.item_message, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull View rootView) {
        // The ID constant is repeated in the message instead of being held in a local, so keep
        // both occurrences in step when editing a lookup.
        ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.ivAvatar));
        }

        ImageView ivMessage = ViewBindings.findChildViewById(rootView, R.id.ivMessage);
        if (ivMessage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.ivMessage));
        }

        TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tvContent));
        }

        BLTextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tvNumber);
        if (tvNumber == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tvNumber));
        }

        TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tvTime));
        }

        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tvTitle));
        }

        // The root cast happens after all lookups, so a missing child is reported before a root of
        // the wrong type would raise ClassCastException.
        return new ItemMessageBinding((ConstraintLayout) rootView, ivAvatar, ivMessage, tvContent,
                tvNumber, tvTime, tvTitle);
    }
}

/*
 * Holds typed references to the item_photo_wall_image layout: a RelativeLayout root with a
 * ResizeImageView and a TextView. inflate loads the layout detached, optionally adds it to the
 * parent, and calls bind. bind requires both child IDs and builds the holder only when both are
 * found.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.ResizeImageView;

/**
 * Generated binding class for {@code item_photo_wall_image.xml}, resolved by ViewBinding.
 */
public final class ItemPhotoWallImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as ResizeImageView, so the layout must use that class for this ID or the lookup's
     * implicit cast throws ClassCastException.
     */
    @NonNull
    public final ResizeImageView ivPhoto;

    @NonNull
    public final TextView tvTitle;

    private ItemPhotoWallImageBinding(@NonNull RelativeLayout rootView,
            @NonNull ResizeImageView ivPhoto, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoWallImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoWallImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the item root that bind expects.
        View root = inflater.inflate(R.layout.item_photo_wall_image, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoWallImageBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.ivPhoto;
        ResizeImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
        if (ivPhoto == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Reached only after ivPhoto was found; id is overwritten so the message below names
        // tvTitle.
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        return new ItemPhotoWallImageBinding((RelativeLayout) rootView, ivPhoto, tvTitle);
    }
}

/*
 * Holds typed references to the views of the item_persona_photo layout under a ConstraintLayout
 * root. inflate loads the layout without attaching it, adds it to the parent when asked, and calls
 * bind. bind looks up eight required children in order through one shared id local. It stops with
 * a NullPointerException naming the first missing ID and builds the holder only when all are
 * found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

/**
 * Generated binding class for {@code item_persona_photo.xml}, resolved by ViewBinding.
 */
public final class ItemPersonaPhotoBinding implements ViewBinding {
    /**
     * The bound root, returned by getRoot and cast from the view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ivClear, ivPhotoUrl and ivRenZheng are typed BLImageView while ivEdit is a plain ImageView,
     * so the layout tags must keep these classes.
     */
    @NonNull
    public final BLImageView ivClear;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final BLImageView ivPhotoUrl;

    @NonNull
    public final BLImageView ivRenZheng;

    /**
     * layerEdit and llRenZheng are container views; they are required just like the leaf views and
     * are looked up the same way.
     */
    @NonNull
    public final LinearLayout layerEdit;

    @NonNull
    public final BLLinearLayout llRenZheng;

    @NonNull
    public final TextView tvRenZheng;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after every argument has passed its null check.
     */
    private ItemPersonaPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull BLImageView ivClear,
            @NonNull ImageView ivEdit, @NonNull BLImageView ivPhotoUrl, @NonNull BLImageView ivRenZheng,
            @NonNull LinearLayout layerEdit, @NonNull BLLinearLayout llRenZheng,
            @NonNull TextView tvRenZheng, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClear = ivClear;
        this.ivEdit = ivEdit;
        this.ivPhotoUrl = ivPhotoUrl;
        this.ivRenZheng = ivRenZheng;
        this.layerEdit = layerEdit;
        this.llRenZheng = llRenZheng;
        this.tvRenZheng = tvRenZheng;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonaPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so attachToParent must be false here and the root gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonaPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the item root itself; attaching is left to the addView below,
        // so bind still receives that root.
        View root = inflater.inflate(R.layout.item_persona_photo, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonaPhotoBinding bind(@NonNull View rootView) {
        // Shared by all eight lookups so each error message reports the ID of the search that just
        // failed.
        int id;

        id = R.id.ivClear;
        // The generic lookup casts to the declared type, so a view with this ID but another class
        // throws ClassCastException here instead of the NullPointerException below.
        BLImageView ivClear = ViewBindings.findChildViewById(rootView, id);
        if (ivClear == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivEdit;
        ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
        if (ivEdit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivPhotoUrl;
        BLImageView ivPhotoUrl = ViewBindings.findChildViewById(rootView, id);
        if (ivPhotoUrl == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivRenZheng;
        BLImageView ivRenZheng = ViewBindings.findChildViewById(rootView, id);
        if (ivRenZheng == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.layerEdit;
        LinearLayout layerEdit = ViewBindings.findChildViewById(rootView, id);
        if (layerEdit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.llRenZheng;
        BLLinearLayout llRenZheng = ViewBindings.findChildViewById(rootView, id);
        if (llRenZheng == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvRenZheng;
        TextView tvRenZheng = ViewBindings.findChildViewById(rootView, id);
        if (tvRenZheng == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root is cast only after all eight lookups succeed, so a missing child is reported
        // ahead of a wrong root type.
        return new ItemPersonaPhotoBinding((ConstraintLayout) rootView, ivClear, ivEdit, ivPhotoUrl,
                ivRenZheng, layerEdit, llRenZheng, tvRenZheng, tvTitle);
    }
}

/*
 * Holds typed references to the two views of the item_persona_photo_register layout, both
 * BLImageView, under a ConstraintLayout root. inflate loads the layout detached, optionally adds
 * it to the parent, and hands the root to bind. bind requires both IDs and throws
 * NullPointerException naming the first one absent.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.noober.background.view.BLImageView;

/**
 * Generated binding class for {@code item_persona_photo_register.xml}, resolved by ViewBinding.
 */
public final class ItemPersonaPhotoRegisterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLImageView ivClear;

    @NonNull
    public final BLImageView ivPhotoUrl;

    /**
     * Private: only bind creates instances, after both lookups succeed.
     */
    private ItemPersonaPhotoRegisterBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLImageView ivClear, @NonNull BLImageView ivPhotoUrl) {
        this.rootView = rootView;
        this.ivClear = ivClear;
        this.ivPhotoUrl = ivPhotoUrl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonaPhotoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonaPhotoRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the item root, which bind needs.
        View root = inflater.inflate(R.layout.item_persona_photo_register, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonaPhotoRegisterBinding bind(@NonNull View rootView) {
        int id;

        // ivClear is checked first, so if both IDs are missing only ivClear is named in the
        // exception.
        id = R.id.ivClear;
        BLImageView ivClear = ViewBindings.findChildViewById(rootView, id);
        if (ivClear == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivPhotoUrl;
        BLImageView ivPhotoUrl = ViewBindings.findChildViewById(rootView, id);
        if (ivPhotoUrl == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
        return new ItemPersonaPhotoRegisterBinding((ConstraintLayout) rootView, ivClear, ivPhotoUrl);
    }
}

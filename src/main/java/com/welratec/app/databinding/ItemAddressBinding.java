/*
 * Binds R.layout.item_address, exposing the ImageView ivArrow, the TextView tvAddressName and the
 * View viewRight under a LinearLayout root. inflate creates the tree and passes it to bind. bind
 * resolves the three views by id in order and throws with the name of the first missing id.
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

public final class ItemAddressBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivArrow;

    public final TextView tvAddressName;

    /**
     * Declared as a plain View, so a view of any type with R.id.viewRight is accepted.
     */
    public final View viewRight;

    private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
            @NonNull TextView tvAddressName, @NonNull View viewRight) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvAddressName = tvAddressName;
        this.viewRight = viewRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds to parent only when attachToParent is true, so a null parent
        // is allowed only with false.
        View root = inflater.inflate(R.layout.item_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each lookup, a break here reports that view. If ivArrow
        // and tvAddressName exist but viewRight does not, the message names R.id.viewRight.
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tvAddressName;
            TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressName == null) {
                break missingId;
            }

            id = R.id.viewRight;
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout for the cast to succeed.
            return new ItemAddressBinding((LinearLayout) rootView, ivArrow, tvAddressName,
                    viewRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

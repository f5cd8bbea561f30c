/*
 * Wraps the item_price_ticket layout, whose FrameLayout root has no bound children, so bind only
 * checks and casts the root.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welratec.app.R;

/**
 * Generated binding class for {@code item_price_ticket.xml}, resolved by ViewBinding.
 */
public final class ItemPriceTicketBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemPriceTicketBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPriceTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPriceTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the FrameLayout itself; addView attaches it only when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_price_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPriceTicketBinding bind(@NonNull View rootView) {
        // With no child lookups nothing else would touch rootView, and casting null succeeds in
        // Java, so this check is what stops a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemPriceTicketBinding((FrameLayout) rootView);
    }
}

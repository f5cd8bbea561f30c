/*
 * Holds typed references to the views of the item_meal_recharge layout. Either inflate overload
 * loads the layout and passes its root to bind. bind looks up each required child by ID and throws
 * NullPointerException naming the first one missing. Otherwise it builds the holder through the
 * private constructor. The root is itself exposed as llItem, so getRoot and llItem return the same
 * BLLinearLayout.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Generated binding class for {@code item_meal_recharge.xml}, resolved by ViewBinding.
 */
public final class ItemMealRechargeBinding implements ViewBinding {
    @NonNull
    private final BLLinearLayout rootView;

    /**
     * Not found by ID: bind casts the root to BLLinearLayout and stores it both here and as
     * rootView.
     */
    @NonNull
    public final BLLinearLayout llItem;

    @NonNull
    public final BLTextView tvNumber;

    @NonNull
    public final BLTextView tvPrice;

    @NonNull
    public final BLTextView tvUnit;

    private ItemMealRechargeBinding(@NonNull BLLinearLayout rootView, @NonNull BLLinearLayout llItem,
            @NonNull BLTextView tvNumber, @NonNull BLTextView tvPrice, @NonNull BLTextView tvUnit) {
        this.rootView = rootView;
        this.llItem = llItem;
        this.tvNumber = tvNumber;
        this.tvPrice = tvPrice;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMealRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's XML layout attributes are not turned into layout
        // params at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMealRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the item root rather than the
        // parent; attaching, when asked, is done by the addView below.
        View root = inflater.inflate(R.layout.item_meal_recharge, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since this call dereferences it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMealRechargeBinding bind(@NonNull View rootView) {
        BLLinearLayout llItem = (BLLinearLayout) rootView;

        // id is reused for each lookup so the error message names exactly the view that was not
        // found.
        int id = R.id.tvNumber;
        BLTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
        if (tvNumber == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvPrice;
        BLTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvUnit;
        BLTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
        if (tvUnit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        return new ItemMealRechargeBinding(llItem, llItem, tvNumber, tvPrice, tvUnit);
    }
}

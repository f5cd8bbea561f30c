/*
 * Holds typed references to the views of the item_orders layout, whose root is a BLRelativeLayout.
 * inflate loads the layout detached, attaches it to the parent on request, and passes the root to
 * bind. bind then resolves thirteen required children in a fixed order. They share one id local,
 * so each failure message names the view just searched for, and the found views go with the cast
 * root to the private constructor. The resulting fields are final, so a holder always reflects the
 * view tree it was bound to.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.CommonButton;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

/**
 * Generated binding class for {@code item_orders.xml}, resolved by ViewBinding.
 */
public final class ItemOrdersBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from the view given to bind, cast to BLRelativeLayout.
     */
    @NonNull
    private final BLRelativeLayout rootView;

    /**
     * btnCancel and btnConfirm are CommonButton instances, so the layout must declare that class
     * for these IDs or the lookup's implicit cast fails.
     */
    @NonNull
    public final CommonButton btnCancel;

    @NonNull
    public final CommonButton btnConfirm;

    @NonNull
    public final LinearLayout layerBottom;

    @NonNull
    public final BLLinearLayout llContent;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvMealNumber;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrdersNumber;

    @NonNull
    public final TextView tvPersonNumber;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final BLTextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUseTime;

    /**
     * Private so that every instance has passed the null checks in bind; the argument order must
     * match the call at the end of bind.
     */
    private ItemOrdersBinding(@NonNull BLRelativeLayout rootView, @NonNull CommonButton btnCancel,
            @NonNull CommonButton btnConfirm, @NonNull LinearLayout layerBottom,
            @NonNull BLLinearLayout llContent, @NonNull TextView tvCreateTime,
            @NonNull TextView tvMealNumber, @NonNull TextView tvName, @NonNull TextView tvOrdersNumber,
            @NonNull TextView tvPersonNumber, @NonNull TextView tvPhone, @NonNull BLTextView tvStatus,
            @NonNull TextView tvTitle, @NonNull TextView tvUseTime) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.layerBottom = layerBottom;
        this.llContent = llContent;
        this.tvCreateTime = tvCreateTime;
        this.tvMealNumber = tvMealNumber;
        this.tvName = tvName;
        this.tvOrdersNumber = tvOrdersNumber;
        this.tvPersonNumber = tvPersonNumber;
        this.tvPhone = tvPhone;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvUseTime = tvUseTime;
    }

    @Override
    @NonNull
    public BLRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the XML root's layout attributes yield no layout params at
        // this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the item root, not the parent; bind
        // depends on receiving that root.
        View root = inflater.inflate(R.layout.item_orders, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, which requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrdersBinding bind(@NonNull View rootView) {
        // A single local is reused for every lookup, and the throw paths read it, so it must be
        // assigned right before each search.
        int id;

        id = R.id.btnCancel;
        // findChildViewById is generic, so a view that has this ID but another class fails with
        // ClassCastException at this assignment rather than with the NullPointerException below.
        CommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
            // Checks run in declaration order, so when several IDs are absent only the first,
            // btnCancel here, is reported; getResourceName turns the int into its
            // package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.btnConfirm;
        CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirm == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.layerBottom;
        LinearLayout layerBottom = ViewBindings.findChildViewById(rootView, id);
        if (layerBottom == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // llContent and layerBottom are container views; they are required and looked up exactly
        // like the text views.
        id = R.id.llContent;
        BLLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
        if (llContent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvCreateTime;
        TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
        if (tvCreateTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvMealNumber;
        TextView tvMealNumber = ViewBindings.findChildViewById(rootView, id);
        if (tvMealNumber == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvOrdersNumber;
        TextView tvOrdersNumber = ViewBindings.findChildViewById(rootView, id);
        if (tvOrdersNumber == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvPersonNumber;
        TextView tvPersonNumber = ViewBindings.findChildViewById(rootView, id);
        if (tvPersonNumber == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvPhone;
        TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
        if (tvPhone == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // tvStatus is a BLTextView while the other text fields are plain TextView, so changing its
        // tag in the layout requires changing this type too.
        id = R.id.tvStatus;
        BLTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvUseTime;
        TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
        if (tvUseTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The thirteen found views plus the root make the fourteen constructor arguments; the root
        // cast here raises ClassCastException if the layout's root type changes.
        return new ItemOrdersBinding((BLRelativeLayout) rootView, btnCancel, btnConfirm, layerBottom,
                llContent, tvCreateTime, tvMealNumber, tvName, tvOrdersNumber, tvPersonNumber, tvPhone,
                tvStatus, tvTitle, tvUseTime);
    }
}

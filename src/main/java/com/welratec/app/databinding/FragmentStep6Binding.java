/*
 * Wraps the view tree of R.layout.fragment_step_6 in an object whose final fields point at its
 * named child views, plus a nested LayoutRegisterBottomBinding for the included bottom layer. Both
 * inflate overloads end in bind, which looks up each required view by id in a fixed order. It then
 * either builds the binding or throws, naming the first id it could not find.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

public final class FragmentStep6Binding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind requires it to be a ScrollView.
     */
    private final ScrollView rootView;

    public final BLImageView ivClear;

    public final BLImageView ivPhotoUrl;

    public final BLImageView ivRenZheng;

    /**
     * Holds a binding for the included bottom layout rather than a raw View, so that layout's
     * children are reached through this field.
     */
    public final LayoutRegisterBottomBinding layerBottom;

    public final BLLinearLayout llRenZheng;

    public final RecyclerView rvPhotoWall;

    public final TextView tvRenZheng;

    public final TextView tvTitle;

    private FragmentStep6Binding(@NonNull ScrollView rootView, @NonNull BLImageView ivClear,
            @NonNull BLImageView ivPhotoUrl, @NonNull BLImageView ivRenZheng,
            @NonNull LayoutRegisterBottomBinding layerBottom, @NonNull BLLinearLayout llRenZheng,
            @NonNull RecyclerView rvPhotoWall, @NonNull TextView tvRenZheng,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClear = ivClear;
        this.ivPhotoUrl = ivPhotoUrl;
        this.ivRenZheng = ivRenZheng;
        this.layerBottom = layerBottom;
        this.llRenZheng = llRenZheng;
        this.rvPhotoWall = rvPhotoWall;
        this.tvRenZheng = tvRenZheng;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStep6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStep6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand below; a given parent
        // still supplies layout params for the root. If attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_step_6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStep6Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break out of this block leaves id on the first
        // missing view. For example, if ivClear and ivPhotoUrl are found but ivRenZheng is not,
        // the error names R.id.ivRenZheng and no later lookups run.
        missingId: {
            id = R.id.ivClear;
            BLImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivPhotoUrl;
            BLImageView ivPhotoUrl = ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoUrl == null) {
                break missingId;
            }

            id = R.id.ivRenZheng;
            BLImageView ivRenZheng = ViewBindings.findChildViewById(rootView, id);
            if (ivRenZheng == null) {
                break missingId;
            }

            id = R.id.layerBottom;
            View layerBottom = ViewBindings.findChildViewById(rootView, id);
            if (layerBottom == null) {
                break missingId;
            }
            // The included layout's root is wrapped in its own binding before the next lookup
            // runs.
            LayoutRegisterBottomBinding binding_layerBottom = LayoutRegisterBottomBinding.bind(layerBottom);

            id = R.id.llRenZheng;
            BLLinearLayout llRenZheng = ViewBindings.findChildViewById(rootView, id);
            if (llRenZheng == null) {
                break missingId;
            }

            id = R.id.rvPhotoWall;
            RecyclerView rvPhotoWall = ViewBindings.findChildViewById(rootView, id);
            if (rvPhotoWall == null) {
                break missingId;
            }

            id = R.id.tvRenZheng;
            TextView tvRenZheng = ViewBindings.findChildViewById(rootView, id);
            if (tvRenZheng == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ScrollView; any other root type fails here
            // with a ClassCastException.
            return new FragmentStep6Binding((ScrollView) rootView, ivClear, ivPhotoUrl, ivRenZheng,
                    binding_layerBottom, llRenZheng, rvPhotoWall, tvRenZheng, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

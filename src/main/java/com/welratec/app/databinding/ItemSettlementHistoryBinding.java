/*
 * Holds typed references to the views of the item_settlement_history layout, rooted at a
 * QMUIRoundLinearLayout. inflate loads the layout detached, adds it to the parent on request, and
 * passes the root to bind. bind resolves four required children in order through a shared id local
 * and throws NullPointerException naming the first missing ID.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.CommonButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Generated binding class for {@code item_settlement_history.xml}, resolved by ViewBinding.
 */
public final class ItemSettlementHistoryBinding implements ViewBinding {
    @NonNull
    private final QMUIRoundLinearLayout rootView;

    @NonNull
    public final TextView tvAmount;

    /**
     * Despite its tv prefix this field is a CommonButton; the layout must declare that class for
     * the ID or the lookup's implicit cast fails.
     */
    @NonNull
    public final CommonButton tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private: created only by bind once all four views are non-null.
     */
    private ItemSettlementHistoryBinding(@NonNull QMUIRoundLinearLayout rootView,
            @NonNull TextView tvAmount, @NonNull CommonButton tvStatus, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public QMUIRoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettlementHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the call return the item root, not the parent, so bind gets the
        // right view.
        View root = inflater.inflate(R.layout.item_settlement_history, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettlementHistoryBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so the failure message names the ID just searched.
        int id;

        id = R.id.tvAmount;
        TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
        if (tvAmount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvStatus;
        CommonButton tvStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Cast after all lookups: a missing child is reported before a root that is not a
        // QMUIRoundLinearLayout raises ClassCastException.
        return new ItemSettlementHistoryBinding((QMUIRoundLinearLayout) rootView, tvAmount, tvStatus,
                tvTime, tvTitle);
    }
}

/*
 * Binds R.layout.item_activity_join, whose CardView root holds an action text, an image, two
 * linear containers, six text views and a line view. inflate creates the tree and passes it to
 * bind. bind resolves all eleven views by id in a fixed order and returns a binding only when
 * every one is present; otherwise it throws with the name of the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.noober.background.view.BLTextView;

public final class ItemActivityJoinBinding implements ViewBinding {
    /**
     * Root of the item, returned by getRoot; bind requires it to be a CardView.
     */
    private final CardView rootView;

    public final BLTextView btnAction;

    public final ImageView ivRestaurant;

    public final LinearLayout llLayoutPeopleTag;

    public final LinearLayout llRestaurant;

    public final TextView tvMaxPerson;

    public final TextView tvPersonNumber;

    public final TextView tvRestaurantName;

    public final TextView tvStatus;

    public final TextView tvTime;

    public final TextView tvUsername;

    /**
     * Typed as a plain View, so a view of any class with R.id.vv_line satisfies the lookup.
     */
    public final View vvLine;

    /**
     * Private, so instances come only from bind, after every lookup has returned non-null.
     */
    private ItemActivityJoinBinding(@NonNull CardView rootView, @NonNull BLTextView btnAction,
            @NonNull ImageView ivRestaurant, @NonNull LinearLayout llLayoutPeopleTag,
            @NonNull LinearLayout llRestaurant, @NonNull TextView tvMaxPerson,
            @NonNull TextView tvPersonNumber, @NonNull TextView tvRestaurantName,
            @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvUsername,
            @NonNull View vvLine) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.ivRestaurant = ivRestaurant;
        this.llLayoutPeopleTag = llLayoutPeopleTag;
        this.llRestaurant = llRestaurant;
        this.tvMaxPerson = tvMaxPerson;
        this.tvPersonNumber = tvPersonNumber;
        this.tvRestaurantName = tvRestaurantName;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvUsername = tvUsername;
        this.vvLine = vvLine;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActivityJoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent for layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToParent false gives the root that parent's layout params
        // without adding it. With true, the root is added here by addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_activity_join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivityJoinBinding bind(@NonNull View rootView) {
        int id;
        // The ids mix naming styles, such as btnAction and iv_restaurant, and each lookup uses the
        // id exactly as declared. id is set before each search, so a break leaves it on the
        // missing view.
        missingId: {
            id = R.id.btnAction;
            BLTextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.iv_restaurant;
            ImageView ivRestaurant = ViewBindings.findChildViewById(rootView, id);
            if (ivRestaurant == null) {
                break missingId;
            }

            id = R.id.ll_layoutPeopleTag;
            LinearLayout llLayoutPeopleTag = ViewBindings.findChildViewById(rootView, id);
            if (llLayoutPeopleTag == null) {
                break missingId;
            }

            id = R.id.ll_restaurant;
            LinearLayout llRestaurant = ViewBindings.findChildViewById(rootView, id);
            if (llRestaurant == null) {
                break missingId;
            }

            id = R.id.tv_max_person;
            TextView tvMaxPerson = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxPerson == null) {
                break missingId;
            }

            id = R.id.tv_person_number;
            TextView tvPersonNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonNumber == null) {
                break missingId;
            }

            id = R.id.tv_restaurant_name;
            TextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
            if (tvRestaurantName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.vv_line;
            View vvLine = ViewBindings.findChildViewById(rootView, id);
            if (vvLine == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the arguments follow constructor
            // order.
            return new ItemActivityJoinBinding((CardView) rootView, btnAction, ivRestaurant,
                    llLayoutPeopleTag, llRestaurant, tvMaxPerson, tvPersonNumber, tvRestaurantName,
                    tvStatus, tvTime, tvUsername, vvLine);
        }
        // For example, if the first seven views are found but tv_status is missing, id is
        // R.id.tv_status, and tv_time, tv_username and vv_line are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds R.layout.fragment_xing_zuo, whose ConstraintLayout root holds a title frame, a
 * RecyclerView, and skip and title texts. inflate creates the tree and passes it to bind. bind
 * resolves the four views by id in order and either returns the binding or throws, naming the
 * first absent one.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

public final class FragmentXingZuoBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given root to ConstraintLayout, so any other root type
     * fails there.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout llTitle;

    public final RecyclerView mRecyclerView;

    public final TextView tvSkip;

    public final TextView tvTitle;

    private FragmentXingZuoBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout llTitle, @NonNull RecyclerView mRecyclerView,
            @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.mRecyclerView = mRecyclerView;
        this.tvSkip = tvSkip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXingZuoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXingZuoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflation by addView rather than by the inflater, so
        // bind receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_xing_zuo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentXingZuoBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id before searching, so breaking out leaves id on the missing view. If
        // only mRecyclerView is absent, the error names R.id.mRecyclerView, and tvSkip and tvTitle
        // are never searched.
        missingId: {
            id = R.id.llTitle;
            FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.tvSkip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentXingZuoBinding((ConstraintLayout) rootView, llTitle, mRecyclerView,
                    tvSkip, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

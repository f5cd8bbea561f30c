/*
 * Binds R.layout.fragment_xing_qu_bq, giving direct access to btnNext, titleBar, tvSkip and
 * tvTitle, and to a nested RefreshListviewViewBinding for the included list layout. inflate
 * creates the tree and delegates to bind. bind resolves the views in declaration order and throws
 * with the name of the first one missing.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.noober.background.view.BLButton;

public final class FragmentXingQuBqBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final BLButton btnNext;

    /**
     * Binding for the included layout found under R.id.include_refresh_listview; its own views are
     * reached through it.
     */
    public final RefreshListviewViewBinding includeRefreshListview;

    public final RelativeLayout titleBar;

    public final TextView tvSkip;

    public final TextView tvTitle;

    private FragmentXingQuBqBinding(@NonNull RelativeLayout rootView, @NonNull BLButton btnNext,
            @NonNull RefreshListviewViewBinding includeRefreshListview,
            @NonNull RelativeLayout titleBar, @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.includeRefreshListview = includeRefreshListview;
        this.titleBar = titleBar;
        this.tvSkip = tvSkip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXingQuBqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXingQuBqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the root gets fitting layout params; attaching, when asked, is
        // done separately by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_xing_qu_bq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentXingQuBqBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnNext;
            BLButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.include_refresh_listview;
            // Looked up as a plain View because it is the root of an included layout, then wrapped
            // by RefreshListviewViewBinding.bind on the next line.
            View includeRefreshListview = ViewBindings.findChildViewById(rootView, id);
            if (includeRefreshListview == null) {
                break missingId;
            }
            RefreshListviewViewBinding binding_includeRefreshListview = RefreshListviewViewBinding.bind(includeRefreshListview);

            id = R.id.titleBar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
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

            // The root must be a RelativeLayout for this cast to succeed.
            return new FragmentXingQuBqBinding((RelativeLayout) rootView, btnNext, binding_includeRefreshListview, titleBar, tvSkip, tvTitle);
        }
        // id still holds the id set just before the failed lookup. For example, it is R.id.tvSkip
        // if btnNext, the included list and titleBar were found but tvSkip was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

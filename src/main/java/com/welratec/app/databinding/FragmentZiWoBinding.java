/*
 * Binds R.layout.fragment_zi_wo, exposing the CommonButton btnNext, the BLEditText etRemark, and
 * the tvSkip, tvTextLength and tvTitle labels under a LinearLayout root. inflate creates the tree
 * and delegates to bind. bind checks each required view in a fixed order and throws with the
 * resource name of the first missing one.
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
import com.noober.background.view.BLEditText;

public final class FragmentZiWoBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed as CommonButton, so the view with R.id.btnNext must be that class or a subclass for
     * the assignment in bind to hold.
     */
    public final CommonButton btnNext;

    public final BLEditText etRemark;

    public final TextView tvSkip;

    public final TextView tvTextLength;

    public final TextView tvTitle;

    private FragmentZiWoBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnNext,
            @NonNull BLEditText etRemark, @NonNull TextView tvSkip, @NonNull TextView tvTextLength,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etRemark = etRemark;
        this.tvSkip = tvSkip;
        this.tvTextLength = tvTextLength;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentZiWoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentZiWoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then adds to parent if asked, which requires parent to be non-null in
        // that case.
        View root = inflater.inflate(R.layout.fragment_zi_wo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentZiWoBinding bind(@NonNull View rootView) {
        int id;
        // A break from any null check jumps past the return to the error below, with id left on
        // the view that was not found.
        missingId: {
            id = R.id.btnNext;
            CommonButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.etRemark;
            BLEditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.tvSkip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.tvTextLength;
            TextView tvTextLength = ViewBindings.findChildViewById(rootView, id);
            if (tvTextLength == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Views are passed in constructor order; the root must be a LinearLayout for the cast.
            return new FragmentZiWoBinding((LinearLayout) rootView, btnNext, etRemark, tvSkip,
                    tvTextLength, tvTitle);
        }
        // For example, if tvTextLength is missing, the message ends in its full resource name and
        // tvTitle is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

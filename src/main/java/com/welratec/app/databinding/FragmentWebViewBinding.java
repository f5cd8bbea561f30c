/*
 * Binds the view tree of R.layout.fragment_web_view, exposing its fullscreen container, content
 * layout and WebView through final fields. inflate produces the tree and hands it to bind, which
 * resolves three views by id and throws on the first one that is absent.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

public final class FragmentWebViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout fullscreenView;

    public final LinearLayout llContent;

    /**
     * Set to the root FrameLayout itself, so main and getRoot return the same view.
     */
    public final FrameLayout main;

    public final WebView webView;

    private FragmentWebViewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fullscreenView, @NonNull LinearLayout llContent,
            @NonNull FrameLayout main, @NonNull WebView webView) {
        this.rootView = rootView;
        this.fullscreenView = fullscreenView;
        this.llContent = llContent;
        this.main = main;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attachToParent is true, then adds the root to parent by
        // hand; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fullscreenView;
            FrameLayout fullscreenView = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenView == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            // main needs no lookup since it is the root view; the cast requires the layout root to
            // be a FrameLayout.
            FrameLayout main = (FrameLayout) rootView;

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentWebViewBinding((FrameLayout) rootView, fullscreenView, llContent,
                    main, webView);
        }
        // Reached only through a break, when id names the missing view; getResourceName turns it
        // into a readable name such as package:id/webView for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

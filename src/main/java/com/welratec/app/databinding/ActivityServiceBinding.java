/*
 * Binds the activity_service layout: a LinearLayout root, exposed as rootView and main, holding a
 * TitleBar and a WebView. inflate builds the tree without attaching it, optionally adds it to the
 * parent, then calls bind. bind checks titleBar and then webView and throws on the first one
 * missing.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.welratec.app.view.TitleBar;

/**
 * Binding class for R.layout.activity_service.
 * 服务页面Activity的绑定类
 */
public final class ActivityServiceBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;
  @NonNull public final LinearLayout main;
  @NonNull public final TitleBar titleBar;
  @NonNull public final WebView webView;

  private ActivityServiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TitleBar titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.main = main;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view. With true the parent would be returned,
    // and bind would cast it as if it were the layout root.
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Only searched once titleBar has been found. If both are missing, the exception names
      // titleBar.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityServiceBinding((LinearLayout) rootView, main, titleBar, webView);
    }
    // Example: if titleBar exists but webView does not, id still holds R.id.webView, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

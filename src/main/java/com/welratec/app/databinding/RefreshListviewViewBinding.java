/*
 * Binds a pull-to-refresh list: a SmartRefreshLayout root wrapping a RecyclerView. inflate passes
 * the new root to bind, which requires the mRecyclerView child and otherwise throws with its
 * resource name.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welratec.app.R;

public final class RefreshListviewViewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * mRefreshView is the same object as the root returned by getRoot, so callers may use either one
   * to drive refreshing.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshView;

  private RefreshListviewViewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshView = mRefreshView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root joins parent only after inflation, through addView, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.refresh_listview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListviewViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, which the child-only search would not find, so it
      // comes from a cast. A root of another class fails with ClassCastException here, before the
      // constructor runs.
      SmartRefreshLayout mRefreshView = (SmartRefreshLayout) rootView;

      return new RefreshListviewViewBinding((SmartRefreshLayout) rootView, mRecyclerView, mRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

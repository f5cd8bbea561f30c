/*
 * Binds the fragment_orders_list layout, whose only required child is an included layout. bind
 * finds that included view by id and hands it to RefreshListviewViewBinding.bind, storing the
 * nested binding so callers reach the included views through includeRefreshListview.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

public final class FragmentOrdersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout rather than a plain View; its own views are resolved by
   * RefreshListviewViewBinding.bind.
   */
  @NonNull
  public final RefreshListviewViewBinding includeRefreshListview;

  private FragmentOrdersListBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshListviewViewBinding includeRefreshListview) {
    this.rootView = rootView;
    this.includeRefreshListview = includeRefreshListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_refresh_listview;
      View includeRefreshListview = ViewBindings.findChildViewById(rootView, id);
      if (includeRefreshListview == null) {
        break missingId;
      }
      // This method only checks that the include's root exists; how its inner views are handled is
      // decided by the nested bind call, not by the missingId path here.
      RefreshListviewViewBinding binding_includeRefreshListview = RefreshListviewViewBinding.bind(includeRefreshListview);

      return new FragmentOrdersListBinding((LinearLayout) rootView, binding_includeRefreshListview
          );
    }
    // Only the include id can reach here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_school layout: a BLEditText, an ImageView, two TextViews and an included
 * layout wrapped in its own RefreshListviewViewBinding, under a LinearLayout root. bind resolves
 * them by id in order, creating the nested binding as soon as the include is found, and builds the
 * instance only if all lookups succeed. The first id not found ends the search with a
 * NullPointerException naming that resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.noober.background.view.BLEditText;

public final class FragmentSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText etSchool;

  /**
   * Nested binding over the included layout; its inner views are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final RefreshListviewViewBinding includeRefreshListview;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  private FragmentSchoolBinding(@NonNull LinearLayout rootView, @NonNull BLEditText etSchool,
      @NonNull RefreshListviewViewBinding includeRefreshListview, @NonNull ImageView ivClear,
      @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSchool = etSchool;
    this.includeRefreshListview = includeRefreshListview;
    this.ivClear = ivClear;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate uses parent only for layout params; attachToParent true needs a non-null parent for
    // addView below.
    View root = inflater.inflate(R.layout.fragment_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After any break, id holds the id that failed, which the message below turns into a name.
    missingId: {
      id = R.id.etSchool;
      BLEditText etSchool = ViewBindings.findChildViewById(rootView, id);
      if (etSchool == null) {
        break missingId;
      }

      id = R.id.include_refresh_listview;
      View includeRefreshListview = ViewBindings.findChildViewById(rootView, id);
      if (includeRefreshListview == null) {
        break missingId;
      }
      // The nested binding is built before ivClear, tvSkip and tvTitle are checked, so whatever
      // RefreshListviewViewBinding.bind does with the included view happens first, and if a later
      // id is missing this nested binding is dropped along with the exception.
      RefreshListviewViewBinding binding_includeRefreshListview = RefreshListviewViewBinding.bind(includeRefreshListview);

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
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

      // Cast requires the layout root to be a LinearLayout.
      return new FragmentSchoolBinding((LinearLayout) rootView, etSchool,
          binding_includeRefreshListview, ivClear, tvSkip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

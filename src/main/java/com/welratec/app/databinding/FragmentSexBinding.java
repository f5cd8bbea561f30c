/*
 * Binds the fragment_sex layout, exposing two BLTextViews and two TextViews under a LinearLayout
 * root. Both inflate overloads inflate the layout and call bind, which looks up the four ids in
 * the order tvMan, tvSkip, tvTitle, tvWoman and returns a new binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
import com.noober.background.view.BLTextView;

public final class FragmentSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView tvMan;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLTextView tvWoman;

  private FragmentSexBinding(@NonNull LinearLayout rootView, @NonNull BLTextView tvMan,
      @NonNull TextView tvSkip, @NonNull TextView tvTitle, @NonNull BLTextView tvWoman) {
    this.rootView = rootView;
    this.tvMan = tvMan;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.tvWoman = tvWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the root; the branch below attaches it instead and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the lookup in progress: a layout lacking only tvWoman passes three checks, breaks
    // with id equal to R.id.tvWoman and reaches the throw.
    missingId: {
      id = R.id.tvMan;
      BLTextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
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

      id = R.id.tvWoman;
      BLTextView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      // Cast requires the root to be a LinearLayout; a different root class fails here with
      // ClassCastException.
      return new FragmentSexBinding((LinearLayout) rootView, tvMan, tvSkip, tvTitle, tvWoman);
    }
    // Resource name of the missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_step_1 layout, rooted at a ScrollView, to one typed object: five EditText
 * fields, the BLImageView pair ivWoMen and ivWomen, the BLLinearLayout pair llMan and llWoMan, the
 * tvMan and tvWomen text views, and a nested LayoutRegisterBottomBinding. Both inflate overloads
 * inflate the layout and hand its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up each view by ID in a fixed order and either builds the binding or
 * throws for the first view not found, so a returned instance has no null field.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class FragmentStep1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etDay;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etMonth;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final BLImageView ivWoMen;

  @NonNull
  public final BLImageView ivWomen;

  @NonNull
  public final LayoutRegisterBottomBinding layerBottom;

  @NonNull
  public final BLLinearLayout llMan;

  @NonNull
  public final BLLinearLayout llWoMan;

  @NonNull
  public final BLTextView tvMan;

  @NonNull
  public final TextView tvWomen;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private FragmentStep1Binding(@NonNull ScrollView rootView, @NonNull EditText etDay,
      @NonNull EditText etHeight, @NonNull EditText etMonth, @NonNull EditText etName,
      @NonNull EditText etYear, @NonNull BLImageView ivWoMen, @NonNull BLImageView ivWomen,
      @NonNull LayoutRegisterBottomBinding layerBottom, @NonNull BLLinearLayout llMan,
      @NonNull BLLinearLayout llWoMan, @NonNull BLTextView tvMan, @NonNull TextView tvWomen) {
    this.rootView = rootView;
    this.etDay = etDay;
    this.etHeight = etHeight;
    this.etMonth = etMonth;
    this.etName = etName;
    this.etYear = etYear;
    this.ivWoMen = ivWoMen;
    this.ivWomen = ivWomen;
    this.layerBottom = layerBottom;
    this.llMan = llMan;
    this.llWoMan = llWoMan;
    this.tvMan = tvMan;
    this.tvWomen = tvWomen;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but passing parent still lets it build layout
    // params for the root. Attaching is done by hand below, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStep1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // After a break, id still holds the ID of the view that failed, because each step sets id
    // before its lookup. Checks run in field order, so if both etHeight and etName are missing,
    // only etHeight is reported.
    missingId: {
      id = R.id.etDay;
      EditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.etHeight;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etMonth;
      EditText etMonth = ViewBindings.findChildViewById(rootView, id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etYear;
      EditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.ivWoMen;
      BLImageView ivWoMen = ViewBindings.findChildViewById(rootView, id);
      if (ivWoMen == null) {
        break missingId;
      }

      id = R.id.ivWomen;
      BLImageView ivWomen = ViewBindings.findChildViewById(rootView, id);
      if (ivWomen == null) {
        break missingId;
      }

      id = R.id.layerBottom;
      // Looked up as a plain View because the binding keeps only the LayoutRegisterBottomBinding
      // built from it on the next line, not the view itself.
      View layerBottom = ViewBindings.findChildViewById(rootView, id);
      if (layerBottom == null) {
        break missingId;
      }
      LayoutRegisterBottomBinding binding_layerBottom = LayoutRegisterBottomBinding.bind(layerBottom);

      id = R.id.llMan;
      BLLinearLayout llMan = ViewBindings.findChildViewById(rootView, id);
      if (llMan == null) {
        break missingId;
      }

      id = R.id.llWoMan;
      BLLinearLayout llWoMan = ViewBindings.findChildViewById(rootView, id);
      if (llWoMan == null) {
        break missingId;
      }

      id = R.id.tvMan;
      BLTextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tvWomen;
      TextView tvWomen = ViewBindings.findChildViewById(rootView, id);
      if (tvWomen == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentStep1Binding((ScrollView) rootView, etDay, etHeight, etMonth, etName, etYear,
          ivWoMen, ivWomen, binding_layerBottom, llMan, llWoMan, tvMan, tvWomen);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, for example
    // ending in id/etYear when etYear is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

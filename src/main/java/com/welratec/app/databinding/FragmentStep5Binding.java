/*
 * Binds the fragment_step_5 layout, whose root is a ScrollView, to a typed object holding three
 * numbered groups of views plus layerBottom, ll_register, rl_modify, tvSure and tvTitle. Each
 * numbered group has an EditText (et_question_N), a LinearLayout (ll_question_N), a tvCounter
 * TextView and a tvQuestion TextView, and the binding keeps them as separate numbered fields
 * rather than arrays. inflate creates the tree and passes its root to bind, which resolves all
 * seventeen children in a fixed order. bind either returns a binding with every field set or
 * throws for the first missing ID.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.app.R;

public final class FragmentStep5Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields ending in the same digit are bound from IDs ending in that digit; nothing in the
   * binding ties them together beyond that naming.
   */
  @NonNull
  public final EditText etQuestion1;

  @NonNull
  public final EditText etQuestion2;

  @NonNull
  public final EditText etQuestion3;

  @NonNull
  public final LayoutRegisterBottomBinding layerBottom;

  @NonNull
  public final LinearLayout llQuestion1;

  @NonNull
  public final LinearLayout llQuestion2;

  @NonNull
  public final LinearLayout llQuestion3;

  @NonNull
  public final LinearLayout llRegister;

  /**
   * Declared LinearLayout to match the rl_modify view in this layout, as in the step 4 binding.
   */
  @NonNull
  public final LinearLayout rlModify;

  @NonNull
  public final TextView tvCounter1;

  @NonNull
  public final TextView tvCounter2;

  @NonNull
  public final TextView tvCounter3;

  @NonNull
  public final TextView tvQuestion1;

  @NonNull
  public final TextView tvQuestion2;

  @NonNull
  public final TextView tvQuestion3;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order here must match the argument order in bind's return statement. Many
   * parameters share a type, so a swap such as tvCounter1 with tvQuestion1 still compiles but
   * wires the wrong view to the field.
   */
  private FragmentStep5Binding(@NonNull ScrollView rootView, @NonNull EditText etQuestion1,
      @NonNull EditText etQuestion2, @NonNull EditText etQuestion3,
      @NonNull LayoutRegisterBottomBinding layerBottom, @NonNull LinearLayout llQuestion1,
      @NonNull LinearLayout llQuestion2, @NonNull LinearLayout llQuestion3,
      @NonNull LinearLayout llRegister, @NonNull LinearLayout rlModify, @NonNull TextView tvCounter1,
      @NonNull TextView tvCounter2, @NonNull TextView tvCounter3, @NonNull TextView tvQuestion1,
      @NonNull TextView tvQuestion2, @NonNull TextView tvQuestion3, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etQuestion1 = etQuestion1;
    this.etQuestion2 = etQuestion2;
    this.etQuestion3 = etQuestion3;
    this.layerBottom = layerBottom;
    this.llQuestion1 = llQuestion1;
    this.llQuestion2 = llQuestion2;
    this.llQuestion3 = llQuestion3;
    this.llRegister = llRegister;
    this.rlModify = rlModify;
    this.tvCounter1 = tvCounter1;
    this.tvCounter2 = tvCounter2;
    this.tvCounter3 = tvCounter3;
    this.tvQuestion1 = tvQuestion1;
    this.tvQuestion2 = tvQuestion2;
    this.tvQuestion3 = tvQuestion3;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the ScrollView root parent-based layout params, while
    // attachToParent decides separately whether addView runs.
    View root = inflater.inflate(R.layout.fragment_step_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStep5Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The lookup order is the order in which failures are reported: with both et_question_2 and
      // tv_question_1 absent, the exception names et_question_2 because it is checked earlier.
      id = R.id.et_question_1;
      EditText etQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion1 == null) {
        break missingId;
      }

      id = R.id.et_question_2;
      EditText etQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion2 == null) {
        break missingId;
      }

      id = R.id.et_question_3;
      EditText etQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion3 == null) {
        break missingId;
      }

      id = R.id.layerBottom;
      View layerBottom = ViewBindings.findChildViewById(rootView, id);
      if (layerBottom == null) {
        break missingId;
      }
      // The nested binding is built mid-sequence, so if it succeeds but ll_question_1 is missing,
      // the exception still reports ll_question_1 and the nested binding is dropped.
      LayoutRegisterBottomBinding binding_layerBottom = LayoutRegisterBottomBinding.bind(layerBottom);

      id = R.id.ll_question_1;
      LinearLayout llQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion1 == null) {
        break missingId;
      }

      id = R.id.ll_question_2;
      LinearLayout llQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion2 == null) {
        break missingId;
      }

      id = R.id.ll_question_3;
      LinearLayout llQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion3 == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.rl_modify;
      LinearLayout rlModify = ViewBindings.findChildViewById(rootView, id);
      if (rlModify == null) {
        break missingId;
      }

      id = R.id.tv_counter_1;
      TextView tvCounter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter1 == null) {
        break missingId;
      }

      id = R.id.tv_counter_2;
      TextView tvCounter2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter2 == null) {
        break missingId;
      }

      id = R.id.tv_counter_3;
      TextView tvCounter3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter3 == null) {
        break missingId;
      }

      id = R.id.tv_question_1;
      TextView tvQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion1 == null) {
        break missingId;
      }

      id = R.id.tv_question_2;
      TextView tvQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion2 == null) {
        break missingId;
      }

      id = R.id.tv_question_3;
      TextView tvQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion3 == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast holds only while the layout's root stays a ScrollView; changing the root element
      // would make every bind call throw ClassCastException.
      return new FragmentStep5Binding((ScrollView) rootView, etQuestion1, etQuestion2, etQuestion3,
          binding_layerBottom, llQuestion1, llQuestion2, llQuestion3, llRegister, rlModify,
          tvCounter1, tvCounter2, tvCounter3, tvQuestion1, tvQuestion2, tvQuestion3, tvSure,
          tvTitle);
    }
    // The name is resolved only on failure, so the success path does no resource-name lookup. The
    // result reads package:id/entry, for example ending in id/tv_counter_3 when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

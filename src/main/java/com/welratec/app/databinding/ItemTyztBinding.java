/*
 * Declares the typed data-binding handle for the item_tyzt layout: a BLButton field plus a
 * bindable CheckedText item. All inflate overloads go through inflateInternal with
 * R.layout.item_tyzt, with or without a parent. bind goes through the base class's lookup by
 * layout id. setItem is left to the subclass, which stores the item and schedules the rebind that
 * shows it.
 */
package com.welratec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welratec.app.R;
import com.welratec.app.model.CheckedText;
import com.noober.background.view.BLButton;

public abstract class ItemTyztBinding extends ViewDataBinding {
  @NonNull
  public final BLButton tvData;

  /**
   * Stays null until setItem is called, and getItem returns it as is.
   */
  @Bindable
  protected CheckedText mItem;

  protected ItemTyztBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLButton tvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvData = tvData;
  }

  public abstract void setItem(@Nullable CheckedText item);

  @Nullable
  public CheckedText getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTyztBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, set through DataBindingUtil, if one is installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTyztBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTyztBinding>inflateInternal(inflater, R.layout.item_tyzt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTyztBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTyztBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the root gets no LayoutParams from a container.
    return ViewDataBinding.<ItemTyztBinding>inflateInternal(inflater, R.layout.item_tyzt, null, false, component);
  }

  public static ItemTyztBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTyztBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a subclass of this type.
    return (ItemTyztBinding)bind(component, view, R.layout.item_tyzt);
  }
}

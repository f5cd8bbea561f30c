/*
 * Fills the item_tyzt binding: shows the item's text in tvData whenever the item changes or the
 * whole binding is invalidated. setItem and invalidateAll set bits in mDirtyFlags under a lock and
 * ask for a rebind. executeBindings later takes and clears those bits, then writes the text.
 * Constructing the instance always calls invalidateAll, so the first rebind sets the text even if
 * setItem is never called.
 */
package com.welratec.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTyztBindingImpl extends ItemTyztBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Bit 0x1 means the item changed; bit 0x2 means everything was invalidated. invalidateAll
   * replaces the starting value of -1 before any rebind reads it.
   */
  private long mDirtyFlags = -1L;

  public ItemTyztBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects two views: index 0 is the FrameLayout root and index 1 is the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemTyztBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the local field count: no observable fields are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (com.noober.background.view.BLButton) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tags that the layout used to mark bound views, once their references are stored.
    this.mboundView0.setTag(null);
    this.tvData.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any earlier bits are replaced by 0x2. Either way the 0x3
        // mask in executeBindings sees a change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the only one handled; any other id returns false and changes nothing.
    if (1 == variableId) {
      setItem((com.welratec.app.model.CheckedText) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.welratec.app.model.CheckedText Item) {
    this.mItem = Item;
    // ORs in 0x1, so after construction the flags become 0x2 | 0x1 = 0x3 until the next
    // executeBindings.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags in one locked step, so a setItem that lands during the work
      // below sets a fresh bit for the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemText = null;
    com.welratec.app.model.CheckedText item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves itemText null, so tvData is given null text rather than keeping the
        // previous item's text.
        if (item != null) {
          itemText = item.getText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvData, itemText);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}

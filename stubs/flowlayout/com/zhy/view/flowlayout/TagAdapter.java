// Stand-in for the FlowLayout library (com.zhy.view.flowlayout), which no registry here serves:
// only the members that the app calls, written from its callers.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Hands a TagFlowLayout one view per item of its list; a null list has no items.
 */
public abstract class TagAdapter<T> {
    private final List<? extends T> data;

    public TagAdapter(List<? extends T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}

/*
 * Gives other code the data binding object behind a view.
 */
package top.garvovio.ui;

import androidx.databinding.ViewDataBinding;

/**
 * 持有 DataBinding 的视图
 */
public interface DataBindingable {

    ViewDataBinding getBinder();
}

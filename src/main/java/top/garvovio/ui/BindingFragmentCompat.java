/*
 * Fragment base that inflates as usual, then binds the inflated view with DataBinding and exposes
 * the binding.
 */
package top.garvovio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 基于DataBinding的Fragment
 *
 */
public abstract class BindingFragmentCompat<T extends ViewDataBinding> extends BasicFragmentCompat implements DataBindingable{
    private T mBinder;

    @Override
    public T getBinder() {
        return mBinder;
    }

    @Override
    protected View setContent4Baisc(LayoutInflater inflater, ViewGroup container, int layoutId) {
        View view = super.setContent4Baisc(inflater, container, layoutId);
        // Binding happens inside createView, before onViewCreated, so getBinder is already set
        // when init hooks such as initData run.
        setContent4Binding(view);
        return view;
    }

    private void setContent4Binding(View view){
        mBinder = DataBindingUtil.bind(view);
    }
}

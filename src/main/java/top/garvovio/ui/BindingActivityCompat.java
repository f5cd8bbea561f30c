/*
 * Activity base that replaces the plain content-view step with data-binding inflation and keeps
 * the resulting binding for subclasses.
 */
package top.garvovio.ui;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 采用DataBinding的Activity
 *
 */
public abstract class BindingActivityCompat<T extends ViewDataBinding> extends BasicActivityCompat implements DataBindingable {
    private T mBinder;

    @Override
    protected void setContentView4Basic(@LayoutRes int layoutId) {
        setContentView4Binding(layoutId);
    }

    private void setContentView4Binding(@LayoutRes int layoutId){
        // Inflates with a null parent and no attachment, then sets the binding root as the
        // content; getBinder returns null until this runs.
        mBinder = DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
        setContentView(mBinder.getRoot());
    }

    @Override
    public T getBinder() {
        return mBinder;
    }
}

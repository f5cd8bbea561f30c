/*
 * Fills each row's data binding from a single layout by setting the item as variable br, then
 * applies the binding at once.
 */
package top.garvovio.utils

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 基于 DataBinding 的列表适配器: each item is bound to the layout's variable br.
 */
open class DatabindingAdapter<T>(@LayoutRes layoutResId: Int, private val br: Int) :
    BaseQuickAdapter<T, BaseDataBindingHolder<ViewDataBinding>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: T) {
        // A row whose layout has no binding is left unbound.
        holder.dataBinding?.apply {
            setVariable(br, item)
            executePendingBindings()
        }
    }
}

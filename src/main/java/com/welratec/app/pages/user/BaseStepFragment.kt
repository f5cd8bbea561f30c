/*
 * Base class for the steps of a registration flow. Each subclass supplies its view binding and a
 * check that decides whether the step may advance. All steps read and move step state through one
 * view model scoped to the host activity, and each fragment gets its own common presenter.
 */
package com.welratec.app.pages.user

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.welratec.app.base.BaseFragment
import com.welratec.app.repository.RegistrationViewModel
import com.welratec.app.repository.presenter.CommonPresenter

import java.lang.ref.WeakReference

import top.garvovio.ui.BasicFragmentCompat

/**
 * 注册流程分步 Fragment 基类
 * 封装共享（通过Activity作用域ViewModel获取数据）
 */
abstract class BaseStepFragment<T : ViewBinding> : BaseFragment<T>() {

    /** 共享ViewModel，Activity作用域 */
    protected val viewModel: RegistrationViewModel by activityViewModels()

    /** 通用请求，Fragment作用域 */
    protected val commonPresenter: CommonPresenter by lazy {
        // This is created lazily on first access and kept in this fragment's own ViewModelStore,
        // so it survives configuration changes but is not shared with sibling steps.
        ViewModelProvider(this).get(CommonPresenter::class.java).apply {
            // The fragment is held only weakly, so the retained presenter does not keep a
            // destroyed fragment alive.
            setView(WeakReference<BasicFragmentCompat>(this@BaseStepFragment))
        }
    }

    abstract override fun createContentView(): T

    /** 每步验证输入，返回是否可以进入下一步 */
    abstract fun validateStep(): Boolean

    /** 下一步 */
    protected fun navigateNext() {
        viewModel.goToNextStep()
    }

    /** 返回上一步 */
    protected fun navigateBack() {
        viewModel.goToPrevStep()
    }
}

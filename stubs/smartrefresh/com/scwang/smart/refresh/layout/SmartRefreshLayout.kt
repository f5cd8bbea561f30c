/*
 * A list too short to scroll never loads more here, unlike SmartRefreshLayout, where pulling the
 * footer up loads.
 */
package com.scwang.smart.refresh.layout

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Stand-in for SmartRefreshLayout (io.github.scwang90): the served 2.x AARs are built against the
 * old support library and don't load beside androidx. Pull to refresh is androidx's
 * SwipeRefreshLayout; load-more fires when the RecyclerView inside is scrolled to its end.
 */
class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    fun interface OnLoadMoreListener {
        fun onLoadMore(refreshLayout: SmartRefreshLayout)
    }

    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private var enableLoadMore = true
    private var loadingMore = false
    private var noMoreData = false

    private val endListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<RecyclerView>()
            .forEach { it.addOnScrollListener(endListener) }
    }

    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        refreshListener = listener
        super.setOnRefreshListener(listener)
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        loadMoreListener = listener
    }

    fun setEnableRefresh(enable: Boolean) {
        isEnabled = enable
    }

    fun setEnableLoadMore(enable: Boolean) {
        enableLoadMore = enable
    }

    fun setNoMoreData(noMore: Boolean) {
        noMoreData = noMore
    }

    fun resetNoMoreData() = setNoMoreData(false)

    /**
     * Runs the listener at once and always returns true, unlike SmartRefreshLayout, which animates
     * first and returns false when busy or when refresh is disabled.
     */
    fun autoRefresh(): Boolean {
        isRefreshing = true
        refreshListener?.onRefresh()
        return true
    }

    fun finishRefresh() {
        isRefreshing = false
    }

    fun finishLoadMore() {
        loadingMore = false
    }

    fun finishLoadMoreWithNoMoreData() {
        loadingMore = false
        noMoreData = true
    }

    private fun loadMore() {
        if (!enableLoadMore || loadingMore || noMoreData || isRefreshing) return
        loadMoreListener?.let {
            loadingMore = true
            it.onLoadMore(this)
        }
    }
}

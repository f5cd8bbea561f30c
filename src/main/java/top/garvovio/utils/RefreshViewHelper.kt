package top.garvovio.utils

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welratec.app.R

/**
 * 下拉刷新与分页加载. Works on the SmartRefreshLayout R.id.mRefreshView and the RecyclerView
 * R.id.mRecyclerView of the owner's view (layout refresh_listview_view); they are looked up on
 * first use, so the owner's view must exist by then.
 */
class RefreshViewHelper private constructor(
    private val root: () -> View,
    private val isShowLoadMore: Boolean,
    private val isShowRefresh: Boolean
) {
    constructor(activity: Activity, isShowLoadMore: Boolean, isShowRefresh: Boolean) :
            this({ activity.window.decorView }, isShowLoadMore, isShowRefresh)

    constructor(fragment: Fragment, isShowLoadMore: Boolean, isShowRefresh: Boolean) :
            this({ fragment.requireView() }, isShowLoadMore, isShowRefresh)

    /**
     * The page the last request asked for, starting at 1.
     */
    var pageNo = 1
        private set

    var pageSize = 20

    /**
     * Called with this helper, the page to load and the page size, on a refresh (page 1) and on
     * each load-more (the next page).
     */
    var refreshListener: ((RefreshViewHelper, Int, Int) -> Unit)? = null

    private val refreshView: SmartRefreshLayout by lazy {
        root().findViewById<SmartRefreshLayout>(R.id.mRefreshView)!!.apply {
            setEnableRefresh(isShowRefresh)
            setEnableLoadMore(isShowLoadMore)
            setOnRefreshListener { refresh() }
            setOnLoadMoreListener { load(pageNo + 1) }
        }
    }

    @JvmName("onRefresh")
    fun setRefreshListener(listener: (RefreshViewHelper, Int, Int) -> Unit) {
        refreshListener = listener
    }

    fun setLayoutManagerAndAdapter(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>) {
        refreshView.findViewById<RecyclerView>(R.id.mRecyclerView)!!.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }
    }

    /**
     * Loads page 1 again. With showAnimation the refresh header plays first and the load starts
     * when it is shown; without, the load starts at once.
     */
    fun autoRefresh(showAnimation: Boolean) {
        if (showAnimation) refreshView.autoRefresh() else refresh()
    }

    /**
     * Ends the refresh or load-more indicator, whichever runs.
     */
    fun finishLoadOrRefresh() {
        refreshView.finishRefresh()
        refreshView.finishLoadMore()
    }

    /**
     * The last page has been loaded: load-more stops until the next refresh.
     */
    fun setOnLoadNoData() {
        refreshView.finishLoadMoreWithNoMoreData()
    }

    private fun refresh() {
        refreshView.resetNoMoreData()
        load(1)
    }

    private fun load(page: Int) {
        pageNo = page
        refreshListener?.invoke(this, page, pageSize)
    }
}

/*
 * Lets the user pick a school from a searchable, paged list and writes the chosen name into the
 * host activity's mInfoParams before finishing it. Typing in etSchool is debounced, then paging is
 * reset and loadSchoolData asks the activity's presenter for a page. The results fill the shared
 * lists that the adapter shows. Pull-to-refresh and load-more reuse the last debounced query, and
 * the skip button reads the adapter's selected position. While adapter is still null, the adapter
 * calls in these callbacks are skipped through the safe calls.
 */
package com.welratec.app.pages.mine.fragment

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.app.base.BaseFragment
import com.welratec.app.databinding.FragmentSchoolBinding
import com.welratec.app.pages.mine.SelectInformationActivity
import com.welratec.app.repository.model.SchoolEntity
import com.welratec.app.repository.model.SchoolObject
import com.welratec.app.utils.click
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SchoolFragment : BaseFragment<FragmentSchoolBinding>() {
    /**
     * Falls back to the attached activity when the field was never set, such as for a fragment
     * built without newInstance.
     */
    var activity: SelectInformationActivity? = null
        get() = field ?: super.getActivity() as? SelectInformationActivity
    var adapter: SchoolAdapter? = null
    private var mData: String? = null
    
    // 搜索防抖任务
    var searchJob: Job? = null
    
    // 数据列表与分页状态
    var lists: MutableList<SchoolObject> = mutableListOf()
    /**
     * Page numbers start at 1, are reset to 1 by every new query and refresh, and are incremented
     * by load-more.
     */
    private var currentPage = 1
    private var pageSize = 20
    /**
     * Holds the last debounced query, which refresh and load-more reuse instead of the live text.
     */
    private var currentQuery = ""

    companion object {
        fun newInstance(activity: SelectInformationActivity): SchoolFragment {
            val fragment = SchoolFragment()
            fragment.activity = activity
            return fragment
        }
    }

    override fun createContentView(): FragmentSchoolBinding {
        return FragmentSchoolBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        super.initListeners()
        binding.tvSkip.click {
            // Position -1 means no row is selected; confirming with no selection or an empty list
            // only shows a tip.
            if ((adapter?.position == -1)
                || (adapter?.data?.size == 0)
            ) {
                showTips("请选择学校")
                return@click
            }
            mData = adapter?.getItem(adapter?.position!!)?.schoolName
            activity?.mInfoParams?.school = mData
            activity?.setResultAndFinish()
        }
        binding.etSchool.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString() ?: ""
                // Cancelling the pending job means only text left unchanged for 300 ms starts a
                // search; for example, typing three letters quickly sends one request.
                searchJob?.cancel()
                searchJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(300) // 防抖300ms
                    currentQuery = query
                    currentPage = 1
                    // Empty text clears the list locally and sends no request.
                    if (query.isNotEmpty()) {
                        loadSchoolData(1, pageSize, query, true)
                    } else {
                        lists.clear()
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

        })
        binding.ivClear.click {
            binding.etSchool.setText("")
        }
    }

    // data 的 setter 在 BRVAH 中为 internal
    @Suppress("INVISIBLE_SETTER")
    override fun initRecyclerView() {
        binding.includeRefreshListview.mRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter = SchoolAdapter()
        binding.includeRefreshListview.mRecyclerView.adapter = adapter
        // Binds the shared lists instance so later edits to lists appear after
        // notifyDataSetChanged.
        adapter?.data = lists

        adapter?.notifyDataSetChanged()
        
        // Setting the stored name into etSchool fires the text watcher. After the debounce, that
        // runs a search for the name, and the refresh then preselects the row that matches it.
        activity?.mInfoParams?.school?.let {
            binding.etSchool.setText(it)
            mData = it  // 重要：也要设置 mData
        }

        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.select(position)
        }

        binding.includeRefreshListview.mRefreshView.setOnRefreshListener {
            currentPage = 1
            loadSchoolData(currentPage, pageSize, currentQuery, true)
        }
        binding.includeRefreshListview.mRefreshView.setOnLoadMoreListener {
            // The page advances before the request is made.
            currentPage++
            loadSchoolData(currentPage, pageSize, currentQuery, false)
        }
    }

     /**
     * 加载学校数据
     */
    private fun loadSchoolData(page: Int, size: Int, query: String, isRefresh: Boolean) {
        // An empty query stops any running refresh or load-more indicator and sends no request.
        if (query.isEmpty()) {
            finishRefresh()
            return
        }
        
        // When the entity is null, this only stops the indicators, and lists keeps its old rows.
        activity?.mSelectInformationPresenter?.getSchoolInfo(page, size, query) { entity: SchoolEntity? ->
            if (entity != null) {
                // A null list counts as an empty page, which in refresh mode empties the screen.
                val data: List<SchoolObject> = entity.list ?: mutableListOf()
                
                if (isRefresh) {
                    // 刷新模式：清空现有数据，添加新数据
                    lists.clear()
                    lists.addAll(data)
                } else {
                    // 加载更多模式：追加新数据
                    lists.addAll(data)
                }
                
                adapter?.notifyDataSetChanged()
                finishRefresh()
                
                // 选中名称与搜索词一致的第一项，没有则取消选中
                if (isRefresh) adapter?.apply {
                    // Only an exact name match counts. indexOfFirst gives -1 when no row matches,
                    // and select(-1) clears the selection.
                    val position = lists.indexOfFirst { item -> item.schoolName == query }
                    select(position)
                }
                
                // 检查是否还有更多数据
                if (data.size < size) {
                    // A page shorter than requested is taken as the last one; for example, 12 rows
                    // for a size of 20 turns off further load-more.
                    binding.includeRefreshListview.mRefreshView.finishLoadMoreWithNoMoreData()
                }
            } else {
                finishRefresh()
            }
        }
    }
    
    /**
     * 结束刷新状态
     */
    private fun finishRefresh() {
        // Both indicators are stopped because this one method serves both the refresh and the
        // load-more paths.
        binding.includeRefreshListview.mRefreshView.finishRefresh()
        binding.includeRefreshListview.mRefreshView.finishLoadMore()
    }
   
}

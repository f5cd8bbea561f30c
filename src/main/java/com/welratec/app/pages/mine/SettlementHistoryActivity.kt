/*
 * Shows the user's past settlement applications as a paged list. The refresh helper owns the
 * RecyclerView and its pull-to-refresh and load-more gestures, and it reports the requested page
 * number back to the activity. Each page of 10 is fetched through the presenter. Page 1 replaces
 * the adapter's contents and later pages are appended. The presenter's error and no-data callbacks
 * end the loading state or mark the list as exhausted.
 */
package com.welratec.app.pages.mine

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivitySettlementHistoryBinding
import com.welratec.app.repository.presenter.MinePresenter
import java.lang.ref.WeakReference
import top.garvovio.ui.BasicActivityCompat
import top.garvovio.utils.RefreshViewHelper

class SettlementHistoryActivity : BaseActivity<ActivitySettlementHistoryBinding>() {

    companion object {
        fun launch(ctx: AppCompatActivity) {
            val intent = Intent(ctx, SettlementHistoryActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    /**
     * Created on first access, so setView runs once per presenter instance. The presenter only
     * holds the activity through a weak reference.
     */
    private val mMinePresenter: MinePresenter by lazy {
        val presenter = ViewModelProvider(this).get(MinePresenter::class.java)
        presenter.setView(WeakReference<BasicActivityCompat>(this))
        presenter
    }

    private val mHelper: RefreshViewHelper by lazy { RefreshViewHelper(this, true, true) }

    override fun createContentView(): ActivitySettlementHistoryBinding = ActivitySettlementHistoryBinding.inflate(layoutInflater)

    private val mAdapter = SettlementAdapter()

    override fun initRecyclerView() {
        mHelper.setLayoutManagerAndAdapter(LinearLayoutManager(this), mAdapter)
        // The helper's own pageSize argument is ignored; loadData always asks for 10 rows.
        mHelper.setRefreshListener { refreshViewHelper, pageNo, pageSize -> loadData(pageNo) }
    }

    private fun loadData(pageNo: Int) {
        mMinePresenter.getHistoryApplyList(pageNo, 10) { list ->
            mHelper.finishLoadOrRefresh()
            // Page 1 is a fresh load or pull-to-refresh, so it replaces everything. A null list on
            // a later page appends nothing.
            if (pageNo == 1) {
                mAdapter.setList(list)
            } else {
                mAdapter.addData(list ?: emptyList())
            }
        }
    }

    override fun initData() {
        // The first load goes through the same path as pull-to-refresh.
        loadData(1)
    }

    override fun serviceError() {
        mHelper.finishLoadOrRefresh()
    }

    override fun serviceNoData() {
        // Marks the list as having no more pages, so further load-more requests are not triggered.
        mHelper.setOnLoadNoData()
    }
}

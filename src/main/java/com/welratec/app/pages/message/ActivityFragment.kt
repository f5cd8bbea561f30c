/*
 * Shows a two-tab screen in which each header tab switches a ViewPager2 that cannot be swiped
 * between the pages of ActivityAdapter, and updateTabSelection restyles the tabs to match.
 * currentSelectedIndex is shared by the click handlers and updateTabSelection, so tapping the tab
 * already open does nothing.
 */
package com.welratec.app.pages.message

import android.graphics.Color
import android.view.View
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.welratec.app.base.BaseFragment
import com.welratec.app.databinding.FragmentActivityBinding
import com.welratec.app.repository.model.TabItem
import com.welratec.app.utils.click

class ActivityFragment : BaseFragment<FragmentActivityBinding>() {
    
    private lateinit var mAdapter: ActivityAdapter
    private var currentSelectedIndex = 0
     /**
      * Lazy so binding is first read in initData; the index order must match the adapter's page
      * order, because the index goes straight to setCurrentItem.
      */
     private val tabItems by lazy { arrayOf(
        TabItem("我报名的", binding.llSystemMsg, binding.tvSystemMsg, binding.pointSystemMsg),
        TabItem("我发起的", binding.llActivity, binding.tvActivity, binding.pointActivity)
    )}

    override fun createContentView(): FragmentActivityBinding {
        return FragmentActivityBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // 初始化ViewPager2和Adapter
          mAdapter = ActivityAdapter(this)
          binding.viewPager.adapter = mAdapter
          // Keeps both pages alive off screen, so switching tabs does not recreate them.
          binding.viewPager.offscreenPageLimit = mAdapter.itemCount
          // Swiping is off, so only tab clicks change pages and the highlighted tab stays in sync.
          binding.viewPager.isUserInputEnabled = false
          
          // 初始化分类选择
          updateTabSelection(0)
          
          // 设置标签点击事件
          tabItems.forEachIndexed { index,tabItem ->
              tabItem.view.click { view->
                  TrackInstrument.trackViewOnClick(javaClass, view)
                  if (currentSelectedIndex == index) return@click
                  updateTabSelection(index)
                  binding.viewPager.setCurrentItem(index)
              }
          }
    }
    
    private fun updateTabSelection(selectedIndex: Int) {
        currentSelectedIndex = selectedIndex
          tabItems.forEachIndexed { index, tabItem ->
              val isSelected = index == selectedIndex
              tabItem.pointView.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
              tabItem.tvView.setTextColor(if (isSelected) Color.parseColor("#991B1B") else Color.parseColor("#222222"))
          }
    }
}

/*
 * Shows a two-page message screen switched only by tapping custom tab views. initData attaches the
 * pager, marks tab 0 selected and wires tab clicks; updateTabSelection restyles every tab and
 * records currentSelectedIndex, which the click handlers and goChat keep in step with the pager.
 */
package com.welratec.app.pages.message

import android.graphics.Color
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.welratec.app.R
import com.welratec.app.base.BaseFragment
import com.welratec.app.databinding.FragmentMessageMainBinding
import com.welratec.app.repository.model.TabItem
import com.welratec.app.utils.click

class MessageMainFragment : BaseFragment<FragmentMessageMainBinding>() {
    override fun createContentView() = FragmentMessageMainBinding.inflate(layoutInflater)

    private lateinit var mAdapter: MsgPagerAdapter
    /**
     * Lazy because it reads binding, so it is first touched in initData; its order must match the
     * adapter's page order so a tab index equals a pager position.
     */
    private val tabItems by lazy {
        arrayOf(
            binding.run { TabItem("消息", llIMMsg, tvIMMsg, pointIMMsg) },
            binding.run { TabItem("饭约", llSystemMsg, tvSystemMsg, pointSystemMsg) }
        )
    }
    private var currentSelectedIndex = 0

    override fun initData() {
        mAdapter = MsgPagerAdapter(this)
        binding.viewPager.apply {
            adapter = mAdapter
            // Keeps all pages retained instead of recreating them on tab switches.
            offscreenPageLimit = mAdapter.itemCount
            // With swiping off, only tab clicks and goChat move the pager, keeping it matched to
            // the styled tab.
            isUserInputEnabled = false
        }
        updateTabSelection(0)
        tabItems.forEachIndexed { index, tabItem ->
            tabItem.view.click {
                if (currentSelectedIndex == index) return@click
                updateTabSelection(index)
                binding.viewPager.currentItem = index
            }
        }
    }

    override fun initListeners() {
    }

    private fun updateTabSelection(selectedIndex: Int) {
        currentSelectedIndex = selectedIndex

        val boldTypeFont = ResourcesCompat.getFont(requireContext(), R.font.medium)
        val normalTypeFont = ResourcesCompat.getFont(requireContext(), R.font.regular)

        tabItems.forEachIndexed { index, tabItem ->
            val isSelected = index == selectedIndex
            // INVISIBLE keeps the unselected indicator's layout space.
            tabItem.pointView.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            tabItem.tvView.setTextColor(Color.parseColor(if (isSelected) "#222222" else "#707276"))
            tabItem.tvView.textSize = if (isSelected) 18f else 15f
            tabItem.tvView.typeface = if (isSelected) boldTypeFont else normalTypeFont
        }
    }

    override fun onDestroyView() {
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    fun goChat(){
        // Exceptions, such as requireContext failing when the fragment is detached, are printed
        // instead of thrown.
        try {
            updateTabSelection(0)
            binding.viewPager.currentItem =0
        }catch (e: Exception){
            e.printStackTrace()

        }
    }
}

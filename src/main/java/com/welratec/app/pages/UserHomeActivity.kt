/*
 * Hosts the four main pages in a ViewPager2 that only the tab buttons move; selectTab keeps the
 * icons, the pager and the intent's tab index in step. Starting or re-delivering the activity with
 * an index switches tabs, and onResume refreshes the unread badge. initData starts the chat login
 * when the app user is logged in but the chat SDK is not. When that login succeeds, any resumed
 * MessageFragment is told to load its conversations, because it skips loading until then.
 */
package com.welratec.app.pages

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.FaBuDialog
import com.welratec.app.databinding.ActivityUserHomeBinding
import com.welratec.app.pages.home.HomeFragment
import com.welratec.app.pages.message.ActivityFragment
import com.welratec.app.pages.message.MessageFragment
import com.welratec.app.pages.message.MessageMainFragment
import com.welratec.app.pages.mine.MainFragment
import com.welratec.app.repository.presenter.MessagePresenter
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.click
import com.welratec.app.utils.logger
import com.welratec.common.AppConst

/**
 * 主页: the Home, Task, News and Mine tabs over one ViewPager2, the unread message badge, and the
 * chat login of a logged-in user.
 */
class UserHomeActivity : BaseActivity<ActivityUserHomeBinding>() {

    companion object {
        private const val TAG_INDEX = "TAG_INDEX"
        private const val TAG_EXT = "TAG_EXT"

        fun launch(ctx: Context) = tabTo(ctx, 0)

        /** Opens the main screen on tab [index]: 0 home, 1 task, 2 news, 3 mine. */
        fun tabTo(ctx: Context, index: Int) {
            // CLEAR_TOP with SINGLE_TOP reuses a running instance: it clears the activities above
            // it and sends the intent to onNewIntent instead of creating a second instance.
            ctx.startActivity(Intent(ctx, UserHomeActivity::class.java).putExtra(TAG_INDEX, index)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }

        /** A tapped push notification opens the news tab; [ext] is the push's payload. */
        fun launchForNotification(ctx: Context, ext: String) {
            // NEW_TASK lets this start from a context that is not an activity; index 2 is
            // MessageMainFragment in pages.
            ctx.startActivity(Intent(ctx, UserHomeActivity::class.java).putExtra(TAG_INDEX, 2).putExtra(TAG_EXT, ext)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }
    }

    private val messagePresenter by view<MessagePresenter>()

    /**
     * The list order is the tab order. The buttons in initListeners and the icons in selectTab map
     * by the same index, so adding a page means adding to all three lists.
     */
    private val pages: List<() -> Fragment> =
        listOf(::HomeFragment, ::ActivityFragment, ::MessageMainFragment, ::MainFragment)

    override fun createContentView() = ActivityUserHomeBinding.inflate(layoutInflater)

    override fun initData() {
        binding.mainContainer.isUserInputEnabled = false
        // A limit equal to the page count keeps every page within range of the current one, so all
        // four fragments are created and kept instead of being rebuilt on each switch.
        binding.mainContainer.offscreenPageLimit = pages.size
        binding.mainContainer.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]()
        }
        selectTab(intent.getIntExtra(TAG_INDEX, 0))
        if (UserCache.isLogin() && !TUILogin.isUserLogined()) imLogin()
    }

    /**
     * The chat login, with the account the server keeps for this user; a shown conversation list
     * loads once it is done.
     */
    private fun imLogin() {
        messagePresenter.getImAccount { account ->
            account ?: return@getImAccount
            TUILogin.login(this, AppConst.TMI_PUSH_APPID, account.imUserAccount, account.userSig,
                object : TUICallback() {
                    override fun onSuccess() {
                        // Only fragments one level below the activity's own fragments are
                        // searched, and only resumed ones reload; the others load on their next
                        // resume.
                        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                            .filterIsInstance<MessageFragment>().filter { it.isResumed }.forEach { it.loadConversations() }
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        logger.wtf("IM login error: $errorCode $errorMessage")
                    }
                })
        }
    }

    override fun initListeners() {
        listOf(binding.btnTabHome, binding.btnTabTask, binding.btnTabNews, binding.btnTabMine)
            .forEachIndexed { index, tab -> tab.click { selectTab(index) } }
        // 发布: publish an activity or an invitation
        binding.btnAdd.click { FaBuDialog(this).showPopupWindow() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // setIntent keeps later getIntent calls in line with the new extras. An intent without
        // TAG_INDEX leaves the current page in place.
        selectTab(intent.getIntExtra(TAG_INDEX, binding.mainContainer.currentItem))
    }

    override fun onResume() {
        super.onResume()
        messagePresenter.getNoReadNumber { count ->
            binding.badgeMessage.visibility = if ((count ?: 0) > 0) View.VISIBLE else View.GONE
            // A null count hides the badge; a count of 120 shows as 99+, and 7 shows as 7.
            binding.badgeMessage.text = if ((count ?: 0) > 99) "99+" else count.toString()
        }
    }

    private fun selectTab(index: Int) {
        binding.mainContainer.setCurrentItem(index, false)
        listOf(binding.btnTabHomeIcon, binding.btnTabTaskIcon, binding.btnTabNewsIcon, binding.btnTabMineIcon)
            .forEachIndexed { i, icon -> icon.isChecked = i == index }
    }
}

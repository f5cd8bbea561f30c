/*
 * Shows one of three reminder panels picked by the "source" argument stored by newInstance, and
 * for the number-limit panel runs a once-per-second countdown on the main thread. initData hides
 * every panel first and then reveals one. The new-user buttons and a right swipe send a choice to
 * a parent HomeFragment, while an expired countdown asks a parent ExploreFragment to switch.
 * startCountdown and onDestroyView share the handler and countdownRunnable, so destroying the view
 * removes the pending tick.
 */
package com.welratec.app.pages.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.welratec.app.base.BaseFragment
import com.welratec.app.databinding.FragmentRemindBinding
import com.welratec.app.utils.click
import java.util.Locale

/**
 * 用戶狀態提醒Fragment
 *
 * 功能說明：
 * 1. 顯示不同類型的提醒信息
 * 2. 簡介：
 *    - 根據不同來源顯示對應提醒
 *    - 支持三種提醒類型：新用戶、次數限制、城市限制
 *    - 顯示倒計時
 * 3. 主要接口：
 *    - newInstance: 創建實例
 */
class RemindFragment : BaseFragment<FragmentRemindBinding>() {
    companion object {
        private const val ARG_INFO = "info"
        private const val ARG_SOURCE = "source"

        /**
         * Both values go into the arguments Bundle so initData can read them back, and a null info
         * is read there as an empty string.
         */
        fun newInstance(source: String, info: String?): RemindFragment {
            return RemindFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SOURCE, source)
                    putString(ARG_INFO, info)
                }
            }
        }
    }

    /**
     * The handler is bound to the main looper, so each countdown tick runs on the UI thread, where
     * the binding views may be changed.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the current countdown task so that a restart or onDestroyView can remove it from the
     * handler.
     */
    private var countdownRunnable: Runnable? = null

    override fun createContentView(): FragmentRemindBinding {
        return FragmentRemindBinding.inflate(layoutInflater)
    }

    /**
     * 初始化數據
     * 1. 獲取來源和信息參數
     * 2. 根據不同來源顯示對應UI
     */
    override fun initData() {
        // Missing arguments fall back to "", which lands in the else branch and shows the
        // city-limit panel.
        val info = arguments?.getString(ARG_INFO) ?: ""
        val source = arguments?.getString(ARG_SOURCE) ?: ""

        // 隱藏所有信息顯示元素
        binding.llNewUser.visibility = View.GONE
        binding.llNumberLimit.visibility = View.GONE
        binding.llCityLimit.visibility = View.GONE

        // 根據source顯示不同的提醒信息
        when (source) {
            "newUser" -> {
                binding.llNewUser.visibility = View.VISIBLE
                binding.cvBoy.click {
                    (parentFragment as? HomeFragment)?.switchToHomeViewPager("MALE")
                }
                binding.cvGirl.click {
                    (parentFragment as? HomeFragment)?.switchToHomeViewPager("FEMALE")
                }
                binding.cvNo.click {
                    (parentFragment as? HomeFragment)?.switchToHomeViewPager("")
                }
            }
            "numberLimit" -> {
                binding.llNumberLimit.visibility = View.VISIBLE
                // info is expected as two millisecond values joined by "-". For example,
                // "1000-61000" gives a diff of 60000 ms, which is shown as 00:01:00.
                val times = info.split("-")
                // Any other shape, such as an empty info or a value with extra dashes, shows the
                // panel with no countdown.
                if (times.size == 2) {
                    try {
                        val now = times[0].toLong()
                        val expire = times[1].toLong()
                        startCountdown(expire - now)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            }
            "cityLimit" -> {
                binding.llCityLimit.visibility = View.VISIBLE
            }
            else -> {
                // Unknown sources fall back to the city-limit panel as well.
                binding.llCityLimit.visibility = View.VISIBLE
            }
        }
    }

    override fun initListeners() {
        setupSwipeBack()
    }

    /**
     * 設置滑動返回手勢
     * 1. 監聽觸摸事件
     * 2. 識別右滑手勢
     * 3. 切換回首頁
     */
    private fun setupSwipeBack() {
        var startX = 0f
        var startY = 0f

        // Returning true on ACTION_DOWN lets this listener receive the later ACTION_UP of the same
        // gesture.
        binding.root.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                    true
                }
                MotionEvent.ACTION_UP -> {
                    val endX = event.x
                    val endY = event.y
                    val deltaX = endX - startX
                    val deltaY = endY - startY

                    // A move of (150, 40) px counts as a right swipe and switches back, while
                    // (150, 200) or (80, 0) does not.
                    if (deltaX > 0 && deltaX > 100 && Math.abs(deltaX) > Math.abs(deltaY)) {
                        (parentFragment as? HomeFragment)?.switchToHomeViewPager()
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        }
    }

    /**
     * 開始倒計時
     * 1. 創建倒計時任務
     * 2. 更新時分秒顯示
     * 3. 時間到後切換到探索頁面
     */
    private fun startCountdown(diff: Long) {
        // Cancels any earlier countdown so that two runnables never update the same views.
        countdownRunnable?.let { handler.removeCallbacks(it) }

        // remainingTime is captured by the runnable and lowered by 1000 on each tick, so each call
        // to startCountdown starts from its own diff.
        var remainingTime = diff
        countdownRunnable = object : Runnable {
            override fun run() {
                // Zero or negative time, including an expire earlier than now, hides the timer and
                // stops reposting.
                if (remainingTime <= 0) {
                    binding.cvTime.visibility = View.GONE
                    (parentFragment as? ExploreFragment)?.switchExploreFragment()
                    return
                }

                binding.cvTime.visibility = View.VISIBLE
                // Hours do not wrap at 24, so 90061000 ms shows as 25:01:01.
                val hours = remainingTime / 1000 / 3600
                val minutes = remainingTime / 1000 % 3600 / 60
                val secs = remainingTime / 1000 % 60

                binding.tvHour.text = String.format(Locale.ROOT, "%02d", hours)
                binding.tvMinute.text = String.format(Locale.ROOT, "%02d", minutes)
                binding.tvSecond.text = String.format(Locale.ROOT, "%02d", secs)

                // The value is lowered before reposting, so the tick one second later shows one
                // second less.
                remainingTime -= 1000
                handler.postDelayed(this, 1000)
            }
        }

        // The first tick runs as soon as the main looper reaches it, without the one-second delay.
        handler.post(countdownRunnable!!)
    }

    /**
     * 清理資源
     * 1. 移除倒計時任務
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending tick so the runnable does not touch binding after the view is
        // destroyed.
        countdownRunnable?.let { handler.removeCallbacks(it) }
    }
}

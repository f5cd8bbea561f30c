/*
 * Counts down maxCount seconds on an Android CountDownTimer and pushes the whole seconds left to
 * one callback, ending with 0. start is ignored while running; stop cancels without the final 0,
 * which triggerFinish adds.
 */
package com.welratec.app.utils

import android.os.CountDownTimer
import android.util.Log

class CountDownUtil(val maxCount: Int) {
    var _count: Int = maxCount
    private var callback: ((Int) -> Unit)? = null
    private var isRunning = false
    val isStarted: Boolean
        get() = isRunning

    private val mCountDownTimer: CountDownTimer by lazy {
        // Ticks every 300 ms while the values are floored seconds, so a value can repeat across
        // ticks.
        object : CountDownTimer(maxCount * 1000L, 300) {
            override fun onTick(millisUntilFinished: Long) {
                callback?.invoke((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                isRunning = false
                callback?.invoke(0)
            }
        }
    }

    fun setCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }

    fun start() {
        Log.e("TAG", "start countdown")
        if (isRunning) return
        isRunning = true
        mCountDownTimer.start()
    }

    fun stop() {
        Log.e("TAG", "stop countdown")
        isRunning = false
        mCountDownTimer.cancel()
    }

    fun triggerFinish() {
        stop()
        callback?.invoke(0)
    }
}

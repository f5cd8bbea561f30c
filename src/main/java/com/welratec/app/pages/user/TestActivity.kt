/*
 * Runs a rotation check. The image starts at a random angle, and the slider sets its rotation
 * directly. On release, the slider value is compared with that angle, and a tip is shown either
 * way.
 */
package com.welratec.app.pages.user

import android.content.Context
import android.content.Intent
import android.widget.SeekBar
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivityTestBinding
import java.util.Random
import kotlin.math.abs

class TestActivity : BaseActivity<ActivityTestBinding>() {

    /**
     * Picked once in initListeners, in the range 0..359.
     */
    var correctAngle = 0

    override fun createContentView(): ActivityTestBinding {
        return ActivityTestBinding.inflate(layoutInflater)
    }

    companion object{
        fun launch(ctx: Context){
            ctx.startActivity(Intent(ctx,TestActivity::class.java))
        }
    }

    override fun initListeners() {
        // 随机旋转角度
        correctAngle = Random().nextInt(360)
        binding.ivCaptcha.rotation = correctAngle.toFloat()
        // A max of 360 lets the slider reach a full turn, and through the wrap below, both 360 and
        // 0 match a correctAngle of 0.
        binding.slider.max = 360
        binding.slider.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                binding.ivCaptcha.rotation = progress.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val userAngle = seekBar!!.progress
                // The difference is wrapped around 360: with correctAngle 358, progress 2
                // gives 4 and passes; with 120, only 115..125 passes.
                val diff = abs(userAngle - correctAngle) % 360
                val isValid = minOf(diff, 360 - diff) <= 5 // 允许 5 度误差

                // Nothing is reset after either result, so the user can keep dragging and retry
                // against the same angle.
                if (isValid) {
                    showTips("✅ 验证成功")
                } else {
                    showTips("❌ 请重试")
                }
            }

        })

    }
}

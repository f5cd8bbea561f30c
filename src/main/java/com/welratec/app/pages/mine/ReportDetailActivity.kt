/*
 * Shows a report detail page whose title bar text comes from an optional "title" extra, set by the
 * second launch overload and read in initData.
 */
package com.welratec.app.pages.mine

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivityReportDetailBinding

class ReportDetailActivity : BaseActivity<ActivityReportDetailBinding>() {

    companion object {
        /**
         * Adds no extra, so initData passes a null title to the title bar.
         */
        fun launch(ctx: AppCompatActivity) {
            ctx.startActivity(Intent(ctx, ReportDetailActivity::class.java))
        }

        fun launch(ctx: Context, title : String?) {
            val intent = Intent(ctx, ReportDetailActivity::class.java)
            intent.putExtra("title",title)
            ctx.startActivity(intent)
        }
    }

    override fun createContentView(): ActivityReportDetailBinding {
        return ActivityReportDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // getStringExtra returns null when the extra is absent.
        val title = intent.getStringExtra("title")
        binding.titleBar.setTitle(title)
    }

    override fun initListeners() {
        super.initListeners()
    }
}

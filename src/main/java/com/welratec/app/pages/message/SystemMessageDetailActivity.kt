/*
 * Shows one system message: launch packs title, content and time into an Intent, and initData
 * reads them back, filling the text views and rendering content as HTML.
 */
package com.welratec.app.pages.message

import android.content.Context
import android.content.Intent
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivitySystemMessageDetailBinding

class SystemMessageDetailActivity : BaseActivity<ActivitySystemMessageDetailBinding>() {

    override fun createContentView(): ActivitySystemMessageDetailBinding {
        return ActivitySystemMessageDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // A missing or null title falls back to a default text, while content and time fall back
        // to empty strings.
        val title = intent.getStringExtra(EXTRA_TITLE) ?: "系统消息"
        val content = intent.getStringExtra(EXTRA_CONTENT).orEmpty()
        val time = intent.getStringExtra(EXTRA_TIME).orEmpty()

        binding.titleBar.setTitle("详情")
        binding.tvMessageTitle.text = title
        binding.tvTime.text = time

        binding.tvContent.run {
            // The single @ in the template, inside the app div, is replaced by content, so content
            // is placed unchanged into that div and styled by the template's CSS.
            val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\" /><title></title><style>body{margin: 0 !important;padding: 0;width: 100%;word-wrap: break-word;}img{width:100%;object-fit: contain;display: block;height: fit-content !important;}#app{border-radius:20px;padding:10px 20px;}</style></head><body><div id='app'>@</div></body></html>".replace("@", content)
            loadDataWithBaseURL("", html, "text/html; charset=UTF-8", "utf-8", null)
        }
    }

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_CONTENT = "extra_content"
        private const val EXTRA_TIME = "extra_time"

        /**
         * Null arguments are stored as null extras, which initData then replaces with its
         * fallbacks.
         */
        fun launch(ctx: Context, title: String?, content: String?, time: String?) {
            val i = Intent(ctx, SystemMessageDetailActivity::class.java)
            i.putExtra(EXTRA_TITLE, title)
            i.putExtra(EXTRA_CONTENT, content)
            i.putExtra(EXTRA_TIME, time)
            ctx.startActivity(i)
        }
    }
}

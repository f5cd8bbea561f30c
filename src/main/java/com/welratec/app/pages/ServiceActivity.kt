/*
 * Shows one agreement. launch puts an AgreementTypeEnums in the intent; initData reads it back,
 * sets a provisional title and asks UserPresenter for the text, which it renders as HTML.
 */
package com.welratec.app.pages

import android.content.Context
import android.content.Intent
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivityServiceBinding
import com.welratec.app.repository.dict.AgreementTypeEnums
import com.welratec.app.repository.presenter.UserPresenter

/**
 * 协议页: shows the agreement of the type it is launched with.
 */
class ServiceActivity : BaseActivity<ActivityServiceBinding>() {

    companion object {
        private const val TAG_TYPE = "TAG_TYPE"

        fun launch(ctx: Context, type: AgreementTypeEnums) {
            ctx.startActivity(Intent(ctx, ServiceActivity::class.java).putExtra(TAG_TYPE, type))
        }
    }

    private val userPresenter by view<UserPresenter>()

    override fun createContentView() = ActivityServiceBinding.inflate(layoutInflater)

    override fun initData() {
        // An intent without this extra yields null, and the cast to the non-null type then throws.
        val type = intent.getSerializableExtra(TAG_TYPE) as AgreementTypeEnums
        binding.titleBar.setTitle(type.desc)
        userPresenter.getAgreement(type) {
            // Server values win: a null title falls back to the type's desc, and null content
            // loads an empty page.
            binding.titleBar.setTitle(it.title ?: type.desc)
            binding.webView.loadDataWithBaseURL(null, it.content ?: "", "text/html", "utf-8", null)
        }
    }
}

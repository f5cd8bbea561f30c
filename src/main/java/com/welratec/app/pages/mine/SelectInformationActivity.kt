/*
 * Runs a multi-page profile form in a ViewPager2 that only moves in code, since swiping is
 * disabled. The caller passes a start page and, optionally, a partly filled InfoParams.
 * mInfoParams is returned through setResult when the close button is tapped or after saveInfo
 * succeeds. The progress bar follows every page change, whether it comes from setCurrentItem or
 * from the pager callback.
 */
package com.welratec.app.pages.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivitySelectInformationBinding
import com.welratec.app.repository.params.InfoParams
import com.welratec.app.repository.presenter.SelectInformationPresenter
import com.welratec.app.utils.click
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * 完善个人信息页面
 */
class SelectInformationActivity : BaseActivity<ActivitySelectInformationBinding>() {

    val mSelectInformationPresenter: SelectInformationPresenter by presenter()

    /**
     * Starts empty and is swapped for the caller's object in initData. Whatever it holds when the
     * page finishes is what gets returned.
     */
    var mInfoParams: InfoParams = InfoParams()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun createContentView(): ActivitySelectInformationBinding {
        return ActivitySelectInformationBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // A missing index extra opens the first page.
        val index = intent.getIntExtra("index", 0)
        (intent.getSerializableExtra("infoParams") as? InfoParams)?.let {
            // A missing or non-InfoParams extra leaves the empty default in place.
            mInfoParams = it
        }
        val adapter = MyPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // 禁止页面滑动
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateProgressBar(position)
            }
        })
        setCurrentItem(index)
    }

    override fun initListeners() {
        super.initListeners()
        binding.tvClose.click {
            setResultAndFinish()
        }
    }

    fun setResultAndFinish() {
        val intent = Intent()
        intent.putExtra("infoParams", mInfoParams)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    /**
     * 跳转到指定页面
     */
    fun setCurrentItem(index: Int) {
        binding.viewPager.setCurrentItem(index, false)
        // Updating directly keeps the bar correct even when the pager is already on that page and
        // no selection callback fires.
        updateProgressBar(index)
    }

    /**
     * 获取当前页码
     */
    fun getCurrentItem(): Int {
        return binding.viewPager.currentItem
    }

    /**
     * 更新进度条
     */
    private fun updateProgressBar(currentPosition: Int) {
        val max = 14
        // Uses integer division over a fixed 14 steps, so position 6 gives 7 * 100 / 14 = 50 and
        // position 13 gives 100.
        val progress = (currentPosition + 1) * 100 / max
        binding.progressProfile.progress = progress
    }

    /**
     * Submits the profile, then returns it like setResultAndFinish; a failed save stays here.
     */
    fun saveInfo() {
        mSelectInformationPresenter.saveUserInfo(mInfoParams) { if (it) setResultAndFinish() }
    }


    companion object {
        fun launch(ctx: Context, index: Int? = 0, infoParams: InfoParams? = null) {
            val intent = Intent(ctx, SelectInformationActivity::class.java)
            intent.putExtra("index", index)
            intent.putExtra("infoParams", infoParams)
            if (ctx is Activity) {
                // Uses request code 1000, so the calling activity receives RESULT_OK with the
                // infoParams extra. A non-activity context starts the page without any result.
                ctx.startActivityForResult(intent, 1000)
            } else {
                ctx.startActivity(intent)
            }
        }

    }
}

/*
 * Shows and edits the user's red-V application. initData labels the required fields, then fetches
 * the saved record through MinePresenter.getRedInfo and fills the form, status badge and layout
 * from it in the callback. initListeners wires the type and field pickers, the image uploads and
 * the submit button. All of these read and write one shared mRedAuthParams object, which submit
 * validates by authType and sends to saveRedInfo. initLayout swaps the influencer and blogger
 * sections based on the text shown in tvResiding1, so that text must be set before it runs.
 */
package com.welratec.app.pages.mine

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.welratec.app.R
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.CommonAlertDialog
import com.welratec.app.base.dialog.CommonOptionPicker
import com.welratec.app.databinding.ActivityRedAuthBinding
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.repository.model.RedInfoEntity
import com.welratec.app.repository.params.RedAuthParams
import com.welratec.app.repository.presenter.MinePresenter
import com.welratec.app.utils.EmojoAndLengthFilter
import com.welratec.app.utils.GlideEngine
import com.welratec.app.utils.click

/**
 * The binding returned by createContentView is used by every handler; initData fills the form and
 * initListeners attaches the input handlers.
 */
class RedAuthActivity : BaseActivity<ActivityRedAuthBinding>() {
    /**
     * Presenter for loading and saving the record and for image uploads, obtained through the
     * lazyViewModel delegate.
     */
    private val mMinePresenter by lazyViewModel<MinePresenter>()
    /**
     * Working copy of the application: initData replaces it with the fetched record, the pickers
     * and upload callbacks then mutate it, and submit sends it to saveRedInfo.
     */
    var mRedAuthParams = RedAuthParams()
    var mRedInfoEntity = RedInfoEntity()
    /**
     * Type options, as the shown text paired with the stored value; submit compares authType
     * against the values "INFLUENCER" and "BLOGGER", while initLayout compares the shown text
     * "达人", so each text and value must stay paired.
     */
    var mResidingList: List<CommonOptionPicker.OptionData> = arrayListOf(
        CommonOptionPicker.OptionData("达人", "INFLUENCER"),
        CommonOptionPicker.OptionData("博主", "BLOGGER")
    )
    /**
     * Field options whose text equals their value, so the authField that submit reads back from
     * tvConstellation1's text still matches a value here.
     */
    var mConstellationList: List<CommonOptionPicker.OptionData> = arrayListOf(
        CommonOptionPicker.OptionData("美食", "美食"),
        CommonOptionPicker.OptionData("旅行", "旅行"),
        CommonOptionPicker.OptionData("时尚", "时尚"),
        CommonOptionPicker.OptionData("家居", "家居"),
        CommonOptionPicker.OptionData("健身", "健身"),
        CommonOptionPicker.OptionData("游戏", "游戏"),
        CommonOptionPicker.OptionData("科技", "科技"),
        CommonOptionPicker.OptionData("美妆", "美妆"),
        CommonOptionPicker.OptionData("设计", "设计"),
        CommonOptionPicker.OptionData("摄影", "摄影"),
        CommonOptionPicker.OptionData("财经", "财经"),
        CommonOptionPicker.OptionData("宠物", "宠物"),
        CommonOptionPicker.OptionData("汽车", "汽车"),
        CommonOptionPicker.OptionData("教育", "教育"),
        CommonOptionPicker.OptionData("其他", "其他")
    )


    /**
     * The labels are built at once; the rest runs only when getRedInfo calls back, and a null
     * record leaves the form at its layout defaults.
     */
    override fun initData() {
        super.initData()
        // Captured by the callback below; it is null when the activity was started without the
        // extra.
        val nickName = intent.getStringExtra("nickName")
        // The trailing "*" gets a theme-colored click span with an empty handler, so it only
        // colors the asterisk that marks a required field.
        SpanUtils.with(binding.tv1).append("申请红V类型 ").append("*")
            .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) {
            }.create()

        SpanUtils.with(binding.tv2).append("认证领域 ").append("*")
            .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) {
            }.create()

        SpanUtils.with(binding.tv3).append("真实姓名 ").append("*")
            .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) {
            }.create()

        SpanUtils.with(binding.tv4).append("联系方式 ").append("*")
            .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) {
            }.create()

        SpanUtils.with(binding.tv5).append("联系方式 ").append("*")
            .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) {
            }.create()

        SpanUtils.with(binding.tvBoZhu).append("个人主页截图 ").append("*")
            .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) {
            }.create()


        // 请求接口

        mMinePresenter.getRedInfo { params ->
            params ?: return@getRedInfo
            // Replacing the reference drops any edits made to the previous object; later pickers,
            // uploads and submit all work on the fetched object.
            mRedAuthParams = params
            binding.etSocialAccounts.setText(params.socialAccount?.trim())
            binding.etSocialPlatforms.setText(params.socialPlatform?.trim())
            binding.etPhone.setText(params.contactInfo?.trim())
            binding.tvNickName.text = nickName
            binding.etRemark.setText(params.remark?.trim())

            // 状态
            if (mRedAuthParams.status != "NO") {
                if (mRedAuthParams.authType == "INFLUENCER") {
                    binding.tvResiding1.text = "达人"
                } else {
                    binding.tvResiding1.text = "博主"
                }
            }

            // Status decides the button, the badge and whether the form can be edited; a status
            // matching no branch leaves those views as the layout defines them.
            when (mRedAuthParams.status) {
                "WAIT" -> {
                    binding.btnOver.visibility = View.GONE
                    binding.ivStatus.visibility = View.VISIBLE
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.ivStatus.setImageResource(R.mipmap.icon_shenhe1)
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color991B1B
                        )
                    )
                    // Locks the form while the record is in review; initLayout runs after
                    // tvResiding1 was set above, so it picks the right section.
                    setInputEnabled(false)
                    initLayout()
                }

                "PASS" -> {
                    binding.tvStatus.text = "审核通过"
                    binding.btnOver.visibility = View.VISIBLE
                    binding.ivStatus.visibility = View.VISIBLE
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.ivStatus.setImageResource(R.mipmap.icon_shenhe3)
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.bg1B9980
                        )
                    )

                    // A passed record stays editable so it can be submitted again.
                    setInputEnabled(true)
                    binding.btnOver.text = "重新提交"
                    initLayout()
                }

                "NO" -> {
                    // With no record yet, the type text stays unset and initLayout is not called,
                    // so the sections stay as the layout defines them until a type is picked.
                    binding.btnOver.visibility = View.VISIBLE
                    binding.ivStatus.visibility = View.GONE
                    binding.tvStatus.visibility = View.GONE
                    binding.btnOver.text = "提交申请"
                }

                "REJECT" -> {
                    binding.tvStatus.text = "审核驳回"
                    binding.btnOver.visibility = View.VISIBLE
                    binding.ivStatus.visibility = View.VISIBLE
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.ivStatus.setImageResource(R.mipmap.icon_shenhe2)
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.normalLightText
                        )
                    )
                    setInputEnabled(true)
                    binding.btnOver.text = "重新提交"
                    initLayout()
                }
            }

            // Only non-empty URLs are loaded; the ?: "" only satisfies the non-null parameter.
            if (!mRedAuthParams.influenceProof.isNullOrEmpty()) {
                GlideEngine.createGlideEngine()
                    .loadRoundImage(binding.ivPhotoUrl1, mRedAuthParams.influenceProof ?: "", 5)
            }

            if (!mRedAuthParams.careerProof.isNullOrEmpty()) {
                GlideEngine.createGlideEngine()
                    .loadRoundImage(binding.ivPhotoUrl2, mRedAuthParams.careerProof ?: "", 5)
            }

            if (!mRedAuthParams.certificateProof.isNullOrEmpty()) {
                GlideEngine.createGlideEngine()
                    .loadRoundImage(binding.ivPhotoUrl3, mRedAuthParams.certificateProof ?: "", 5)
            }

            if (!mRedAuthParams.homepageScreenshot.isNullOrEmpty()) {
                GlideEngine.createGlideEngine()
                    .loadRoundImage(
                        binding.ivHomepageScreenshot,
                        mRedAuthParams.homepageScreenshot ?: "",
                        5
                    )
            }


            // Overrides the label set above with the list text when the stored value matches an
            // option; an unmatched value keeps the earlier label.
            mRedAuthParams.authType?.let {type ->
                mResidingList.find { it.value == type }?.let {
                    binding.tvResiding1.text = it.text
                }
            }

            // The field label is only shown when the stored value is one of the options.
            mRedAuthParams.authField?.let {type ->
                mConstellationList.find { it.value == type }?.let {
                    binding.tvConstellation1.text = it.text
                }
            }

            if (!mRedAuthParams.realName.isNullOrEmpty()) {
                binding.etRealName.setText(mRedAuthParams.realName)
            }

            // Contact goes into both phone fields because influencer submit reads etPhone while
            // blogger submit reads etPhone1.
            if (!mRedAuthParams.contactInfo.isNullOrEmpty()) {
                binding.etPhone.setText(mRedAuthParams.contactInfo)
                binding.etPhone1.setText(mRedAuthParams.contactInfo)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        // 提交
        binding.btnOver.click {
            // These three fields are copied from the inputs for every type, before the
            // type-specific checks.
            mRedAuthParams.socialAccount = binding.etSocialAccounts.text.toString()
            mRedAuthParams.socialPlatform = binding.etSocialPlatforms.text.toString()
            mRedAuthParams.remark = binding.etRemark.text.toString()


            if (mRedAuthParams.authType == "INFLUENCER") {
                // Clears the blogger-only field so the saved record holds only influencer data.
                mRedAuthParams.realName = ""
                // Read from the shown label, which equals the stored value because field options
                // use the same text for both.
                mRedAuthParams.authField = binding.tvConstellation1.text.toString()
                mRedAuthParams.contactInfo = binding.etPhone.text.toString()


                // Each check shows a tip and leaves the handler, so only the first failing check
                // in this order is reported.
                if (mRedAuthParams.authField.isNullOrEmpty()) {
                    showTips("请选择认证领域")
                    return@click
                }

                if (mRedAuthParams.contactInfo.isNullOrEmpty()) {
                    showTips("请输入手机号")
                    return@click
                }

                // At least one of the three proof images is required; any single one is enough.
                if (mRedAuthParams.influenceProof.isNullOrEmpty() && mRedAuthParams.certificateProof.isNullOrEmpty() && mRedAuthParams.careerProof.isNullOrEmpty()) {
                    showTips("请上传至少一份资质证明")
                    return@click
                }
            } else if (mRedAuthParams.authType == "BLOGGER") {
                // Blogger clears the influencer-only field and reads name and contact from its own
                // inputs.
                mRedAuthParams.authField = ""
                mRedAuthParams.realName = binding.etRealName.text.toString()
                mRedAuthParams.contactInfo = binding.etPhone1.text.toString()
                if (mRedAuthParams.realName.isNullOrEmpty()) {
                    showTips("请输入真实姓名")
                    return@click
                }

                if (mRedAuthParams.contactInfo.isNullOrEmpty()) {
                    showTips("请输入手机号")
                    return@click
                }

                if (mRedAuthParams.socialPlatform.isNullOrEmpty()) {
                    showTips("请输入社交平台")
                    return@click
                }

                if (mRedAuthParams.socialAccount.isNullOrEmpty()) {
                    showTips("请输入社交账号")
                    return@click
                }

                if (mRedAuthParams.homepageScreenshot.isNullOrEmpty()) {
                    showTips("请上传个人主页截图")
                    return@click
                }

                // Runs after the empty checks, so an empty name gets the "please enter" tip first.
                // The pattern allows only characters from U+4E00 to U+9FA5, with at least one;
                // "张三" passes, while "Zhang" or a name with a space or middle dot fails.
                if (!RegexUtils.isMatch("^[\u4e00-\u9fa5]+$", mRedAuthParams.realName)) {
                    showTips("真实姓名只允许输入汉字，请重新输入")
                    return@click
                }

            }

            // A null result returns silently, true shows the success dialog, and false shows a
            // retry tip.
            mMinePresenter.saveRedInfo(mRedAuthParams) {
                it ?: return@saveRedInfo
                if (it) {
                    CommonAlertDialog(this).setTitle("提交成功")
                        .setMessage("红V申请已提交，我们将尽快处理")
                        .setCancelVisibility(View.GONE)
                        .setConfirmText("好的")
                        .setActionListener {
                            val intent = Intent(this, UserHomeActivity::class.java)
                            // With CLEAR_TOP, if UserHomeActivity is already in the task, the
                            // activities above it, this one included, are cleared; finish() also
                            // closes this screen when it is not.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(intent)
                            finish()
                        }.show(window.decorView)
                } else {
                    showTips("申请提交失败，请重试")
                }
            }
        }

        binding.tvResiding1.click {
            // The picker starts from the shown text; a choice with blank text is ignored. A valid
            // choice updates the label and authType together, then initLayout swaps sections to
            // match.
            CommonOptionPicker(this, binding.tvResiding1.text.toString()) {
                if (it.text.isNotBlank()) {
                    binding.tvResiding1.text = it.text
                    mRedAuthParams.authType = it.value
                    initLayout()
                }
            }.apply {
                updateData(mResidingList)
                // Preselects the option whose value equals the current authType, if there is one.
                mResidingList.find { it.value == mRedAuthParams.authType }?.let {
                    setCurrentValue(it)
                }
            }
                .show(window.decorView)
        }

        binding.tvConstellation1.click {
            // Changing the field does not alter the layout, so initLayout is not called here.
            CommonOptionPicker(this, binding.tvConstellation1.text.toString()) {
                if (it.text.isNotBlank()) {
                    binding.tvConstellation1.text = it.text
                    mRedAuthParams.authField = it.value
                }
            }.apply {
                updateData(mConstellationList)
                mConstellationList.find { it.value == mRedAuthParams.authField }?.let {
                    setCurrentValue(it)
                }
            }
                .show(window.decorView)
        }

        binding.ivHomepageScreenshot.click {
            // The presenter handles picking and uploading; only the returned path is stored here,
            // and that path is what the submit checks test for.
            mMinePresenter.updateImage(this, binding.ivHomepageScreenshot) { path ->
                // 上传成功，保存路径
                mRedAuthParams.homepageScreenshot = path
            }
        }

        binding.ivPhotoUrl1.click {
            mMinePresenter.updateImage(this, binding.ivPhotoUrl1) { path ->
                // 上传成功，保存路径
                mRedAuthParams.influenceProof = path
            }
        }

        binding.ivPhotoUrl2.click {
            mMinePresenter.updateImage(this, binding.ivPhotoUrl2) { path ->
                // 上传成功，保存路径
                mRedAuthParams.careerProof = path
            }
        }

        binding.ivPhotoUrl3.click {
            mMinePresenter.updateImage(this, binding.ivPhotoUrl3) { path ->
                // 上传成功，保存路径
                mRedAuthParams.certificateProof = path
            }
        }


        // The counter below uses the same 500 as the filter argument, so the two must change
        // together.
        binding.etRemark.setFilters(arrayOf(EmojoAndLengthFilter(500)))
        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Example: after 12 characters are typed the counter reads "12/500"; a null Editable
            // shows "0/500".
            override fun afterTextChanged(s: Editable?) {
                // s?.length 是当前输入框的字符数
                binding.tvTextLength.text = "${s?.length ?: 0}/500"
            }
        })
    }

    /**
     * Chooses the section by the shown type text, not by authType: "达人" shows the influencer
     * section, and any other text, empty included, shows the blogger section.
     */
    fun initLayout() {
        if (binding.tvResiding1.text == "达人") {
            binding.rlConstellation.visibility = View.VISIBLE
            binding.tvDaRen1.visibility = View.VISIBLE
            binding.tvDaRen2.visibility = View.VISIBLE
            binding.llDaRen.visibility = View.VISIBLE
            binding.llPhone.visibility = View.VISIBLE

            binding.llBaseInfo.visibility = View.GONE
            binding.tvBaseInfo.visibility = View.GONE
            binding.tvBoZhu.visibility = View.GONE
            binding.ivHomepageScreenshot.visibility = View.GONE

            // Influencer labels have no asterisk because influencer submit does not check the
            // social fields.
            binding.tvSocialPlatforms.text = "社交平台"
            binding.tvSocialAccounts.text = "社交账号"

            binding.tvSocialPlatforms.setTextColor(ColorUtils.getColor(R.color.normalLightText4444))
            binding.tvSocialAccounts.setTextColor(ColorUtils.getColor(R.color.normalLightText4444))
        } else {
            binding.rlConstellation.visibility = View.GONE
            binding.llBaseInfo.visibility = View.VISIBLE
            binding.tvBaseInfo.visibility = View.VISIBLE
            binding.tvBoZhu.visibility = View.VISIBLE
            binding.ivHomepageScreenshot.visibility = View.VISIBLE


            binding.tvDaRen1.visibility = View.GONE
            binding.tvDaRen2.visibility = View.GONE
            binding.llDaRen.visibility = View.GONE
            binding.llPhone.visibility = View.GONE


            // Blogger labels get the asterisk because blogger submit requires both platform and
            // account.
            SpanUtils.with(binding.tvSocialPlatforms).append("社交平台 ").append("*")
                .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) {
                }.create()

            SpanUtils.with(binding.tvSocialAccounts).append("社交账号 ").append("*")
                .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) {
                }.create()
        }
    }

    /**
     * 设置输入框可编辑状态
     * @param enabled true: 可编辑，false: 不可编辑（半透明）
     */
    private fun setInputEnabled(enabled: Boolean) {
        // Edit texts are disabled, while the pickers and image views are made non-clickable so
        // their click handlers do not fire.
        binding.etSocialAccounts.isEnabled = enabled
        binding.etSocialPlatforms.isEnabled = enabled
        binding.etPhone.isEnabled = enabled
        binding.etPhone1.isEnabled = enabled
        binding.etRealName.isEnabled = enabled
        binding.etRemark.isEnabled = enabled
        binding.tvResiding1.isClickable = enabled
        binding.tvConstellation1.isClickable = enabled
        binding.ivHomepageScreenshot.isClickable = enabled
        binding.ivPhotoUrl1.isClickable = enabled
        binding.ivPhotoUrl2.isClickable = enabled
        binding.ivPhotoUrl3.isClickable = enabled

        // Only the five edit texts below are dimmed to half opacity; the remark, the pickers and
        // the images keep full opacity.
        val alpha = if (enabled) 1.0f else 0.5f
        binding.etSocialAccounts.alpha = alpha
        binding.etSocialPlatforms.alpha = alpha
        binding.etPhone.alpha = alpha
        binding.etPhone1.alpha = alpha
        binding.etRealName.alpha = alpha

        // The arrow icons are hidden while the form is locked.
        if (enabled) {
            binding.iconRight9.visibility = View.VISIBLE
            binding.iconRight8.visibility = View.VISIBLE
        } else {
            binding.iconRight9.visibility = View.GONE
            binding.iconRight8.visibility = View.GONE
        }
    }

    override fun createContentView() = ActivityRedAuthBinding.inflate(layoutInflater)

    companion object {
        // The nickName extra is read back in initData and shown in tvNickName once the record
        // loads.
        fun launch(ctx: AppCompatActivity, nickName: String) {
            Intent(ctx, RedAuthActivity::class.java).also {
                it.putExtra("nickName", nickName)
                ctx.startActivity(it)
            }
        }
    }
}

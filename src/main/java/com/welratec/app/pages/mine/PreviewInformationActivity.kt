/*
 * Shows a read-only preview of a profile that arrives as an InfoParams intent extra. launch packs
 * the object into the intent, and initData reads it back into mInfoParams before three render
 * steps run. renderBasicInfo fills the cover image, badge, introduction and name line.
 * renderPhotoWall splits the remaining wall photos into two vertical columns, and
 * renderInterestTags fills two flow layouts with tags. Each renderer only reads mInfoParams and
 * hides its section when it has nothing to show.
 */
package com.welratec.app.pages.mine

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import com.blankj.utilcode.util.SizeUtils
import com.welratec.app.R
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivityPreviewInformationBinding
import com.welratec.app.databinding.ItemPhotoWallImageBinding
import com.welratec.app.repository.params.InfoParams
import com.welratec.app.utils.loadImage
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class PreviewInformationActivity : BaseActivity<ActivityPreviewInformationBinding>() {

    companion object {
        /**
         * infoParams defaults to null; the extra is then stored as null, and initData's safe cast
         * yields null.
         */
        fun launch(ctx: AppCompatActivity, infoParams: InfoParams? = null) {
            val intent = Intent(ctx, PreviewInformationActivity::class.java)
            intent.putExtra("infoParams", infoParams)
            ctx.startActivity(intent)
        }
    }

    /**
     * Assigned once in initData from the intent; the render methods only read it.
     */
    var mInfoParams: InfoParams? = null

    override fun createContentView(): ActivityPreviewInformationBinding {
        return ActivityPreviewInformationBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // The safe cast turns a missing or differently typed extra into null instead of throwing;
        // the key must match the one written in launch.
        mInfoParams = intent.getSerializableExtra("infoParams") as? InfoParams
        // The three render calls read mInfoParams, so it has to be assigned before them.
        renderBasicInfo()
        renderPhotoWall()
        renderInterestTags()
    }

    override fun initListeners() {
        super.initListeners()

    }

    private fun renderBasicInfo() {
        // Without params nothing below runs, so these views keep their layout defaults.
        val params = mInfoParams ?: return
        // 封面图：sort==6 的照片墙图片
        val cover = params.photoWallList?.firstOrNull { it.sort == 6 }
        cover?.let { binding.ivPhoto.loadImage(it.imageUrl) }

        // Any other type, including null, leaves the badge's visibility and text as they were.
        when (params.authenticationType) {
            "INFLUENCER" -> {
                binding.layerRedV.visibility = View.VISIBLE
                binding.tvRedv.text = "达人"
            }

            "NONE" -> {
                binding.layerRedV.visibility = View.GONE
            }

            "BLOGGER" -> {
                binding.layerRedV.visibility = View.VISIBLE
                binding.tvRedv.text = "博主"
            }
        }
        //个人介绍
            binding.tvIntro.text = params.selfIntroduction
        // The intro text and its divider use the same test, so both hide together for a null or
        // empty introduction.
        binding.tvIntro.visibility =
            if (params.selfIntroduction?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.dividerIntro.visibility =
            if (params.selfIntroduction?.isNotEmpty() == true) View.VISIBLE else View.GONE

        // Nickname and age are joined with one space: nickname "Ann" and age 25 give "Ann 25", and
        // age alone gives " 25". The placeholder is shown only when the result is empty.
        val stringBuilder = StringBuilder()
        params.nickname?.let {
            stringBuilder.append(it)
        }
        params.age?.let {
            stringBuilder.append(" $it")

        }
        val userInfo = stringBuilder.toString()
        binding.tvName.text = if (userInfo.isEmpty()) "未设置" else userInfo

    }

    private fun renderPhotoWall() {
        // Clearing both columns first keeps a repeated call from stacking duplicate items.
        binding.llInfoPhoto1.removeAllViews()
        binding.llInfoPhoto1.orientation = LinearLayout.VERTICAL
        binding.llInfoPhoto2.removeAllViews()
        binding.llInfoPhoto2.orientation = LinearLayout.VERTICAL
        val params = mInfoParams
        val allWallList = params?.photoWallList
        // The filter keeps list order. The first two non-cover photos go to llInfoPhoto1 and the
        // rest to llInfoPhoto2, so five such photos give two and three.
        val morePhotos = allWallList?.filter { it.sort != 6 }
        morePhotos?.forEachIndexed { index, data ->
            if (index < 2) {
                // Passing the parent with attachToParent false lets the item get its own layout
                // params before addView.
                val itemBinding = ItemPhotoWallImageBinding.inflate(
                    layoutInflater,
                    binding.llInfoPhoto1,
                    false
                )
                // 设置 item 的布局参数及底部间距
                val itemParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // dp2px converts 16dp to pixels for the current density, which gives each item a
                // bottom gap.
                itemParams.setMargins(0, 0, 0, SizeUtils.dp2px(16f))
                itemBinding.root.layoutParams = itemParams
                itemBinding.ivPhoto.loadImage(data.imageUrl)
                itemBinding.tvTitle.text = ""
                binding.llInfoPhoto1.addView(itemBinding.root)
            } else {
                val itemBinding = ItemPhotoWallImageBinding.inflate(
                    layoutInflater,
                    binding.llInfoPhoto2,
                    false
                )
                // 设置 item 的布局参数及底部间距
                val itemParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                itemParams.setMargins(0, 0, 0, SizeUtils.dp2px(16f))
                itemBinding.root.layoutParams = itemParams
                itemBinding.ivPhoto.loadImage(data.imageUrl)
                itemBinding.tvTitle.text = ""
                binding.llInfoPhoto2.addView(itemBinding.root)
            }
        }
        // A column with no items is hidden, so a wall holding only the cover hides both columns.
        binding.llInfoPhoto1.visibility =
            if (binding.llInfoPhoto1.childCount > 0) View.VISIBLE else View.GONE
        binding.llInfoPhoto2.visibility =
            if (binding.llInfoPhoto2.childCount > 0) View.VISIBLE else View.GONE

    }

    private fun renderInterestTags() {
        renderBasicInfoTags()
        renderUserInterestTags()
    }
    /**
     * Filled by renderBasicInfoTags in step with the tag texts, so an adapter position picks both
     * a tag and its icon.
     */
    val baseInfoIconList = mutableListOf<Int>()
    /**
     * Indices 0 to 5 are read for height, constellation, residence, profession, school and
     * hometown.
     */
    val baseInfoIconList1 =
        arrayOf(
            R.mipmap.icon_shengao, R.mipmap.icon_xingzuo,
            R.mipmap.icon_xianju, R.mipmap.icon_xueli, R.mipmap.icon_xuexiao, R.mipmap.icon_jiaxiang
        )

    private fun renderBasicInfoTags() {
        val baseInfoList = mutableListOf<String>()
        mInfoParams?.let {
            // Collects the same values as the tags but without the place labels; it feeds the
            // short summary line in tvHeight.
            var heightShowInner = mutableListOf<String>()
            // 身高
            it.height?.let { height ->
                baseInfoIconList.add(baseInfoIconList1[0])
                baseInfoList.add("${height}cm")
                heightShowInner.add("${height}cm")
            }
            // 星座
            it.constellation?.let { constellation ->
                if (constellation.isNotEmpty()) {
                    baseInfoIconList.add(baseInfoIconList1[1])
                    baseInfoList.add(constellation)
                    heightShowInner.add(constellation)
                }

            }
            // 现居地
            it.currentResidence?.let { residence ->
                if (residence.isNotEmpty()) {
                    baseInfoIconList.add(baseInfoIconList1[2])
                    // Only the part before the first "-" is used, so "A-B-C" gives "A". A string
                    // without "-" is used whole.
                    val residenceList = residence.split("-")
                    baseInfoList.add("现居地${residenceList[0]}")
                    heightShowInner.add(residenceList[0])
                }
            }

            // 职业
            it.profession?.let { profession ->
                if (profession.isNotEmpty()) {
                    baseInfoIconList.add(baseInfoIconList1[3])
                    baseInfoList.add(profession)
                    heightShowInner.add(profession.trim())
                }
            }

            // 学校
            it.school?.let { school ->
                if (school.isNotEmpty()) {
                    baseInfoIconList.add(baseInfoIconList1[4])
                    // The school text always ends in " - ", followed by the education level when
                    // it is present, so "X" alone becomes "X - ".
                    var schoolTemp = "$school - "
                    // 学历
                    it.educationLevel?.let { educationLevel ->
                        if (educationLevel.isNotEmpty()) {
                            schoolTemp += educationLevel
                        }
                    }
                    baseInfoList.add(schoolTemp)
                    heightShowInner.add(schoolTemp)
                }
            }

            // 家乡
            it.hometown?.let { hometown ->
                if (hometown.isNotEmpty()) {
                    baseInfoIconList.add(baseInfoIconList1[5])
                    val hometownList = hometown.split("-")
                    baseInfoList.add("家乡${hometownList[0]}")
                    heightShowInner.add(hometownList[0])
                }
            }
            // After shuffling, at most two values are shown, so the summary can differ each time
            // the screen opens. A single value is shown without the separator.
            val heightShow = heightShowInner.shuffled()
            binding.tvHeight.visibility = if (heightShow.isNotEmpty()) View.VISIBLE else View.GONE
            if (binding.tvHeight.isVisible) {
                val show = heightShow.take(2)
                binding.tvHeight.text = show.joinToString(separator = "  |  ")
            }
        }

        // Each branch above adds one entry to both the text list and the icon list, keeping their
        // positions aligned for getView.
        binding.flowlayout.adapter = object : TagAdapter<String>(baseInfoList) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tagView = LayoutInflater.from(this@PreviewInformationActivity)
                    .inflate(R.layout.item_tv, parent, false)
                tagView.findViewById<TextView>(R.id.tv).text = s
                // The icon id at the same position as the text is set as the ImageView background.
                tagView.findViewById<ImageView>(R.id.iv).setBackgroundResource(baseInfoIconList[position])
                return tagView
            }
        }
        binding.llBasicInfo.visibility =
            if (baseInfoList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun renderUserInterestTags() {
        // Tag 解析：取 mInfoParams?.otherList 的每个 tag 的 tagName，过滤掉空值
        val tagList =
            mInfoParams?.otherList?.map {
                // A null tagName becomes empty and is then filtered out. A null otherList gives an
                // empty list, which hides the section.
                it.tagName.orEmpty()
            }?.filter { it.isNotEmpty() } ?: emptyList()
        binding.flowlayout1.adapter = object : TagAdapter<String>(tagList) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tagView = LayoutInflater.from(this@PreviewInformationActivity)
                    .inflate(R.layout.item_tv3, parent, false)
                tagView.findViewById<TextView>(R.id.tv).text = s
                return tagView
            }
        }
        // The interest section is shown only when at least one non-empty tag remains.
        binding.llInterestTags.visibility =
            if (tagList.isNotEmpty()) View.VISIBLE else View.GONE
    }
}

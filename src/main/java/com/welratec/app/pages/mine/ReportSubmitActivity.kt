/*
 * Lets a user file a report: it reads the report reason, target and reported user id from the
 * launching Intent, collects a description and up to eight uploaded images, and sends them through
 * the user presenter. The image grid is rebuilt by updateImageList from imageList, plus an
 * "ADD_BUTTON" marker while room is left. The adapter's cells call back into addImage and
 * removeImage, which change imageList and then redraw. checkEnabled turns the submit button on
 * only when there is text or an image, and the activity returns RESULT_OK only after a report goes
 * through.
 */
package com.welratec.app.pages.mine

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welratec.app.R
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivityReportSubmitBinding
import com.welratec.app.repository.params.UserReportParams
import com.welratec.app.repository.presenter.MinePresenter
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.EmojoAndLengthFilter
import com.welratec.app.utils.GlideEngine
import com.welratec.app.utils.ImagePickers
import com.welratec.app.utils.click
import java.io.File

class ReportSubmitActivity : BaseActivity<ActivityReportSubmitBinding>() {

    companion object {
        /**
         * 跳转到举报提交页面
         * @param ctx 上下文
         * @param reportType 举报类型
         * @param userId 被举报的id
         * @param target 被举报的对象
         */
        fun launch(
            ctx: AppCompatActivity,
            reportType: String? = null,
            userId: String? = null,
            target: String? = null
        ) {
            val intent = Intent(ctx, ReportSubmitActivity::class.java)
            intent.putExtra("reason", reportType)
            intent.putExtra("userId", userId)
            intent.putExtra("target", target)
            // Request code 241 is what the caller sees in onActivityResult, with RESULT_OK only
            // after a report is sent.
            ctx.startActivityForResult(intent, 241)
        }
    }

    private val userPresenter by lazyVM<UserPresenter>()
    private val mMinePresenter by lazyVM<MinePresenter>()

    // 最多支持的图片数量
    private val maxImages = 8
    private val maxChars = 1000 // 最大字符数

    // 存储图片路径的列表
    val imageList = mutableListOf<String>()

    private val target: String? by lazy { intent.getStringExtra("target") }
    private val userId: String? by lazy { intent.getStringExtra("userId") }
    private val reason: String? by lazy { intent.getStringExtra("reason") }

    override fun createContentView(): ActivityReportSubmitBinding {
        return ActivityReportSubmitBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first so that leaving by back or any path other than a sent report hands the caller
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED)
    }

    override fun initData() {
        super.initData()
        // Reads the same extra as the lazy reason field, and the title keeps its layout default
        // when the extra is null or empty.
        val reason = intent.getStringExtra("reason")
        if (!reason.isNullOrEmpty()) {
            binding.tvTitles.setTitle(reason)
        }
        // The grid must come first: updateImageList casts the RecyclerView's adapter, so it needs
        // the adapter already set.
        setupRecyclerView()
        setupTextWatcher()
    }

    override fun initListeners() {
        super.initListeners()
        binding.btnSubmit.click {
            submitReport()
        }
    }

    private fun setupRecyclerView() {
        binding.rvImages.layoutManager = GridLayoutManager(this, 4)
        binding.rvImages.adapter = ImageUploadAdapter()
        updateImageList()
    }

    private fun setupTextWatcher() {
        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // The counter shows the current length against the limit, for example "12/1000".
                binding.tvCharCount.text = "$length/$maxChars"
                checkEnabled()
            }
        })

        // 添加输入过滤器，限制最大字符数
        binding.etDescription.filters = arrayOf(EmojoAndLengthFilter(maxChars))
    }

    fun updateImageList() {
        val displayList = imageList.toMutableList()
        // With 3 images the grid shows 4 cells, the last being the add cell, and with 8 images no
        // add cell is shown.
        if (displayList.size < maxImages) displayList.add("ADD_BUTTON")
        checkEnabled()
        (binding.rvImages.adapter as ImageUploadAdapter).setList(displayList)
        // Counts only the images in imageList, not the add cell.
        binding.tvImageCount.text = "${imageList.size}/$maxImages"
    }

    private fun checkEnabled() {
        val desc = binding.etDescription.text.toString().trim()
        // The text is trimmed, so spaces alone do not enable submit, but one image does even with
        // an empty description.
        val isEnabled = imageList.isNotEmpty() || desc.length > 0
        binding.btnSubmit.isEnabled = isEnabled
    }

    fun addImage() {
        if (imageList.size >= maxImages) {
            showTips("最多只能上传 $maxImages 张图片")
            return
        }
        // The picker is asked only for the slots left, so with 5 images held it may return up to
        // 3.
        ImagePickers.pickerImage(this, maxImages - imageList.size) { result ->
            if (result.isNotEmpty()) {
                result.forEach {
                    val file = File(it)
                    // Each file uploads on its own, and imageList stores the returned file name,
                    // not the local path. A null result, or one past the limit, adds nothing, and
                    // images join in the order the uploads finish.
                    mMinePresenter.uploadFile(file) { fileName ->
                        if (fileName != null && imageList.size < maxImages) {
                            imageList.add(fileName)
                            updateImageList()
                        }
                    }
                }
            }
        }
    }

    fun removeImage(position: Int) {
        // Positions at or past the end of imageList, such as the add cell's, are ignored.
        if (position < imageList.size) {
            imageList.removeAt(position)
            updateImageList()
        }
    }

    private fun submitReport() {
        // 处理提交逻辑
        val description = binding.etDescription.text.toString().trim()
        // The trimmed description is checked against maxChars once more before the request is
        // built.
        if (description.length > maxChars) {
            showTips("举报描述不能超过 $maxChars 个字符")
            return
        }
        // imageList holds the file names returned by the uploads, and userId, reason and target go
        // through unchanged from the Intent, null when absent.
        userPresenter.reportCreate(
            UserReportParams(
                description = description,
                imageUrlList = imageList,
                otherId = userId,
                reason = reason,
                reportTarget = target
            )
        ) {
            // This block shows a confirmation, sets RESULT_OK to replace the cancelled result, and
            // closes the page.
            showTips("举报提交成功")
            setResult(RESULT_OK)
            finish()
        }
    }

    inner class ImageUploadAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_upload) {

        override fun convert(holder: BaseViewHolder, item: String) {
            val ivImage = holder.getView<ImageView>(R.id.ivImage)
            val btnDelete = holder.getView<ImageView>(R.id.ivDelete)

            // Grid items are image file names, except for the one marker string that stands for
            // the add cell.
            if (item == "ADD_BUTTON") {
                ivImage.setImageResource(R.mipmap.bg_persorn_iv)
                btnDelete.visibility = View.GONE
                holder.itemView.click {
                    addImage()
                }
            } else {
                GlideEngine.createGlideEngine().loadRoundImage(ivImage, item, 8)
                btnDelete.visibility = View.VISIBLE
                btnDelete.click {
                    // layoutPosition is read when the delete is tapped, so it follows rows that
                    // have moved after earlier removals, and since the add cell is always last, an
                    // image row's position matches its index in imageList.
                    removeImage(holder.layoutPosition)
                }

                holder.itemView.click {
                    // A tap on an image only shows a tip with its file name.
                    showTips("预览图片: $item")
                }
            }
        }
    }
}

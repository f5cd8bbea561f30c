/*
 * Runs the profile editing screen: it shows the user's fields and a six-slot photo wall, lets them
 * edit both, and saves the result through MinePresenter. Each slot is a PhotoWall held in
 * photoWallMap under its sort value; sort 6 is the cover and 1 to 5 are the others.
 * PhotoWallAdapter shows the map's objects with the cover first. Uploads, title edits, clears and
 * drag moves all change those shared objects in place and then refresh the list. Field rows open
 * SelectInformationActivity with mInfoParams, and the edited copy comes back through
 * onActivityResult; isChangeImage decides whether saving asks the user to confirm an audit first.
 */
package com.welratec.app.pages.mine

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welratec.app.R
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.CommonAlertDialog
import com.welratec.app.base.dialog.InputAlertDialog
import com.welratec.app.databinding.ActivityPersonaInfoBinding
import com.welratec.app.repository.params.InfoParams
import com.welratec.app.repository.params.PhotoWall
import com.welratec.app.repository.params.UserTag
import com.welratec.app.repository.presenter.MinePresenter
import com.welratec.app.utils.click
import com.welratec.app.utils.GlideEngine
import com.welratec.app.utils.ImagePickers
import com.welratec.app.utils.loadAvatar
import com.welratec.app.utils.logger
import com.welratec.common.CheckDisabledCallback
import com.noober.background.view.BLImageView
import com.noober.background.view.BLLinearLayout

import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

/**
 * Loads the data in initData, wires the click handlers in initListeners, and keeps mInfoParams and
 * photoWallMap as the two pieces of state that the handlers read and write.
 */
class PersonaInfoActivity: BaseActivity<ActivityPersonaInfoBinding>() {


  companion object {
    /**
     * Uses a plain startActivity, so the result set before finish() only reaches a caller that
     * started this screen for a result.
     */
    fun launch(ctx: Context) {
      ctx.startActivity(Intent(ctx, PersonaInfoActivity::class.java))
    }
  }

  /**
   * Set to true by uploading, titling or clearing a photo and by changing the cover; a drag
   * reorder does not set it. While true, saving shows the audit confirm dialog; it goes back to
   * false after a save callback.
   */
  private var isChangeImage = false
  private val mAdapter = PhotoWallAdapter()
  /**
   * The presenter is scoped to this activity through ViewModelProvider and is created on first
   * use, when it is handed a WeakReference to the activity.
   */
  internal val mMinePresenter by lazy { ViewModelProvider(this)[MinePresenter::class.java].also { it.setView(WeakReference(this@PersonaInfoActivity)) } }
  /**
   * Replaced as a whole by getInfo's result and by each InfoParams that comes back from a
   * sub-screen; the preview, the selectors and the save all receive this object.
   */
  var mInfoParams = InfoParams()

  // 照片墙各位置的数据，key 为 sort，6 为封面图
  // imageTitle 为图片描述，imageUrl 为图片地址，sort 为排序，id 为唯一值
  private val photoWallMap: MutableMap<Int?, PhotoWall> by lazy {
    // mutableMapOf keeps insertion order, so values come out as 6, 1, 2, 3, 4, 5 unless another
    // key is added. Each id starts equal to its key, and an empty imageUrl marks an empty slot.
    mutableMapOf(
      6 to PhotoWall().apply {
        index = 0
        imageTitle = "封面图"
        imageUrl = ""
        sort = 6
        id = 6
      },
      1 to PhotoWall().apply {
        index = 1
        imageTitle = "这是我最经典的工装，适合各种精致场合"
        imageUrl = ""
        sort = 1
        id = 1
      },
      2 to PhotoWall().apply {
        index = 2
        imageTitle = "这张照片是我最上相的，看我帅不帅"
        imageUrl = ""
        sort = 2
        id = 2
      },
      3 to PhotoWall().apply {
        index = 3
        imageTitle = "这是我平时上班工作状态，还是挺帅的"
        imageUrl = ""
        sort = 3
        id = 3
      },
      4 to PhotoWall().apply {
        index = 4
        imageTitle = "照顾一下已经放弃治疗的朋友"
        imageUrl = ""
        sort = 4
        id = 4
      },
      5 to PhotoWall().apply {
        index = 5
        imageTitle = "唯一照片"
        imageUrl = ""
        sort = 5
        id = 5
      },
    )
  }


  override fun createContentView(): ActivityPersonaInfoBinding {
    return ActivityPersonaInfoBinding.inflate(layoutInflater)
  }

  override fun initData() {
    super.initData()
    // Every cover URL is still empty at this point, so the preview button starts hidden.
    setEnabledPreview()
    binding?.run {
      rvPhotoWall.layoutManager = GridLayoutManager(this@PersonaInfoActivity, 3)
      rvPhotoWall.adapter = mAdapter
      // Shows the six default slots, so the grid is filled before the server data arrives.
      mAdapter.updateList(photoWallMap.values)

      ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
          return if (mAdapter.getItem(viewHolder.bindingAdapterPosition).sort == 6) {
            makeMovementFlags(0, 0) // 封面图不可拖动
          } else {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            makeMovementFlags(dragFlags, 0)
          }
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
          val fromPos = viewHolder.bindingAdapterPosition
          val toPos = target.bindingAdapterPosition

          if (toPos == 0) return false // 第一个 Item 不可替换
          if (mAdapter.getItem(toPos).imageUrl.isNullOrEmpty() || mAdapter.getItem(fromPos).imageUrl.isNullOrEmpty()) return false // 目标位置的 imageUrl 为空不可交换

          // Moves the item by swapping neighbours one step at a time, which keeps the order of
          // everything between the two positions. Example: moving from 1 to 3 turns [C,A,B,D] into
          // [C,B,D,A].
          if (fromPos < toPos) {
            for (i in fromPos until toPos) {
              Collections.swap(mAdapter.data, i, i + 1)
            }
          } else {
            for (i in fromPos downTo toPos + 1) {
              Collections.swap(mAdapter.data, i, i - 1)
            }
          }

          mAdapter.notifyItemMoved(fromPos, toPos)

          // 更新排序
          mAdapter.data.forEachIndexed { index, item ->
            if (item.sort != 6) {
              // The cover stays at index 0, so the other slots get sort values 1 to 5 in their new
              // display order.
              item.sort = index
            }
            // Stores each item under its new sort key, so the map stays in step with what the grid
            // shows. Titles and URLs move with the item.
            photoWallMap[item.sort!!] = item
          }

          logger.json(GsonUtils.toJson(photoWallMap).toString())

          return true
        }

        // Always allows the hover; onMove is what blocks moves onto the cover or onto empty slots.
        override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
          return true // 允许拖动到任何位置
        }

        override fun isLongPressDragEnabled(): Boolean {
          return true // 允许长按拖动
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
          // 不需要处理滑动事件
        }
      }).attachToRecyclerView(rvPhotoWall)
    }

    binding!!.run {
      tvTitleBar.setRightText("预览")
      tvTitleBar.rightButton.setTextColor(ColorUtils.getColor(R.color.themeColor))
    }

    loadData()
  }

  // 加载数据的
  private fun loadData() {
    // The body runs only for a non-null result and fills every field from the server's copy.
    mMinePresenter.getInfo { it?.run {
      mInfoParams = it
      binding!!.ivAvatar.loadAvatar(it.avatar)
      binding!!.etName.setText(it.nickname ?: "")//昵称
      binding!!.tvOld1.text = it.age?.toString() ?: ""//年龄
      // Sex codes other than MALE and FEMALE show as empty text, and the save check then asks the
      // user to fill it in.
      binding!!.tvSex1.text = when (it.sex) {
        "MALE" -> "男"
        "FEMALE" -> "女"
        else -> ""
      }
      binding!!.tvHeight1.text = it.height?.toString() ?: ""//身高
      binding!!.tvConstellation1.text = it.constellation ?: ""//星座
      binding!!.tvSchool1.text = it.school ?: ""//学校
      binding!!.tvDegree1.text = it.educationLevel?:""//学历
      binding!!.tvOccupation1.text = it.profession ?: ""//职业
      binding!!.tvHometown.text = it.hometown ?: ""//家乡
      binding!!.tvResiding1.text = it.currentResidence ?: ""//现居


      binding!!.tvSelfIntroduction.text = it.selfIntroduction ?: ""//自我介绍

      // 按 sort 把返回的照片写入照片墙集合
      it.photoWallList?.run {
        // Server photos replace the default entries under their sort key. A sort value with no
        // existing key adds a new map entry.
        forEach { wall ->
          photoWallMap[wall.sort!!] = wall
        }
      }
      mAdapter.updateList(photoWallMap.values)
      // Runs again now that the cover URL may be known, so the preview button reflects the loaded
      // cover.
      setEnabledPreview()
      // 口味
      it.eatList?.let { eatList ->
        binding!!.tvTasteInfo.text = eatList.joinToString(", "){ param->
          when(param.toString()){
            "COOKING" -> "自己做饭"
            "ACCOMPANY" -> "陪你吃饭"
            else -> param.tagName.orEmpty()
          }
        }
      }
      //标签
      it.otherList?.let { otherList ->
        binding!!.tvTag1.text = otherList.joinToString(", ") { param ->
          when(param.toString()){
            "HEAVY_TASTE" -> "重口味"
            "LIGHT_TASTE" -> "清淡口味"
            "LAZY_MEALS" -> "懒人饭"
            "WELL_BEING" -> "养生餐"
            else -> param.tagName.orEmpty()
          }
        }
      }
      // MBTI
      it.mbtiList?.let { mbtiList ->
        binding!!.tvMbtiInfo.text = mbtiList.joinToString(", ") { param ->
          when(param.toString()){
            "COCK_PLEASER" -> "劝人干饭还帮教育"
            "ATTENTIVE_PERFECTIONIST" -> "细致入微完美主义"
            "FOODIE" -> "吃货就是我"
            "CHILL" -> "我很随便"
            else -> param.tagName.orEmpty()
          }
        }
      }
      // SUCCESS and NO keep the fields editable, WAIT locks them and shows the audit notice, and
      // any other value leaves the controls as they are.
      if ("SUCCESS" == it.isUpdatePhotoWall) {// 审核通过
        binding?.run { tvTopTip.visibility = View.GONE }
        setControlsEnabled(
          enabled = true,
          showAudit = true
        )
      } else if ("NO" == it.isUpdatePhotoWall) {// 未提交审核
        binding?.run { tvTopTip.visibility = View.GONE }
        setControlsEnabled(
          enabled = true,
          showAudit = false
        )

      } else if("WAIT" == it.isUpdatePhotoWall){
          binding!!.run {
            // 待审核
            tvTopTip.visibility = View.VISIBLE
            tvTopTip.text = "正在审核中，请耐心等待，审核通过后信息将自动更新"
          }
        setControlsEnabled(
          enabled = false,
          showAudit = false
        )
      }
      // Passes the flag to the adapter, which redraws every row so the cover badge shows the new
      // state.
      mAdapter.updateFaceAuthenticated(isFaceAuthenticated = it.isFaceAuthenticated==1)
      if (it.isFaceAuthenticated == 1){
        binding?.tvAuthHint?.visibility=View.GONE
      }else{
        binding?.tvAuthHint?.visibility=View.VISIBLE

      }
    } }
    // 个性信息提醒
    mMinePresenter.getUserInfo {
      // mInfoParams holds server data only after getInfo's callback has assigned it. While an
      // audit is pending, the audit notice wins over the completeness hint.
      if (mInfoParams.isUpdatePhotoWall == "WAIT") return@getUserInfo
      it?.run {
        if("INCOMPLETE" == it.completionStatus){
          binding!!.run {
            tvTopTip.visibility = View.VISIBLE
            tvTopTip.text = "完善更多信息，约饭成功率更高"
          }
        }else{
          binding?.run {
            tvTopTip.visibility = View.GONE
          }
        }
      }
    }
  }
  private fun setEnabledPreview(){
    // Preview needs a non-empty cover URL, so the button shows only once a cover has been uploaded
    // or loaded.
    val bool = photoWallMap.values.any { it.sort == 6 && (it.imageUrl?.length ?: 0) > 0 }
    logger.wtf(GsonUtils.toJson(photoWallMap.values))
    logger.wtf("setEnabledPreview $bool")
    binding!!.tvTitleBar.rightButton.visibility = if (!bool) View.GONE else View.VISIBLE
  }

  override fun initListeners() {
    super.initListeners()
    binding!!.run {
      // Marks the required fields with a coloured asterisk; the click span is there only to colour
      // the text.
      SpanUtils.with(tvName).append("昵称 ").append("*")
        .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) { }.create()
      SpanUtils.with(tvOld).append("年龄 ").append("*")
        .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) { }.create()
      SpanUtils.with(tvSex).append("性别 ").append("*")
        .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) { }.create()
      SpanUtils.with(tvTaste).append("口味喜好 ").append("*")
        .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) { }.create()
      tvTitleBar.click { }
      // Copies the typed nickname and the current grid order into mInfoParams first, so the
      // preview matches what is on screen.
      tvTitleBar.rightButton.click {
        TrackInstrument.trackViewOnClick(javaClass, it)
        mInfoParams.nickname = binding!!.etName.text.toString()
        syncPhotoWallList()
        PreviewInformationActivity.launch(this@PersonaInfoActivity,mInfoParams)
      }

      btnOver.click {
        // 这里收集 数据 然后提交服务器
        TrackInstrument.trackViewOnClick(javaClass, it)
        CheckDisabledCallback.checkUserDisabled {
          mInfoParams.nickname = binding!!.etName.text.toString()
          syncPhotoWallList()
          // Merges the three tag groups into userTagList in the order taste, other, MBTI; a null
          // group adds nothing.
          val list = mutableListOf<UserTag>()
          list.addAll(mInfoParams.eatList ?: listOf())
          list.addAll(mInfoParams.otherList?: listOf())
          list.addAll(mInfoParams.mbtiList?: listOf())
          mInfoParams.userTagList = list

          // Checks the shown text rather than mInfoParams, so a field counts as filled once its
          // label has text.
          if (binding!!.etName.text.isNullOrEmpty()){
            showTips("请填写昵称")
          }else if (binding!!.tvOld1.text.isNullOrEmpty()){
            showTips("请填写年龄")
          }else if (binding!!.tvSex1.text.isNullOrEmpty()) {
            showTips("请填写性别")
          }else {
            // When a photo or title changed, the user has to confirm the dialog before anything is
            // sent; cancelling sends nothing.
            if (isChangeImage) {
              // 需要审核
              val alertDialog = CommonAlertDialog(this@PersonaInfoActivity)
                .setTitle("提示")
                .setMessage("自定义内容(文本/图片)\n需要审核通过后生效")
                .setConfirmText("提交审核")
                .setCancelText("取消")
                .setActionListener { action ->
                  if (action) {
                    // The save runs only after the user confirms. Its callback clears the flag and
                    // then ends the screen with a message for the caller.
                    mMinePresenter.saveUserInfo(mInfoParams) { result ->
                      logger.json(GsonUtils.toJson(result))
                      isChangeImage = false
                      // 返回上个界面。告知需要审核。
                      setResult(
                        RESULT_OK,
                        Intent().apply { putExtra("message", "提交审核中") })
                      finish()
                    }
                  }
                }
              alertDialog.show(this@PersonaInfoActivity.window.decorView)
            }else {
              // 不需要审核
              mMinePresenter.saveUserInfo(mInfoParams) { result ->
                logger.json(GsonUtils.toJson(result))
                isChangeImage = false
                //返回上个界面。信息提交成功
                setResult(RESULT_OK, Intent().apply { putExtra("message", "信息提交成功") })
                finish()
              }
            }
          }


        }


      }
      // Dispatches the child views that the adapter registers. The position indexes mAdapter.data,
      // where the cover is at 0.
      mAdapter.setOnItemChildClickListener{ _, view, i ->
        val item = mAdapter.getItem(i)
        when (view.id) {
          R.id.ivPhotoUrl -> {
            handleUpload(item,i)
          }
          R.id.layerEdit -> {
              handleEdit(item,i)
          }
          R.id.ivClear -> {
            handleClear(item,i)
          }
        }
      }

      rlOld.click{
        TrackInstrument.trackViewOnClick(javaClass, it)
        // Only the age row checks the pending-audit state here. The other rows depend on
        // setControlsEnabled having disabled them.
        if(mInfoParams.isUpdatePhotoWall == "WAIT"){
          showTips("照片正在审核中，暂时无法修改信息")
          return@click
        }
        // Each row passes its own type number together with the current mInfoParams; the edited
        // copy comes back through onActivityResult.
        SelectInformationActivity.launch(this@PersonaInfoActivity,0,mInfoParams)
      }

      rlSex.click {
        TrackInstrument.trackViewOnClick(javaClass, it)
        SelectInformationActivity.launch(this@PersonaInfoActivity,1,mInfoParams)
      }
      rlHeight.click {
        TrackInstrument.trackViewOnClick(javaClass, it)
        SelectInformationActivity.launch(this@PersonaInfoActivity,2,mInfoParams)
      }
      rlConstellation.click {
        TrackInstrument.trackViewOnClick(javaClass, it)
        SelectInformationActivity.launch(this@PersonaInfoActivity,3,mInfoParams)
      }


      rlSchool.click {
        TrackInstrument.trackViewOnClick(javaClass, it)
        SelectInformationActivity.launch(this@PersonaInfoActivity,4,mInfoParams)
      }
      rlDegree.click {
        TrackInstrument.trackViewOnClick(javaClass, it)
        SelectInformationActivity.launch(this@PersonaInfoActivity,5,mInfoParams)
      }
      rlCareer.click {
        TrackInstrument.trackViewOnClick(javaClass, it)
        SelectInformationActivity.launch(this@PersonaInfoActivity,6,mInfoParams)
      }
      rlHometown.click {
        TrackInstrument.trackViewOnClick(javaClass, it)
        SelectInformationActivity.launch(this@PersonaInfoActivity,7,mInfoParams)
      }
      rlCurrently.click {
        TrackInstrument.trackViewOnClick(javaClass, it)
        SelectInformationActivity.launch(this@PersonaInfoActivity,8,mInfoParams)
      }
      rlSelfIntroduction.click {
        TrackInstrument.trackViewOnClick(javaClass, it)
        SelectInformationActivity.launch(this@PersonaInfoActivity,9,mInfoParams)
      }
      rlTag.click {
        TrackInstrument.trackViewOnClick(javaClass, it)
        SelectInformationActivity.launch(this@PersonaInfoActivity,10,mInfoParams)
      }

      rlTaste.click {
        TrackInstrument.trackViewOnClick(javaClass, it)
        SelectInformationActivity.launch(this@PersonaInfoActivity,11,mInfoParams)
      }
      rlMbti.click {
        TrackInstrument.trackViewOnClick(javaClass, it)
        SelectInformationActivity.launch(this@PersonaInfoActivity,12,mInfoParams)
      }
      rlManifesto.click {
        TrackInstrument.trackViewOnClick(javaClass, it)
        SelectInformationActivity.launch(this@PersonaInfoActivity,13,mInfoParams)
      }

    }
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The request code is not checked, so any RESULT_OK that carries an InfoParams under
    // infoParams replaces mInfoParams.
    if (resultCode == RESULT_OK && data != null) {
      (data.getSerializableExtra("infoParams") as? InfoParams)?.let {
        mInfoParams = it
        updateUIWithInfoParams()
      }
    }
  }

  /**
   * Refreshes only the field labels. The nickname, avatar and photo wall on screen are left as
   * they are.
   */
  private fun updateUIWithInfoParams() {
    binding?.run {
      tvOld1.text = mInfoParams.age?.toString() ?: ""
      // A sex value other than the two codes keeps whatever text was shown before.
      when(mInfoParams.sex){
        "MALE" -> tvSex1.text = "男"
        "FEMALE" ->tvSex1.text = "女"
      }
      tvSchool1.text = mInfoParams.school ?: ""
      tvDegree1.text = mInfoParams.educationLevel ?: ""
      tvOccupation1.text = mInfoParams.profession ?: ""
      tvHeight1.text = mInfoParams.height?.toString() ?: ""
      tvHometown.text = mInfoParams.hometown ?: ""
      tvResiding1.text = mInfoParams.currentResidence ?: ""
      tvConstellation1.text = mInfoParams.constellation ?: ""
      tvSelfIntroduction.text = mInfoParams.selfIntroduction ?: ""
      // Tag labels come from matching each tag's toString() against known codes, with tagName as
      // the fallback. A null list leaves the old text in place.
      mInfoParams.eatList?.let { eatList ->
        tvTasteInfo.text = eatList.joinToString(", "){ param->
          when(param.toString()){
            "COOKING" -> "自己做饭"
            "ACCOMPANY" -> "陪你吃饭"
            else -> param.tagName.orEmpty()
          }
        }
      }
      mInfoParams.otherList?.let { otherList ->
        tvTag1.text = otherList.joinToString(", "){ param ->
          when(param.toString()){
            "HEAVY_TASTE" -> "重口味"
            "LIGHT_TASTE" -> "清淡口味"
            "LAZY_MEALS" -> "懒人饭"
            "WELL_BEING" -> "养生餐"
            else -> param.tagName.orEmpty()
          }
        }
      }
      mInfoParams.mbtiList?.let { mbtiList ->
        tvMbtiInfo.text = mbtiList.joinToString(", ") { param ->
          when(param.toString()){
            "COCK_PLEASER" -> "劝人干饭还帮教育"
            "ATTENTIVE_PERFECTIONIST" -> "细致入微完美主义"
            "FOODIE" -> "吃货就是我"
            "CHILL" -> "我很随便"
            else -> param.tagName.orEmpty()
          }
        }
      }
    }

  }

  /**
   * Uploads only the first picked path, and calls back only when the upload returns a non-null
   * URL.
   */
  fun  updateImage(callback: (imagePath: String) -> Unit) {
    ImagePickers.pickerImage(this@PersonaInfoActivity){ list ->
      val file = File(list[0])
      mMinePresenter.uploadFile(file, {
        it?.let(callback)
      })
    }
  }
  /**
   * Uploads every picked file. The callback gets the URL, the path's index in the picked list, and
   * whether every upload so far has succeeded.
   */
  fun  updateImage( maxNumber:Int=1, callback:(imagePath: String, posInt: Int, isSuccess: Boolean) -> Unit){
    ImagePickers.pickerImage(this@PersonaInfoActivity,maxNumber){ paths ->
      if (paths.isEmpty()) return@pickerImage
      val total = paths.size
      // Counts successes across the upload callbacks. Example: with 3 files that all succeed, the
      // callbacks report false, false and then true, in the order they finish.
      val successfulUploads = AtomicInteger(0)
      paths.forEachIndexed { index, path ->
        val file = File(path)
        mMinePresenter.uploadFile(file) { imagePath ->
          imagePath ?: return@uploadFile
          val success = imagePath.isNotEmpty()
          if (success) {
            successfulUploads.incrementAndGet()
          }
          callback(imagePath,index, successfulUploads.get() == total)
        }
      }
    }
  }



  /**
   * 设置资料控件的启用状态
   *
   * @param enabled 控件是否可用
   * @param showAudit 审核状态标记（当前未使用）
   */
  private fun setControlsEnabled(enabled: Boolean, showAudit: Boolean) {
    // Only these views and labels are toggled; the taste, MBTI and manifesto rows are left as they
    // are.
    binding!!.etName.isEnabled = enabled
    // 年龄
    binding!!.rlOld.isEnabled = enabled
    // 性别
    binding!!.rlSex.isEnabled = enabled
    // 身高
    binding!!.rlHeight.isEnabled = enabled
    // 星座
    binding!!.rlConstellation.isEnabled = enabled
    // 学校
    binding!!.rlSchool.isEnabled = enabled
    // 学历
    binding!!.rlDegree.isEnabled = enabled
    // 职业
    binding!!.rlCareer.isEnabled = enabled
    // 家乡
    binding!!.rlHometown.isEnabled = enabled
    // 现居
    binding!!.rlCurrently.isEnabled = enabled
    // 自我介绍
    binding!!.rlSelfIntroduction.isEnabled = enabled
    // 标签
    binding!!.rlTag.isEnabled = enabled
    // 头像
    binding!!.ivAvatar.isEnabled = enabled
    // 提交按钮
    binding!!.btnOver.isEnabled = enabled

    // 根据 enabled 设置文本颜色
    setTextWithHintColor(binding!!.tvOld1, enabled)
    setTextWithHintColor(binding!!.tvSex1, enabled)
    setTextWithHintColor(binding!!.tvHeight1, enabled)
    setTextWithHintColor(binding!!.tvConstellation1, enabled)

    setTextWithHintColor(binding!!.tvSchool1, enabled)
    setTextWithHintColor(binding!!.tvDegree1, enabled)
    setTextWithHintColor(binding!!.tvOccupation1, enabled)
    setTextWithHintColor(binding!!.tvHometown, enabled)
    setTextWithHintColor(binding!!.tvResiding1, enabled)
    setTextWithHintColor(binding!!.tvSelfIntroduction, enabled)
    setTextWithHintColor(binding!!.tvTag1, enabled)

  }

  /**
   * 根据控件是否可用设置文本颜色
   *
   * @param textView 要设置颜色的TextView
   * @param enabled 控件是否可用
   */
  private fun setTextWithHintColor(textView: TextView, enabled: Boolean) {
    // Enabled fields use the normal entry colour and locked ones use the hint colour, so locked
    // fields look read-only.
    if (enabled) {
      textView.setTextColor(ContextCompat.getColor(this@PersonaInfoActivity, R.color.enterText))
    } else {
      textView.setTextColor(ContextCompat.getColor(this@PersonaInfoActivity, R.color.hintText))
    }
  }

  /**
   * Rebuilds the list from the adapter's display order, cover first, as new PhotoWall copies, so
   * later edits do not change what was synced. Null titles and URLs become empty strings.
   */
  private fun syncPhotoWallList(){
    // If photoWallList is null, both calls are skipped and nothing is synced.
    mInfoParams.photoWallList?.clear()
    mInfoParams.photoWallList?.addAll(mAdapter.data.map {
      PhotoWall().apply {
        sort = it.sort
        imageTitle = it.imageTitle ?: ""
        imageUrl = it.imageUrl ?: ""
        id = it.id
      }
    })
  }

  /**
   * The cover goes through a single upload plus face authentication. The other slots may accept
   * several images at once.
   */
  private fun handleUpload(item: PhotoWall, pos: Int) {
    if (item.sort != 6) {
      // 选择照片
      var maxNumber=0
      // 已有图片时只替换这一张，否则可选数量为空位数
      maxNumber =  if (!mAdapter.getItem(pos).imageUrl.isNullOrEmpty()) {
        1
      }else{
        mAdapter.data.filter {
          it.sort != 6 && it.imageUrl.isNullOrEmpty()
        }.size
      }
      // Multi-image results fill forward from the first empty non-cover position, not from the
      // tapped slot. Example: with slots 1 and 2 filled, maxNumber is 3 and i is 3.
      val i = mAdapter.data.indexOfFirst { it.sort != 6 && it.imageUrl.isNullOrEmpty() }
      updateImage(maxNumber) { url, index, isSuccess ->
        isChangeImage = true
        logger.wtf("updateImage_index: $index")
        if (maxNumber>1) {
          logger.wtf("updateImage_posInt: $index")
          if (i != -1) {
            // Example: with i = 3, picked image 0 goes to position 3 (sort 3) and image 1 to
            // position 4 (sort 4). Positions past the end are skipped.
            val  realIndex = i + index
            if (realIndex < mAdapter.data.size) {
              val rPhotoWall: PhotoWall = mAdapter.getItem(realIndex)
              val sort = rPhotoWall.sort
              logger.wtf("updateImage_Item: $sort")
              photoWallMap[sort]?.run {
                imageUrl = url
              }
              mAdapter.updateList(photoWallMap.values)
            }
          }
        }else {
          // With a single pick, the image replaces or fills the tapped slot.
          photoWallMap[item.sort]?.run {
            imageUrl = url
          }
          mAdapter.updateList(photoWallMap.values)
        }

        // Compacts the wall only after every upload in the batch has succeeded.
        if (isSuccess) {
          // 需要处理对应的数据
          handleUI()
        }

      }
    } else {
      // 封面图：上传后申请相机权限进行人脸认证
      updateImage { url ->
        isChangeImage = true
        // The cover URL also becomes the avatar in mInfoParams before face authentication starts.
        var faceUrl = url
        mInfoParams.avatar = url
        photoWallMap[6]?.run {
          sort = 6
          imageUrl = faceUrl
          // Sets the cover's id to 0, unlike the default id of 6.
          id = 0
        }
        mAdapter.updateList(photoWallMap.values)
        setEnabledPreview()
        // Face authentication opens only after the camera permission is granted; otherwise a tip
        // is shown and the uploaded cover stays.
        val button = PermissionUtils.permission(Manifest.permission.CAMERA)
        button.callback { isAllGranted, granted, deniedForever, denied ->
            if (isAllGranted){
              AvatarAuthActivity.launch(this@PersonaInfoActivity,faceUrl)
            }else{
              showTips("请授权相机权限")
            }
        }
          .request()

      }
    }
  }


  // 书写标题
  private fun handleEdit(item: PhotoWall, pos: Int){
    // Cover taps are ignored. For other slots, the new title is stored on the slot's map entry and
    // the flag is set.
    if (item.sort != 6) {
      // 编辑图片描述
      val inputAlertDialog = InputAlertDialog(this@PersonaInfoActivity)
        .setInitialText(item.imageTitle ?: "")
        .setActionListener { text ->
            isChangeImage = true
            photoWallMap[item.sort]?.run {
              imageTitle = text
            }
            mAdapter.updateList(photoWallMap.values)
        }
      inputAlertDialog.show(window.decorView)
    }
  }

  // 删除图片的
  private  fun  handleClear(item: PhotoWall, pos: Int){
    // The cover cannot be cleared. Clearing another slot empties its URL and then closes the gap.
    if (item.sort != 6) {
      isChangeImage = true
      photoWallMap[item.sort]?.run {
        imageUrl = ""
      }
      // 把剩余图片重新排到前面
      handleUI()
    }
  }

  /**
   *  把非封面的图片按顺序前移到 1~5 号位并刷新列表
   */
  private  fun handleUI(){
    // Collects the filled non-cover URLs in map order. With the default keys that order is 1 to 5.
    val nonEmptyPhotoWalls = photoWallMap.values
      .filter { it.sort != 6 && !it.imageUrl.isNullOrBlank() }
    val imageUrls = nonEmptyPhotoWalls.map { it.imageUrl!! }
    // Only URLs are shifted; titles stay with their slot. Example: slots 3=c and 5=e become 1=c
    // and 2=e, and slots 3 to 5 are emptied.
    listOf(1, 2, 3, 4, 5).forEach { sort ->
      photoWallMap[sort]?.imageUrl = ""
    }
    imageUrls.take(5).forEachIndexed { index, url ->
      photoWallMap[index + 1]?.imageUrl = url
    }


    mAdapter.updateList(photoWallMap.values)
  }

  /**
   * Shows one PhotoWall per grid cell, the cover first, and marks the cover with the
   * face-authentication badge.
   */
  class PhotoWallAdapter :
    BaseQuickAdapter<PhotoWall,  BaseViewHolder>(R.layout.item_persona_photo){
    /**
     * Read only when the cover row is bound.
     */
    private var isFaceAuthenticated = false

    init {
      // Registers these views so their taps reach setOnItemChildClickListener in the activity.
      addChildClickViewIds(R.id.layerEdit,R.id.ivPhotoUrl,R.id.ivClear)
    }

    fun updateFaceAuthenticated(isFaceAuthenticated: Boolean) {
      this.isFaceAuthenticated = isFaceAuthenticated
      notifyDataSetChanged()
    }

    fun updateList(photoWallList: Collection<PhotoWall>) {
      // The items are the same objects that photoWallMap holds, so edits to map entries show up in
      // the adapter's data.
      val sortedList = photoWallList.sortedBy { it.sort }
      setList(ArrayList<PhotoWall>().apply {
        // The highest sort goes first. With keys 1 to 6 that is the cover, giving the order 6, 1,
        // 2, 3, 4, 5.
        add(0, sortedList.last())
        // Takes the five lowest sorts, so the input needs at least five entries.
        addAll(sortedList.slice(0..4))
      })
    }

    /**
     * An empty URL shows the placeholder image. A set URL loads with rounded corners.
     */
    override fun convert(holder: BaseViewHolder, item: PhotoWall) {
      // 加载图片
      if (!item.imageUrl.isNullOrEmpty()) {
        GlideEngine.createGlideEngine().loadRoundImage(holder.getView(R.id.ivPhotoUrl), item.imageUrl, 5)
      }else{
        holder.getView<BLImageView>(R.id.ivPhotoUrl).setImageResource(R.mipmap.bg_persorn_iv)
      }
      // The cover row hides the clear and edit icons and shows the auth badge; the badge's
      // selected state and text follow isFaceAuthenticated.
      if (item.sort == 6) {
        holder.setGone(R.id.ivClear,true)
        holder.setGone(R.id.ivEdit,true)
        SpanUtils.with(holder.getView<TextView>(R.id.tvTitle)).append("封面图 ").append("*")
          .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) { }
          .create()
        val llRenZheng = holder.getView<BLLinearLayout>(R.id.llRenZheng)
        val ivRenZheng = holder.getView<BLImageView>(R.id.ivRenZheng)
        val tvRenZheng = holder.getView<TextView>(R.id.tvRenZheng)
        llRenZheng.visibility = View.VISIBLE
//        isFaceAuthenticated true 说明就是已经。人脸认证了，不然就显示未认证
        if (isFaceAuthenticated){
          tvRenZheng.isSelected = true
          ivRenZheng.isSelected = true
          llRenZheng.isSelected = true
          tvRenZheng.text = "已认证"
        }else{
          tvRenZheng.text = "未认证"
          tvRenZheng.isSelected = false
          ivRenZheng.isSelected = false
          llRenZheng.isSelected = false

        }
      } else {
        // Non-cover rows hide the badge and edit icon, blank the title and disable layerEdit.
        holder.getView<BLLinearLayout>(R.id.llRenZheng).visibility = View.GONE
        holder.setGone(R.id.ivEdit,true)
        // 设置文本 ：
        holder.setText(R.id.tvTitle, "")
        holder.setEnabled(R.id.layerEdit, false)
        // The clear icon shows only when the slot holds an image.
        holder.setGone(R.id.ivClear,item.imageUrl.isNullOrEmpty())
      }
    }

  }
}

/*
 * Runs the last registration step: an avatar photo that must pass face authentication, and a photo
 * wall of five slots, both kept in the shared view model. Each picked image is uploaded through
 * MinePresenter. An avatar URL waits in coverImageUrl until AvatarAuthActivity returns OK, while
 * photo wall URLs go straight into photoWallMap. photoWallMap feeds the grid: handleUI packs its
 * URLs toward slot 1, refreshes the adapter and writes the list to the view model, and the
 * collector in initData copies stored URLs back into the map by sort. The next button is enabled
 * only while the data passes isStep6Valid.
 */
package com.welratec.app.pages.user

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.welratec.app.R
import com.welratec.app.adapter.PhotoWallAdapter
import com.welratec.app.databinding.FragmentStep6Binding
import com.welratec.app.repository.params.PhotoWall
import com.welratec.app.repository.presenter.MinePresenter
import com.welratec.app.utils.GlideEngine
import com.welratec.app.utils.ImagePickers
import com.welratec.app.utils.PermissionDescription
import com.welratec.app.utils.PermissionInterceptor
import com.welratec.app.utils.click
import com.welratec.app.utils.logger
import com.welratec.app.pages.mine.AvatarAuthActivity
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import kotlinx.coroutines.launch
import java.io.File
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

/*
 * 第六步
 */
class Step6Fragment : BaseStepFragment<FragmentStep6Binding>() {
    /**
     * Set to true once a non-empty avatar URL has been loaded, and never cleared here; getInfo
     * updates the authentication label only while it is true.
     */
    private var isExistPhoto = false

    private fun fetchTagsFromApi() {
    }

    /**
     * Registered as a property initializer, because activity result launchers must be registered
     * before the fragment is started.
     */
    private val avatarAuthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // coverImageUrl was set to the uploaded URL just before the auth screen was
                // launched, so the avatar is shown and saved only after authentication succeeds.
                initAvatar(coverImageUrl)
                viewModel.updateData { it.copy(avatar = coverImageUrl) }
                checkEnabled()
                // 认证成功
                getInfo()
                Log.d("YourFragment", "认证成功")
            } else {
                // 用户取消了或失败
                Log.d("YourFragment", "认证取消或失败")
            }
        }


    override fun initData() {
        // repeatOnLifecycle cancels the collection when the view stops and restarts it on each
        // start, so the latest view model data is applied again after returning to this screen.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.data.collect { data ->
                    val list = data.photoWallList
                    initAvatar(data.avatar)
                    // Each slot takes the URL of the stored entry with the same sort, for example
                    // a stored entry with sort 2 and URL A fills slot 2 with A; a slot with no
                    // matching entry keeps its current URL.
                    for (entry in photoWallMap.values) {
                        for (photoWall in list) {
                            if (entry.sort == photoWall.sort) {
                                entry.imageUrl = photoWall.imageUrl
                            }
                        }
                    }
                    mAdapter.updateList(photoWallMap.values)
                    checkEnabled()
                }
            }
        }
        fetchTagsFromApi()
        initRView()
        binding.layerBottom.tvProgress.text = "6/6"
        getInfo()
    }

    override fun initListeners() {
        // Avatar flow: pick one image, upload it, then ask for camera permission before opening
        // face authentication with the uploaded URL.
        binding.ivPhotoUrl.click {
            updateImage { faceUrl ->
                coverImageUrl = faceUrl
                XXPermissions.with(this@Step6Fragment)
                    // 相机权限
                    .permission(PermissionLists.getCameraPermission())
                    .interceptor(PermissionInterceptor())
                    // 权限申请说明
                    .description(PermissionDescription())
                    .request { _, deniedList ->
                        if (deniedList.isNotEmpty()) {
                            showTips("请授权相机权限")
                            return@request
                        }
                        val intent = Intent(requireActivity(), AvatarAuthActivity::class.java)
                        intent.putExtra("faceUrl", faceUrl)
                        intent.putExtra("faceSource", "register")
                        avatarAuthLauncher.launch(intent)
                    }
            }
        }
        // validateStep checks again on click, using the same isStep6Valid rule as checkEnabled.
        binding.layerBottom.btnNext.click {
            if (validateStep()) {
                // 完成注册编辑，进入注册欢迎页面
                val registrationActivity = activity as? RegistrationActivity
                // Falls back to true when the host is not a RegistrationActivity or isReleaseNew
                // is null.
                val isFromEdit = registrationActivity?.isReleaseNew ?: true
                WelcomeActivity.launch(requireActivity(), viewModel.data.value, isFromEdit)
                // The host activity is closed so going back from the welcome screen does not
                // return to registration.
                requireActivity().finish()
            }
        }
    }

    /**
     * Holds the uploaded avatar URL between the upload and the auth result.
     */
    private var coverImageUrl: String = ""

    private val mMinePresenter by lazy { presenter<MinePresenter>(this) }

    /**
     * An empty URL is ignored, leaving the current image and isExistPhoto unchanged.
     */
    fun initAvatar(data: String) {
        if (data.isNotEmpty()) {
            isExistPhoto = true
            GlideEngine.createGlideEngine().loadRoundImage(binding.ivPhotoUrl, data, 5)
        }
    }

    private fun getInfo() {
        // A null profile is ignored; otherwise isFaceAuthenticated equal to 1 selects the three
        // views and shows the authenticated text, and any other value clears them.
        mMinePresenter.getInfo {
            it?.let {
                if (isExistPhoto) {
                    when (it.isFaceAuthenticated) {
                        1 -> {
                            binding.tvRenZheng.isSelected = true
                            binding.ivRenZheng.isSelected = true
                            binding.llRenZheng.isSelected = true
                            binding.tvRenZheng.text = "已认证"
                        }

                        else -> {
                            binding.tvRenZheng.text = "未认证"
                            binding.tvRenZheng.isSelected = false
                            binding.ivRenZheng.isSelected = false
                            binding.llRenZheng.isSelected = false
                        }
                    }
                }
            }
        }
    }

    val mAdapter = PhotoWallAdapter()

    /**
     * Five slots keyed by sort 1 to 5. mutableMapOf keeps key insertion order, and replacing a
     * value keeps its key's place, so values always come out in slot order 1 to 5.
     */
    private val photoWallMap: MutableMap<Int, PhotoWall> by lazy {
        val map = mutableMapOf<Int, PhotoWall>().apply {
            put(1, PhotoWall().apply {
                sort = 1;imageTitle = "日常生活"
            })
            put(2, PhotoWall().apply {
                sort = 2;imageTitle = "生活碎片"
            })
            put(3, PhotoWall().apply {
                sort = 3;imageTitle = "我的开心瞬间"
            })
            put(4, PhotoWall().apply {
                sort = 4;imageTitle = "我的美食菜单"
            })
            put(5, PhotoWall().apply {
                sort = 5;imageTitle = "聚餐时刻"
            })
        }
        map
    }

    private fun initRView() {
        binding.rvPhotoWall.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvPhotoWall.adapter = mAdapter
        mAdapter.updateList(photoWallMap.values)
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
            ): Int {
                // An item whose sort is 6 cannot be dragged; all other items can be dragged in
                // four directions, and none can be swiped.
                val photoWall = mAdapter.getItem(viewHolder.bindingAdapterPosition)
                if (photoWall.sort == 6) {
                    return makeMovementFlags(0, 0)
                } else {
                    val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    return makeMovementFlags(dragFlags, 0)
                }

            }

            override fun isLongPressDragEnabled() = true
            override fun onMove(
                rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
            ): Boolean {

                val from = vh.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                val item = mAdapter.getItem(to)
                // Dropping onto an empty slot is refused, so images trade places only with filled
                // slots.
                if (item.imageUrl.isNullOrEmpty()) return false
                // Adjacent swaps shift the items in between; moving from 0 to 2 swaps 0 with 1,
                // then 1 with 2, so the dragged item lands at 2 and the other two move up one
                // place.
                if (from < to) {
                    for (i in from until to) {
                        Collections.swap(mAdapter.data, i, i + 1)
                    }
                } else {
                    for (i in from downTo to + 1) {
                        Collections.swap(mAdapter.data, i, i - 1)
                    }
                }
                mAdapter.notifyItemMoved(from, to)
                // Sorts are renumbered to match the new positions, except sort 6, and each entity
                // is put back under its new sort, so map key, sort and position stay in step.
                mAdapter.data.forEachIndexed { index, entity ->
                    if (entity.sort != 6) entity.sort = index + 1
                    photoWallMap[entity.sort!!] = entity
                }
                logger.json(GsonUtils.toJson(photoWallMap).toString())
                return true
            }

            override fun canDropOver(
                recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
            ): Boolean {
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }).attachToRecyclerView(binding.rvPhotoWall)

        // Clicking the image uploads into that slot, and clicking the clear icon empties it.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val data = mAdapter.getItem(position)
            when (view.id) {
                R.id.ivPhotoUrl -> handleUpload(data, position)
                R.id.ivClear -> handleClear(data, position)
            }
        }
    }

    private fun handleUpload(data: PhotoWall, pos: Int) {


        // ① 预计空位
        val isNotImage = mAdapter.getItem(pos).imageUrl.isNullOrEmpty()
        // Tapping an empty slot allows as many images as there are empty slots, for example 3 when
        // slots 1, 3 and 4 are empty; tapping a filled slot replaces only that image.
        val expectedCount = if (isNotImage) {
            mAdapter.data.count { it.imageUrl.isNullOrEmpty() }      // 已经算入 pos
        } else {
            1     // 当前 pos 已有图
        }

        // ② 记录第一次空位脚标
        val emptyPositions = mAdapter.data.indices.filter { mAdapter.data[it].imageUrl.isNullOrEmpty() }

        // ③ 发起批量选图
        updateImage(expectedCount) { faceUrl, index, isFinalItem ->
            logger.wtf("updateImage_index: $index")
            // With more than one allowed, the first image goes to the lowest empty position, which
            // is not always the tapped slot.
            if (expectedCount > 1) {
                logger.wtf("updateImage_posInt: $index")
                if (emptyPositions.isNotEmpty()) {
                    // Images are placed in order into the slots that were empty when picking
                    // started. For example, with empty positions 1, 3 and 4 and three images
                    // picked, they go to positions 1, 3 and 4. Images beyond those are dropped.
                    val targetPos = emptyPositions.getOrElse(index) { mAdapter.data.size }          // 逐张递增
                    if (targetPos < mAdapter.data.size) {
                        val item = mAdapter.getItem(targetPos)
                        logger.wtf("updateImage_Item: ${item.sort}")

                        // The slot is looked up by the item's sort, which matches its key after
                        // any drag.
                        photoWallMap[item.sort]?.imageUrl = faceUrl
                        mAdapter.updateList(photoWallMap.values)
                    }
                }
            } else {
                // A single image goes to the tapped slot; an empty URL from a failed final upload
                // leaves the slot unchanged.
                if (faceUrl.isNotEmpty()) photoWallMap[data.sort]?.imageUrl = faceUrl
                mAdapter.updateList(photoWallMap.values)
            }
            // handleUI packs the slots and publishes them once, after the batch has finished.
            if (isFinalItem) {
                handleUI()      // 只在最后一张上传完成后刷新 UI
            }
        }




    }


    /**
     * Single-image variant used for the avatar: it takes only the first picked path and calls back
     * only when the upload returns a non-null URL.
     */
    fun updateImage(callback: (String) -> Unit) {
        ImagePickers.pickerImage(requireContext()) { result ->
            val file = File(result[0])
            mMinePresenter.uploadFile(file) { url ->
                url?.let { callback(it) }
            }
        }
    }

    fun updateImage(
        maxNumber: Int = 1, callback: (faceUrl: String, index: Int, isFinalItem: Boolean) -> Unit
    ) {

        // maxNumber caps how many images can be picked. An empty pick returns without a callback,
        // so handleUI is not run.
        ImagePickers.pickerImage(requireContext(), maxNumber) { results ->
            if (results.isEmpty()) return@pickerImage

            val total = results.size                          // 实际张数
            // Counts finished uploads across all the upload callbacks of this batch, because all
            // uploads are started in one pass without waiting.
            val completedCount = AtomicInteger(0)
            // —— 选完后逐张上传 ——
            results.forEachIndexed { index, _ ->
                val file = File(results[index])
                mMinePresenter.uploadFile(file) { url ->
                    // Every upload is counted, successful or not, and they can finish in any order.
                    // So isLast marks whichever upload finishes total-th, not the highest index.
                    // If that one fails, the callback still gets isLast = true with an empty url.
                    val isLast = completedCount.incrementAndGet() == total            // 是否是本批次的最后一张
                    if (url != null) {

                        // The index passed on is the pick order, not the finish order, so slot
                        // placement follows the order the images were picked in.
                        callback(url, index, isLast)
                    } else if (isLast) {
                        callback("", index, true)
                    }

                }
            }
        }
    }

    private fun handleClear(data: PhotoWall, pos: Int) {
        // Items with sort 6 cannot be cleared. handleUI then moves the remaining images forward to
        // close the gap.
        if (data.sort != 6) {
            photoWallMap[data.sort]?.imageUrl = ""
            handleUI()
        }


    }

    private fun handleUI() {
        // Collects the non-blank URLs in slot order, blanks all five slots and refills them from
        // slot 1. For example, slot 1 = A, slot 2 empty and slot 3 = B end as 1 = A, 2 = B, with 3
        // to 5 empty.
        val list = photoWallMap.filter { it.value.sort != 6 && !it.value.imageUrl.isNullOrBlank() }.mapNotNull {
            it.value.imageUrl
        }
        val keys = listOf(1,2, 3, 4, 5)
        keys.forEach { key ->
            photoWallMap[key]?.imageUrl = ""
        }
        list.take(keys.size).forEachIndexed {  index,string ->
            photoWallMap[keys[index]]?.imageUrl = string
        }
        mAdapter.updateList(photoWallMap.values)
        // The view model gets a copy of the entries in slot order, and its collector in initData
        // then applies them back to the map by sort.
        viewModel.updateData { it.copy(photoWallList = photoWallMap.values.toList()) }
        checkEnabled()

    }

    private fun checkEnabled() {
        // isFromEdit is null when no activity is attached, whereas the next-button click path
        // falls back to true.
        val isFromEdit = (activity as RegistrationActivity?)?.isReleaseNew
        val enabled = viewModel.data.value.isStep6Valid(isFromEdit)
        if (enabled) {
            binding.layerBottom.btnNext.alpha = 1f
            binding.layerBottom.btnNext.isEnabled = true
        } else {
            // A disabled button is drawn at 0.6 alpha as a visual cue.
            binding.layerBottom.btnNext.alpha = 0.6f
            binding.layerBottom.btnNext.isEnabled = false
        }
    }

    override fun createContentView(): FragmentStep6Binding {
        return FragmentStep6Binding.inflate(layoutInflater)
    }

    override fun validateStep(): Boolean {
        val isFromEdit = (activity as RegistrationActivity?)?.isReleaseNew
        return viewModel.data.value.isStep6Valid(isFromEdit)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}

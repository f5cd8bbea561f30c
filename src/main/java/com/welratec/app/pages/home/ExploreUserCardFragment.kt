/*
 * Renders one explore user's profile card: basic info, tags, question cards, a photo wall and a
 * horizontally snapping list of that user's open dinner orders, along with collect, close, report,
 * block and invite actions. newInstance or updateData stores the entity before the view exists.
 * initData then builds every view from it, schedules a load using the parent ExploreFragment's
 * query params, and registers a local broadcast receiver. setIsCurrentPage starts or cancels a
 * five-second dinner reminder, which is coordinated with other popups through the shared
 * DinnerReminderManager lock. Inviting passes through login and disabled-user checks, a dating
 * dialog and IM login before it opens a chat or sends a message, and collect and close results are
 * published to the activity-scoped ExploreUserCardModel.
 */
package com.welratec.app.pages.home

import android.animation.ValueAnimator
import android.app.Activity
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welratec.app.R
import com.welratec.app.base.BaseFragment
import com.welratec.app.base.dialog.CommonAlertDialog
import com.welratec.app.base.dialog.DatingDialogManager
import com.welratec.app.base.dialog.GuideDialogManager
import com.welratec.app.base.dialog.MealReminderDialog
import com.welratec.app.databinding.ItemExplorePaytypeBinding
import com.welratec.app.databinding.ItemPhotoWallImageBinding
import com.welratec.app.databinding.ItemViewpagerExploreBinding
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.pages.mine.ReportActivity
import com.welratec.app.repository.model.ExploreEntity
import com.welratec.app.repository.model.ExploreListEntity
import com.welratec.app.repository.model.UserAsk
import com.welratec.app.repository.params.ExploreParams
import com.welratec.app.repository.params.UserCollectParams
import com.welratec.app.repository.presenter.CommonPresenter
import com.welratec.app.repository.presenter.ExplorePresenter
import com.welratec.app.repository.presenter.MessagePresenter
import com.welratec.app.repository.presenter.MinePresenter
import com.welratec.app.utils.AppDeviceUtils
import com.welratec.app.utils.BuryUtils
import com.welratec.app.utils.CommonUtils
import com.welratec.app.utils.DinnerReminderManager
import com.welratec.app.utils.GlideEngine
import com.welratec.app.utils.GlobalPopupGuard
import com.welratec.app.utils.IMSendUtil
import com.welratec.app.utils.MealDialogCache
import com.welratec.app.utils.OneWayMessageCallback
import com.welratec.app.utils.PathBuilder
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.click
import com.welratec.app.utils.loadImage
import com.welratec.app.utils.logger
import com.welratec.common.AppConst
import com.welratec.common.CheckDisabledCallback
import com.github.gzuliyujiang.oaid.OAIDRom
import com.google.android.flexbox.FlexboxLayout
import com.noober.background.view.BLTextView
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuichat.model.InvitationPrams
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.garvovio.http.delayUI

class ExploreUserCardFragment : BaseFragment<ItemViewpagerExploreBinding>() {

    companion object {
        /**
         * Stores the entity on the new instance before any view exists; initViews reads it later,
         * so an instance created without one renders none of the profile fields.
         */
        fun newInstance(item: ExploreEntity): ExploreUserCardFragment {
            val fragment = ExploreUserCardFragment()
            fragment.updateData(item)
            return fragment
        }
    }
    /**
     * The profile shown by this card. While it is null, initViews binds nothing and loadUserOrder
     * sends no request. Its isCollect flag is updated in place after collect calls succeed.
     */
    var exploreEntity: ExploreEntity? = null

    // 是否为当前显示的页面
    private var isCurrentPage = false

    // 晚餐提醒对话框
    private var mealReminderDialog: MealReminderDialog? = null
    // 晚餐提醒5秒延迟协程
    private var reminderJob: Job? = null

    /**
     * Each presenter is obtained through getPresenter only on first use, so a flow that never
     * needs one never builds it.
     */
    val mExplorePresenter by lazy {
        getPresenter(ExplorePresenter::class.java)
    }
    private val mMinePresenter by lazy {
        getPresenter(MinePresenter::class.java)
    }

    private val commonPresenter by lazy {
        getPresenter(CommonPresenter::class.java)
    }
    private val mMessagePresenter by lazy {
        getPresenter(MessagePresenter::class.java)
    }


    /**
     * Created with the fragment and reused across loads; setList replaces its rows. Because it is
     * an inner class, it reads the fragment's entity, presenters and activity.
     */
    internal val userOrderAdapter = UserOrderAdapter()


    /**
     * Regenerated on every onResume and sent with both the browse start and end events, so each
     * start event is paired with the end event of the same visible stretch.
     */
    private var uniqueId = ""


    /**
     * Gives the top image and both invite buttons their disabled, unselected look. initViews uses
     * it when the user was already invited or friendType is "1"; the same condition suppresses the
     * dinner reminder.
     */
    internal fun setGray() {
        binding.ivYueTop.setImageResource(R.mipmap.icon_yue_top_select)
        binding.ivYue.setImageResource(R.mipmap.icon_yue_bottom_select)
        binding.ivYue.isEnabled = false
        binding.ivYue.isSelected = false
        binding.ivYueBottom.setImageResource(R.mipmap.icon_yue_bottom_select)
        binding.ivYueBottom.isEnabled = false
        binding.ivYueBottom.isSelected = false
    }


    /**
     * 注册本地广播
     */
    private fun registerBroadcast() {
        // Only intents with this exact action reach the receiver. The application context is used
        // here and in unregisterBroadcast, so both calls reach the same LocalBroadcastManager
        // instance.
        var filter = IntentFilter("native.fragment-ExploreUserCard")
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .registerReceiver(receiver, filter)

    }

    /**
     * 注销本地广播
     */
    private fun unregisterBroadcast() {
        // Pairs with the registration done in initData. onDestroyView calls this so the receiver
        // does not outlive the view.
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .unregisterReceiver(receiver)
    }

    /**
     * 新的广播
     */
    private val receiver: ExploreUserCardReceiver by lazy {
        // Built on first access and then reused, so register and unregister act on the same
        // receiver instance.
        ExploreUserCardReceiver(this)
    }


    override fun createContentView(): ItemViewpagerExploreBinding {

        return ItemViewpagerExploreBinding.inflate(layoutInflater)
    }

    fun showCollectAnimate(){
        // Forwards to the parent only when the parent is an ExploreFragment; otherwise no
        // animation plays.
        val parent = parentFragment
        if(parent is ExploreFragment){
            parent.showCollectAnimate()
        }
    }

    fun refreshData(params: ExploreParams) {
        // Set before loading so that rows bound from the new list already show or hide the
        // distance; noLocation true hides it.
        userOrderAdapter.hasDistance = !params.noLocation
        loadUserOrder(params)
    }

    fun fetchData() {
        // Waits 66 ms on the UI thread, then reads the parent's current queryParams. If the parent
        // is not an ExploreFragment, nothing is loaded.
        delayUI(66) {
            val parent = parentFragment
            if (parent is ExploreFragment) {
                refreshData(parent.queryParams)
            }
        }
    }
    fun setIsCurrentPage(isCurrent: Boolean) {
        // Returns early when the value is unchanged, so calling it twice with true does not
        // restart the five-second countdown.
        if (this.isCurrentPage == isCurrent) return
        this.isCurrentPage = isCurrent
        if (isCurrent) {
            startDinnerReminder()
        } else {
            cancelDinnerReminder()
        }
    }

    /**
     * 开始5秒倒计时，然后检查是否需要显示晚餐提醒
     */
    private fun startDinnerReminder() {
        // Bails out when the view is gone or the card is not current, because the countdown needs
        // viewLifecycleOwner, which throws while there is no view.
        if (!isAdded || view == null || !isCurrentPage) {
            return
        }
        // Cancels any earlier countdown and dialog first, so each card has at most one reminder
        // job.
        cancelDinnerReminder()
        reminderJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(5000)
            // Rechecked after the delay because during the five seconds the card may have been
            // swiped away or its view destroyed. Every bail-out below releases the shared reminder
            // lock before returning.
            if (!isAdded || view == null || !isCurrentPage) {
                DinnerReminderManager.release()
                return@launch
            }
            // 检查页面是否可见（未被遮挡）
            if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                DinnerReminderManager.release()
                return@launch
            }
            // inviteFlag = true 或 friendType = "1" 时不显示提醒
            if (exploreEntity?.inviteFlag != false || exploreEntity?.friendType == "1") {
                DinnerReminderManager.release()
                return@launch
            }
            // 触发晚餐提醒
            showDinnerAlert()
        }
    }

    /**
     * 取消晚餐提醒
     */
    internal fun cancelDinnerReminder() {
        // Cancelling the job stops a pending delay. Dismissing the dialog fires its dismiss
        // listener, which releases the lock; the dialog reference itself is kept.
        reminderJob?.cancel()
        reminderJob = null
        mealReminderDialog?.dismiss()
    }

    /**
     * 显示晚餐提醒
     */
    private suspend fun showDinnerAlert() {
        // 检查是否可以获取锁
        if (!DinnerReminderManager.tryAcquire()) {
            // Another card or popup holds the lock, so this card returns without releasing it.
            return
        }
        // 检查今日是否已显示过
        val id = exploreEntity?.id
        // Runs after the lock is acquired, so every failing case must release it before returning.
        // MealDialogCache allows the reminder once per day for each user id.
        if (id == null || !isAdded || view == null || !isCurrentPage || MealDialogCache.hasMealShowToday(id)) {
            DinnerReminderManager.release()
            return
        }
        // 检查全局弹窗状态
        if (GlobalPopupGuard.hasHighPriority()) {
            DinnerReminderManager.release()
            return
        }
        try {
            val context = requireContext()
            val coverImageUrl = exploreEntity?.coverImageUrl ?: ""

            // The confirm listener rechecks that the card is still added and current, because the
            // dialog can be confirmed after a swipe. It then starts the invite flow, marked as
            // coming from the dialog.
            mealReminderDialog = MealReminderDialog(context, coverImageUrl)
                .setOnConfirmListener {
                    if (isAdded && view != null && isCurrentPage) {
                        this@ExploreUserCardFragment.exploreEntity?.let { entity ->
                            inviteMeal(entity, isDialog = true)
                        }
                    }
                }
                .setOnDismissListener { DinnerReminderManager.release() }
            // Once the dialog is shown, its dismiss listener is responsible for releasing the
            // lock; the day is recorded only after a successful show.
            mealReminderDialog?.showPopupWindow()
            // 记录当日已显示
            MealDialogCache.saveMealShow(id)
        } catch (e: Exception) {
            // If building or showing the dialog fails, the lock is released so that later
            // reminders are not blocked.
            e.printStackTrace()
            DinnerReminderManager.release()
        }
    }

    override fun onDestroyView() {
        // Stops the reminder and unregisters the receiver together with the view, since both act
        // on this view's state.
        super.onDestroyView()
        cancelDinnerReminder()
        unregisterBroadcast()
    }

    override fun onResume() {
        super.onResume()
        logger.wtf("__ExploreUserCardFragment__onResume__")
        // A new id for each resume, reused by the matching onPause. The scroll view is reset to
        // the top, so every return to the card starts there.
        uniqueId = UUID.randomUUID().toString()
        binding.scrollview.scrollTo(0, 0)
        // 浏览行为埋点
        if (UserCache.isLogin) {
            // With a cached user id, the start event is written immediately. Otherwise the user
            // info is fetched, its id is cached and the event is written in the callback; a null
            // result skips the event.
            if (UserCache.userId.isNotEmpty()) {
                BuryUtils.saveBrowseTime(
                    UserCache.userId,
                    exploreEntity?.id.toString(),
                    "browse_time_start",
                    uniqueId
                )
            } else {
                mMinePresenter.getUserInfo {
                    if (it != null) {
                        UserCache.saveUserId(it.id.orEmpty())
                        BuryUtils.saveBrowseTime(
                            UserCache.userId,
                            exploreEntity?.id.toString(),
                            "browse_time_start",
                            uniqueId
                        )
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        logger.wtf("__ExploreUserCardFragment__onPause__")
        // The end event is written only when a user id is already cached, so a start event whose
        // user-info fetch has not finished gets no end event.
        if (UserCache.isLogin && UserCache.userId.isNotEmpty()) {
            BuryUtils.saveBrowseTime(
                UserCache.userId,
                exploreEntity?.id.toString(),
                "browse_time_end",
                uniqueId
            )
        }
    }

    /**
     * Sends two independent requests for the current entity: whether it is collected, and its open
     * orders for the given city and coordinates. Neither request runs while exploreEntity is null.
     */
    private fun loadUserOrder(params: ExploreParams) {
        if (exploreEntity != null) {
            mExplorePresenter.isCollectByTypeOther(exploreEntity?.id?.toString() ?: "", "USER") {
                // A null result leaves both the entity's collect flag and the icon unchanged.
                if (it != null) {
                    exploreEntity?.isCollect = it
                    binding.ivTanSuoShouc.isSelected = it
                }
            }
        }
        if (exploreEntity != null) {
            // A new ExploreParams carries only the city, the coordinates and friendId, so no other
            // filter from params is sent.
            mExplorePresenter.getUserOrder(
                ExploreParams(
                    city = params.city,
                    latitude = params.latitude,
                    longitude = params.longitude,
                    friendId = exploreEntity?.id?.toString() ?: ""
                )
            ) { it ->
                if (it != null) {
                    // An empty list hides the order list and shows vv without the placeholder. A
                    // non-empty list shows the list and the placeholder and zeroes ivYue's bottom
                    // margin. The guide dialog is told which case applies.
                    if (it.isEmpty()) {
                        binding.recyclerView.visibility = View.GONE
                        binding.vv.visibility = View.VISIBLE
                        binding.vvPlaceholder.visibility = View.GONE
                        showGuideDialog(false)
                    } else {
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.vv.visibility = View.GONE
                        binding.vvPlaceholder.visibility = View.VISIBLE
                        (binding.ivYue.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            bottomMargin = 0
                        }.also { binding.ivYue.layoutParams = it }
                        showGuideDialog(true)
                    }
                    // Rows are replaced in both cases, so an empty result clears orders from an
                    // earlier load; a null result changes nothing.
                    userOrderAdapter.setList(it.toMutableList())
                }
            }
        }
    }

    override fun initData() {
        // Order matters: initViews binds from exploreEntity first, the delayed fetch then fills
        // the order list, and the receiver is registered last.
        logger.wtf("__ExploreUserCardFragment__initData__")
        initViews()
        fetchData()
        registerBroadcast()
    }

    private fun initViews() {
        // On every scroll, compares the window y of the inline ivYueBottom with that of the
        // floating ivYue. Example: ivYueBottom at y 1800 and ivYue at y 1500 means the inline
        // button is still lower, so the llYue bar is shown and the inline button hidden. Once
        // scrolling brings ivYueBottom to 1500 or above, the bar hides, the inline button
        // reappears and the bottom-reached point is sent.
        binding.scrollview.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            var location = intArrayOf(0, 0)
            binding.ivYueBottom.getLocationInWindow(location)

            var location1 = intArrayOf(0, 0)
            binding.ivYue.getLocationInWindow(location1)
            logger.wtf("__ExploreUserCardFragment__scrollY__" + scrollY)
            // ivYueTop is visible only while the scroll position is exactly at the top.
            if (scrollY > 0) {
                binding.ivYueTop.visibility = View.INVISIBLE
            } else {
                binding.ivYueTop.visibility = View.VISIBLE
            }
            if (location[1] > location1[1]) {
                // The visibility checks make each switch happen once per crossing rather than on
                // every scroll event.
                if (binding.llYue.visibility != View.VISIBLE) {
                    binding.llYue.visibility = View.VISIBLE
                    binding.ivYueBottom.visibility = View.INVISIBLE
                }
            } else {
                if (binding.llYue.visibility == View.VISIBLE) {
                    binding.llYue.visibility = View.GONE
                    binding.ivYueBottom.visibility = View.VISIBLE
                    // createPoint sends its event at most once per fragment, however often the
                    // bottom is reached.
                    createPoint()
                }
            }
        }

        // Everything below runs only when an entity is present; without one, the views keep their
        // layout defaults.
        exploreEntity?.let {
            // infoIcons and infoList grow in step, so icon i belongs to text i inside
            // IconTagAdapter.
            val infoIcons = mutableListOf<Int>()
            val infoList = mutableListOf<String>()
            val actionListUi = mutableListOf<String>()
            // Height only needs to be non-null; each of the other fields must also be a non-empty
            // string.
            if (it.height != null) {
                infoIcons.add(R.mipmap.icon_shengao)
                infoList.add("${it.height}cm")
                actionListUi.add("${it.height}cm")
            }
            if (it.constellation != null) {
                if (it.constellation.isNotEmpty()) {
                    infoIcons.add(R.mipmap.icon_xingzuo)
                    infoList.add("${it.constellation}")
                    actionListUi.add(it.constellation)
                }
            }
            if (it.currentResidence != null) {
                if (it.currentResidence.isNotEmpty()) {
                    infoIcons.add(R.mipmap.icon_jiaxiang)
                    // Only the part before the first dash is shown: "A-B" gives "A", and a value
                    // without a dash is shown whole.
                    val strArr = it.currentResidence.split("-")
                    infoList.add("现居地" + strArr[0])
                    actionListUi.add(strArr[0])
                }
            }
            if (it.profession != null) {
                if (it.profession.isNotEmpty()) {
                    infoIcons.add(R.mipmap.icon_xueli)
                    infoList.add(it.profession)
                    actionListUi.add(it.profession.trim())
                }
            }
            if (it.hometown != null) {
                if (it.hometown.isNotEmpty()) {
                    infoIcons.add(R.mipmap.icon_xianju)
                    val strArr = it.hometown.split("-")
                    infoList.add("家乡" + strArr[0])
                    actionListUi.add(strArr[0])
                }
            }
            if (it.school != null) {
                if (it.school.isNotEmpty()) {
                    infoIcons.add(R.mipmap.icon_xuexiao)
                    // Without an education level, the school keeps a trailing separator ("X·");
                    // with one it becomes "X·level".
                    var content = "${it.school}·"
                    if (it.educationLevel != null && it.educationLevel.isNotEmpty()) {
                        content = "${it.school}·${it.educationLevel}"
                        infoList.add(content)
                        actionListUi.add(content)
                    } else {
                        infoList.add(content)
                        actionListUi.add(content)
                    }
                }
            }
            binding.tvName.text = it.nickname.toString()
            binding.tvAge.text = it.age.toString()
            val parent = parentFragment
            if (parent is ExploreFragment) {
                // The city comes from the parent's query params, not from the entity, and stays
                // unset when the parent is not an ExploreFragment.
                binding.tvCity.text = parent.queryParams.city ?: ""
            }
            if (it.userType == "NEW") {
                binding.tvNewPeople.visibility = View.VISIBLE
            } else {
                binding.tvNewPeople.visibility = View.GONE
            }
            // INVISIBLE rather than GONE keeps the row's space when there is no last-active text.
            if (!it.lastActive.isNullOrEmpty()) {
                binding.tvActiveState.visibility = View.VISIBLE
                binding.tvActiveState.text = it.lastActive
            } else {
                binding.tvActiveState.visibility = View.INVISIBLE
            }
            if (!it.distance.isNullOrEmpty()) {
                binding.tvDistance.visibility = View.VISIBLE
                binding.tvDistance.text = " · 距离 ${it.distance}"
            } else {
                binding.tvDistance.visibility = View.GONE
            }
            binding.tvScoring.text = it.creditScore
            // The intro text is set only when present; otherwise the whole card is hidden.
            if (!it.selfIntroduction.isNullOrEmpty()) binding.tvTitle.text = it.selfIntroduction
            binding.cvIntroduction.visibility = if (it.selfIntroduction.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Both online-status icons are always hidden here.
            binding.ivOfflineStatus.visibility = View.GONE
            binding.ivOnlineStatus.visibility = View.GONE

            // Types not listed here leave layerAuthType as the layout set it. For INFLUENCER, a
            // non-empty authFieldContent shows the plain label; otherwise authField is prefixed,
            // with null treated as empty.
            when (it.authenticationType) {
                "INFLUENCER" -> {
                    binding.layerAuthType.visibility = View.VISIBLE
                    if (!it.authFieldContent.isNullOrEmpty()) {
                        binding.tvAuthType.text = "达人"
                    } else {
                        binding.tvAuthType.text = "${it.authField ?: ""}达人"
                    }
                }
                "SYSTEM" -> {
                    binding.layerAuthType.visibility = View.VISIBLE
                    binding.tvAuthType.text = "官方"
                }
                "NONE" -> {
                    binding.layerAuthType.visibility = View.GONE
                }
                "BLOGGER" -> {
                    binding.layerAuthType.visibility = View.VISIBLE
                    binding.tvAuthType.text = "博主"
                }
            }

            // Casts the host context to Activity; the cast throws if the fragment is hosted
            // elsewhere.
            val inflater = LayoutInflater.from(context as Activity)
            binding.flowlayout.adapter =
                IconTagAdapter(infoList, inflater, this, infoIcons)

            // The basic-info card is shown only when at least one field produced a tag.
            if (infoList.isNotEmpty()) {
                binding.cvBasicInfo.visibility = View.VISIBLE
            } else {
                binding.cvBasicInfo.visibility = View.GONE
            }

            binding.flowlayout1.adapter =
                TextTagAdapter(inflater, this, it.otherTagNameList.orEmpty())
            if (!it.otherTagNameList.isNullOrEmpty()) {
                binding.cvTags.visibility = View.VISIBLE
            } else {
                binding.cvTags.visibility = View.GONE
            }
            binding.flowlayout2.adapter =
                ExploreTagAdapter10(inflater, this, it.eatTagNameList ?: mutableListOf())
            if (!it.eatTagNameList.isNullOrEmpty()) {
                binding.cvCook.visibility = View.VISIBLE
            } else {
                binding.cvCook.visibility = View.GONE
            }

            // Only indexes 0 to 2 have cards, so further questions are ignored. A card is made
            // visible only when its question exists.
            it.askList?.forEachIndexed { index, data ->
                when (index) {
                    0 -> {
                        bindQuestionView(
                            binding.cvManifesto1,
                            binding.tvTitle1,
                            binding.tvManifesto1,
                            data
                        )
                    }
                    1 -> {
                        bindQuestionView(
                            binding.cvManifesto2,
                            binding.tvTitle2,
                            binding.tvManifesto2,
                            data
                        )
                    }
                    2 -> {
                        bindQuestionView(
                            binding.cvManifesto3,
                            binding.tvTitle3,
                            binding.tvManifesto3,
                            data
                        )
                    }

                }
            }

            binding.flowlayout3.adapter =
                ExploreTagAdapter10(inflater, this, it.mbtiTagNameList ?: mutableListOf())
            if (!it.mbtiTagNameList.isNullOrEmpty()) {
                binding.cvMbti.visibility = View.VISIBLE
            } else {
                binding.cvMbti.visibility = View.GONE
            }
            // The image height is computed after layout, when the decor view has been measured.
            requestUI()


            // The image whose sort is 6 goes into the large ivPhoto, loaded with rounded corners;
            // if there is none, an empty URL is loaded. The other images fill the photo wall
            // below.
            it.memberUserImageList.find { it.sort == 6 }.let {
                GlideEngine.createGlideEngine().loadRoundImage(binding.ivPhoto, it?.imageUrl ?: "",15)
            }


            // Both actions are clickable spans in one TextView. Report opens ReportActivity for
            // this user after the disabled-user check; block opens the blacklist dialog for this
            // entity.
            SpanUtils.with(binding.tvBlackList)
                .append("举报")
                .setClickSpan(
                    ColorUtils.getColor(R.color.normalLightText4444),
                    false
                ) { _ ->
                    CheckDisabledCallback.checkUserDisabled {
                        ReportActivity.launch(context as AppCompatActivity, "USER", it.id.toString())
                    }
                }
                .append("  ")
                .append("拉黑")
                .setClickSpan(ColorUtils.getColor(R.color.normalLightText4444), false) { _ -> showBlacklistDialog(it) }
                .create()
            // The scale animation runs for 300 ms, and the close is posted after the same 300 ms,
            // so the bounce finishes before the activity-scoped model publishes this entity as
            // closed.
            binding.ivTanSuoClose.click { _ ->
                // 页面动效
                val animator =
                    ValueAnimator.ofFloat(1f, 0.7f, 1.2f, 1f).apply {
                        this.duration = 300L
                        start()
                        addUpdateListener {
                            // 设置动态效果
                            binding.ivTanSuoClose.scaleX = this.animatedValue as Float
                            binding.ivTanSuoClose.scaleY = this.animatedValue as Float

                        }
                    }

                delayUI(300) {
                    val model = ViewModelProvider(requireActivity()).get(ExploreUserCardModel::class.java)
                    model.closeUserEntity.value = it
                }

            }

            // Containers are cleared before filling so that rebuilding the views does not
            // duplicate photos.
            binding.llInfoPhoto1.removeAllViews()
            binding.llInfoPhoto1.orientation = LinearLayout.VERTICAL
            binding.llInfoPhoto2.removeAllViews()
            binding.llInfoPhoto2.orientation = LinearLayout.VERTICAL
            binding.llInfoPhoto3.removeAllViews()
            binding.llInfoPhoto3.orientation = LinearLayout.VERTICAL
            binding.llInfoPhoto4.removeAllViews()
            binding.llInfoPhoto4.orientation = LinearLayout.VERTICAL
            binding.llInfoPhoto5.removeAllViews()
            binding.llInfoPhoto5.orientation = LinearLayout.VERTICAL

            // Images with sort 6 or no URL are skipped. The rest are placed by index: each of the
            // first four gets its own container, and every later one stacks in llInfoPhoto5. For
            // example, six wall images put one each in containers 1 to 4 and two in container 5.
            it.memberUserImageList.filter {
                it.sort != 6
            }.filter {
                !it.imageUrl.isNullOrEmpty()
            }.forEachIndexed { index, data ->
                var llPhoto = when (index) {
                    0 -> {
                        binding.llInfoPhoto1
                    }
                    1 -> {
                        binding.llInfoPhoto2
                    }
                    2 -> {
                        binding.llInfoPhoto3
                    }
                    3 -> {
                        binding.llInfoPhoto4
                    }
                    else -> {
                        binding.llInfoPhoto5

                    }
                }
                // Inflated directly into the chosen container. Its params are then replaced so it
                // fills the width, with 15 dp side margins and a 16 dp bottom margin.
                val itemBinding = ItemPhotoWallImageBinding.inflate(LayoutInflater.from(context), llPhoto, true)
                itemBinding.root.layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                    this.setMargins(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), SizeUtils.dp2px(16f))
                }
                itemBinding.ivPhoto.loadImage(data.imageUrl)
                itemBinding.tvTitle.text = data.imageTitle
                // The title text is filled in but kept hidden.
                itemBinding.tvTitle.visibility = View.GONE
            }
            // Containers that received no photo collapse.
            binding.llInfoPhoto1.visibility = if (binding.llInfoPhoto1.childCount > 0) View.VISIBLE else View.GONE
            binding.llInfoPhoto2.visibility = if (binding.llInfoPhoto2.childCount > 0) View.VISIBLE else View.GONE
            binding.llInfoPhoto3.visibility = if (binding.llInfoPhoto3.childCount > 0) View.VISIBLE else View.GONE
            binding.llInfoPhoto4.visibility = if (binding.llInfoPhoto4.childCount > 0) View.VISIBLE else View.GONE
            binding.llInfoPhoto5.visibility = if (binding.llInfoPhoto5.childCount > 0) View.VISIBLE else View.GONE

            // The last photo in each visible container loses its bottom margin so the container
            // ends flush. A visible container has at least one child, so the index is valid.
            if(binding.llInfoPhoto1.visibility == View.VISIBLE){
                val linearLayout = binding.llInfoPhoto1.getChildAt(binding.llInfoPhoto1.childCount - 1)
                val layoutParams = linearLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = 0
            }
            if(binding.llInfoPhoto2.visibility == View.VISIBLE){
                val linearLayout = binding.llInfoPhoto2.getChildAt(binding.llInfoPhoto2.childCount - 1)
                val layoutParams = linearLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = 0
            }
            if(binding.llInfoPhoto3.visibility == View.VISIBLE){
                val linearLayout = binding.llInfoPhoto3.getChildAt(binding.llInfoPhoto3.childCount - 1)
                val layoutParams = linearLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = 0
            }
            if(binding.llInfoPhoto4.visibility == View.VISIBLE){
                val linearLayout = binding.llInfoPhoto4.getChildAt(binding.llInfoPhoto4.childCount - 1)
                val layoutParams = linearLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = 0
            }
            if(binding.llInfoPhoto5.visibility == View.VISIBLE){
                val linearLayout = binding.llInfoPhoto5.getChildAt(binding.llInfoPhoto5.childCount - 1)
                val layoutParams = linearLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = 0
            }

            // PagerSnapHelper makes the order list settle on one card after each fling.
            snapHelper.attachToRecyclerView(binding.recyclerView)
            binding.recyclerView.isNestedScrollingEnabled = true
            binding.recyclerView.adapter = userOrderAdapter
            // A click opens the shop detail page in the web view, passing the row's shop id and
            // order id as query values.
            userOrderAdapter.setOnItemClickListener { _, _, position ->
                val item = userOrderAdapter.getItem(position)
                WebViewActivity.launch(
                    requireActivity(), PathBuilder()
                        .path(AppConst.DPXQ)
                        .query("id", item.shopId.toString())
                        .query("inviteId", item.orderId.toString())
                        .build())
            }


            // Built once for this entity and reused for both adding and removing the collection.
            var param = UserCollectParams(it.id.toString(), "USER")
            binding.ivTanSuoShouc.isSelected = it.isCollect
            binding.ivTanSuoShouc.click { _ ->
                val animator =
                    ValueAnimator.ofFloat(1f, 0.7f, 1.2f, 1f).apply {
                        this.duration = 300L
                        start()
                        addUpdateListener {
                            // 设置动态效果
                            binding.ivTanSuoShouc.scaleX = this.animatedValue as Float
                            binding.ivTanSuoShouc.scaleY = this.animatedValue as Float
                        }
                    }
                // The current isCollect decides between remove and add. Each success updates the
                // presenter's shared state, then the entity, the icon and the activity model, in
                // that order. Only adding plays the parent's collect animation.
                CheckDisabledCallback.checkUserDisabled {
                    if (it.isCollect) {
                        mExplorePresenter.userRemoveCollect(param) { _ ->
                            // 更新 presenter 的全局状态
                            mExplorePresenter.collectChange(false, "USER", it.id.toString())
                            // 更新当前 entity 的状态
                            it.isCollect = false
                            binding.ivTanSuoShouc.isSelected = false
                            // 更新 ExploreUserCardModel 的状态
                            val model = ViewModelProvider(requireActivity()).get(ExploreUserCardModel::class.java)
                            model.collectUserEntity.value = Pair(false, it.id.toString())
                        }
                    } else {
                        mExplorePresenter.userCollect(param) { _ ->
                            // 更新 presenter 的全局状态
                            mExplorePresenter.collectChange(true, "USER", it.id.toString())
                            // 更新当前 entity 的状态
                            it.isCollect = true
                            binding.ivTanSuoShouc.isSelected = true
                            showCollectAnimate()
                            // 更新 ExploreUserCardModel 的状态
                            val model = ViewModelProvider(requireActivity()).get(ExploreUserCardModel::class.java)
                            model.collectUserEntity.value = Pair(true, it.id.toString())
                        }
                    }
                }
            }


            binding.scrollview.scrollTo(0, 0)
            // The invite buttons are active only when the user was not invited and friendType is
            // not "1". Both click listeners start the same invite flow for this entity.
            if (!it.inviteFlag && it.friendType != "1") {
                binding.ivYueTop.setImageResource(R.mipmap.icon_yue_top)
                binding.ivYue.setImageResource(R.mipmap.icon_yue_bottom)
                binding.ivYue.isEnabled = true
                binding.ivYue.isSelected = true
                binding.ivYueBottom.setImageResource(R.mipmap.icon_yue_bottom)
                binding.ivYueBottom.isEnabled = true
                binding.ivYueBottom.isSelected = true
            } else {
                setGray()
            }
            binding.ivYue.click { _ ->
                inviteMeal(it)
            }
            binding.ivYueBottom.click { _ ->
                inviteMeal(it)
            }
        }
    }


    /**
     * Shows the question card and fills its title and answer. Cards for questions that are absent
     * are never touched here.
     */
    private fun bindQuestionView(container: View, tvTitle: TextView, etInput: TextView, data: UserAsk) {
        container.visibility = View.VISIBLE
        tvTitle.text = data.askName
        etInput.text = data.askPrompt
    }

    private fun requestUI() {
        // Posted to the scroll view so it runs after layout; by then the fragment may have been
        // removed, hence the check.
        binding.scrollview.post {
            if (!isAdded || isDetached) return@post
            setFullScreenImageHeight()
        }
    }

    /**
     * Sizes ivPhoto to the screen space that is left. If the decor view is more than 40 dp shorter
     * than the display, insets are taken as already excluded and set to zero; otherwise the system
     * insets are subtracted.
     */
    private fun setFullScreenImageHeight() {
        if (!isAdded || isDetached) return
        val activity = requireActivity()
        val decorView = activity.window.decorView

        val screenHeight = resources.displayMetrics.heightPixels
        val viewHeight = decorView.height
        val brandHeight = SizeUtils.dp2px(40f)
        var topInset = 0
        var bottomInset = 0
        if (screenHeight - viewHeight > brandHeight) {
            topInset = 0
            bottomInset = 0
        } else {
            val systemInset = AppDeviceUtils.getSystemInset(decorView)
            topInset = systemInset.top
            bottomInset = systemInset.bottom
        }

        val bottomBarHeight = SizeUtils.dp2px(119f)
        val density = requireContext().resources.displayMetrics.densityDpi
        // Either check marks the device for the extra 12 dp deduction below.
        val isXiaomi = OAIDRom.isXiaomi() || OAIDRom.isMiui()
        // 小米设备且 densityDpi <= 512 时再多扣除 12dp
        val denominator =
            viewHeight - topInset - bottomInset - bottomBarHeight - if (isXiaomi && density <= 512) SizeUtils.dp2px(12f) else 0
        // 高度至少 100dp
        val height = denominator.coerceAtLeast(SizeUtils.dp2px(100f))
        // Example at density 3: a decor height of 2400 equal to the screen height, insets of 90
        // and 60, and the 119 dp bar (357 px) give 2400 - 90 - 60 - 357 = 1893 px. A Xiaomi device
        // at 440 dpi loses 36 px more, giving 1857 px. The result is never below 100 dp, which is
        // 300 px here.
        binding.ivPhoto.apply { layoutParams.height = height }.requestLayout()
    }

    /**
     * Flips after the first send, so the bottom-reached point goes out at most once per fragment
     * instance.
     */
    private var isNoPoint = true
    private fun createPoint() {
        if (isNoPoint) {
            commonPresenter.createBehaviorsPoint(
                "TOUCH_BOTTOM",
                "HOMEPAGE_USER_TOUCH_BOTTOM",
                exploreEntity?.id.toString()
            )
            isNoPoint = false
        }
    }


    /**
     * 邀请吃饭
     * @param isDialog 是否来自晚餐提醒对话框
     */
    private fun inviteMeal(entity: ExploreEntity, isDialog: Boolean = false) {
        // A logged-out user gets only the login prompt; confirming it calls loginOut, and nothing
        // else happens.
        if (!UserCache.isLogin) {
            CommonAlertDialog(requireActivity()).setTitle("登录提醒")
                .setMessage("您需要先登录才可操作")
                .setConfirmText("去登录")
                .setActionListener { confirmed ->
                    if (confirmed) {
                        loginOut()
                    }
                }.show(requireView())
            return
        }
        // After the disabled-user check, user info is fetched and its result ignored. The dating
        // dialog and the greet point follow inside the callback.
        CheckDisabledCallback.checkUserDisabled {
            mMinePresenter.getUserInfo { _ ->
                showDatingDialog(entity.id, entity.nickname ?: "")
                commonPresenter.createBehaviorsPoint(
                    "BUTTON_CLICK",
                    "HOMEPAGE_GREET_BUTTON",
                    entity.id.toString()
                )
            }
        }
    }

    internal fun showDatingDialog(toUserId: Int, nickname: String) {
        val context = requireContext()
        // Confirming passes the chosen payment type on to imJudge; the second callback records a
        // HOMEPAGE_GREET_NONE point for this user.
        DatingDialogManager.show(
            context,
            { type ->
                // type 为 "ON_YOU"、"ON_ME" 或 "AA"
                logger.wtf("Confirm: $type")
                imJudge(type, toUserId, nickname)
            },
            {
                commonPresenter.createBehaviorsPoint(
                    "BUTTON_CLICK",
                    "HOMEPAGE_GREET_NONE",
                    toUserId.toString()
                )
            }
        )
    }

    private fun imJudge(type: String, toUserId: Int, nickname: String) {
        // The chat needs an IM session. Without one, the account is fetched and logged in first,
        // and goChat runs only on login success. A null account or a login error stops the flow,
        // with only a log line in the error case.
        if (!TUILogin.isUserLogined()) {
            mMessagePresenter.getImAccount { data ->
                if (data != null) {
                    TUILogin.login(requireContext(), AppConst.TMI_PUSH_APPID,
                        data.imUserAccount, data.userSig,
                        object : TUICallback() {
                            override fun onSuccess() {
                                goChat(type, toUserId, nickname)
                            }

                            override fun onError(errorCode: Int, errorMessage: String?) {
                                logger.wtf("login error:" + errorCode + "|" + errorMessage)
                            }
                        })
                }
            }
        } else {
            goChat(type, toUserId, nickname)
        }
    }


    internal fun goChat(type: String, toUserId: Int, nickname: String) {
        // Asks whether an invite already exists toward this user; the sender id comes from
        // UserCache.
        val prams = InvitationPrams(
            toUserId.toString(),
            UserCache.userId
        )
        mExplorePresenter.getInviteInfoForIM(prams) { result ->
            if (result != null && result.haveInvite) {
                IMSendUtil.openIMChat(requireContext(), "$toUserId")
            } else {
                IMSendUtil.goChat(
                    "$toUserId",
                    nickname,
                    type,
                    object : OneWayMessageCallback {
                        override fun onSuccess(msgId: String?, targetUserId: String) {
                            // Success handling is delegated to GoChatMessageCallback, created with
                            // this fragment and the chosen type.
                            GoChatMessageCallback(this@ExploreUserCardFragment, type).onSuccess(msgId, targetUserId)
                        }

                        override fun onError(code: Int, desc: String?) {
                            logger.wtf("goChat failed: $type")
                        }
                    })

                // Maps the payment type to a point name; an unknown type sends an empty name.
                val paymentType = when (type) {
                    "ON_YOU" -> "HOMEPAGE_GREET_ON_YOU"
                    "AA" -> "HOMEPAGE_GREET_AA"
                    "ON_ME" -> "HOMEPAGE_GREET_ON_ME"
                    else -> ""
                }
                commonPresenter.createBehaviorsPoint(
                    "BUTTON_CLICK",
                    paymentType,
                    toUserId.toString()
                )
            }
        }
    }

    private fun showGuideDialog(isHas: Boolean) {
        logger.wtf("showGuideDialog")
        // The guide dialog appears only while the view is resumed; otherwise the shared reminder
        // lock is released instead.
        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            logger.wtf("showGuideDialog-11")
            GuideDialogManager.show(requireContext(), isHas) { }
        } else {
            DinnerReminderManager.release()
        }
    }


    /**
     * One instance per card, attached to recyclerView in initViews.
     */
    val snapHelper = PagerSnapHelper()

    /**
     * Only stores the entity and does not rebind any views, so the change takes effect the next
     * time initViews runs.
     */
    fun updateData(item: ExploreEntity) {
        exploreEntity = item
    }

    /**
     * Binds one open order per row from item_explore. Whether distance is shown follows
     * hasDistance, which refreshData sets before each load.
     */
    inner class UserOrderAdapter :
        BaseQuickAdapter<ExploreListEntity, BaseViewHolder>(R.layout.item_explore) {

        var hasDistance = false

        override fun convert(holder: BaseViewHolder, item: ExploreListEntity) {
            val ivPhoto = holder.getView<ImageView>(R.id.ivPhoto)
            val tvData = holder.getView<TextView>(R.id.tvData)
            val tvTime = holder.getView<TextView>(R.id.tvTime)
            val layerTags = holder.getView<FlexboxLayout>(R.id.layerTags)
            val tvPrice = holder.getView<TextView>(R.id.tvPriceNum)

            holder.setGone(R.id.tvDistance, !hasDistance)
            holder.setText(R.id.tvRequest, item.shopName)
            // The distance is formatted with the "#.##" pattern and a km suffix.
            holder.setText(R.id.tvDistance, "${CommonUtils.formatNumber(item.distance, "#.##")}km")
            GlideEngine.createGlideEngine().loadRoundImage(ivPhoto, item.coverImgUrl, 10)
            // inviteTime is read as milliseconds and split into a month-day date and an
            // hour-minute time.
            tvData.text = TimeUtils.millis2String(item.inviteTime.toLong(), "MM月dd日")
            tvTime.text = TimeUtils.millis2String(item.inviteTime.toLong(), "HH:mm")
            tvPrice.text = item.price.toString()
            // Cleared first because rows are recycled; without this, every bind would add another
            // pay-type tag.
            layerTags.removeAllViews()
            ItemExplorePaytypeBinding.inflate(this@ExploreUserCardFragment.layoutInflater).apply {
                // Payer types other than the three known ones show "Unknown".
                type.text = when (item.payerType) {
                    "AA" -> "AA"
                    "ON_YOU" -> "On You"
                    "ON_ME" -> "On Me"
                    else -> "Unknown"
                }
            }.also {
                layerTags.addView(it.root)
            }

            val btnFuYue = holder.getView<BLTextView>(R.id.btnFuYue)
            // Orders already joined show a disabled button, and the click handler also returns
            // early for them.
            if (item.isInvite) {
                btnFuYue.isSelected = false
                btnFuYue.isEnabled = false
                btnFuYue.text = "已报名"
            } else {
                btnFuYue.isEnabled = true
                btnFuYue.isSelected = true
                btnFuYue.text = "赴约"
            }
            btnFuYue.setOnClickListener {
                if (item.isInvite) return@setOnClickListener
                if (!UserCache.isLogin) {
                    CommonAlertDialog(requireActivity()).setTitle("登录提醒")
                        .setMessage("您需要先登录才可操作")
                        .setConfirmText("去登录")
                        .setActionListener { confirmed ->
                            if (confirmed) {
                                loginOut()
                            }
                        }.show(requireView())
                    return@setOnClickListener
                }
                CheckDisabledCallback.checkUserDisabled {
                    // The fetched user info, this card's entity and the order row are handed to
                    // convertUserInfo.
                    mMinePresenter.getUserInfo { data ->
                        mExplorePresenter.convertUserInfo(
                            data,
                            exploreEntity,
                            item
                        )
                    }
                }

            }
            try {
                // Cards are 330 dp wide, or 341 dp when the list holds exactly one order; at
                // density 3 that is 990 px or 1023 px.
                val px = if (userOrderAdapter.data.size != 1) 330f else 341f
                val width = (px * holder.itemView.context.resources.displayMetrics.density).toInt()
                val layoutParams = holder.itemView.layoutParams
                layoutParams.width = width
                holder.itemView.layoutParams = layoutParams
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

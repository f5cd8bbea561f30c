/*
 * Builds and submits a dinner invitation to another user: restaurant, date, time, who pays, and
 * the reservation name, phone and title. The restaurant arrives as JSON, either in the launch
 * extras or in a local broadcast handled by the receiver. The date list comes from that
 * restaurant's shopTimeList, and the time list comes from the chosen date. Choosing a restaurant
 * clears the date and time, and choosing a different date clears the time. Publishing checks the
 * form, copies the choices into orderParams, opens DinnerPaymentDialog, and then calls joinOrder
 * with callbacks for success, a failure list and a money value.
 */
package com.welratec.app.pages.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton

import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.welratec.app.R
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.AppointmentDialog
import com.welratec.app.base.dialog.CommonAlertTipDialog
import com.welratec.app.base.dialog.DinnerPaymentDialog
import com.welratec.app.base.dialog.InviteSuccessDialog
import com.welratec.app.base.dialog.MealRechargeConfirmDialog
import com.welratec.app.base.dialog.SelectDateDialog
import com.welratec.app.base.dialog.SelectTimeDialog
import com.welratec.app.configs.MMKVKey
import com.welratec.app.databinding.ActivityInvitationBinding
import com.welratec.app.pages.ServiceActivity
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.repository.dict.AgreementTypeEnums
import com.welratec.app.repository.model.CreateDinnerOrderParams
import com.welratec.app.repository.model.Empty
import com.welratec.app.repository.model.OrderFailResult
import com.welratec.app.repository.model.Restaurant
import com.welratec.app.repository.model.RestaurantDate
import com.welratec.app.repository.model.RestaurantTime
import com.welratec.app.repository.presenter.CommonPresenter
import com.welratec.app.repository.presenter.InvitationPresenter
import com.welratec.app.utils.IMSendUtil
import com.welratec.app.utils.InvitationDateHelper
import com.welratec.app.utils.MMKVUtils
import com.welratec.app.utils.PathBuilder
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.click
import com.welratec.app.utils.logger
import com.welratec.common.data.OrderMessageInfo
import com.google.gson.reflect.TypeToken

import java.lang.ref.WeakReference

import top.garvovio.http.delayUI
import top.garvovio.ui.BasicActivityCompat

/**
 * 发布邀约页面
 *
 */
class InvitationActivity : BaseActivity<ActivityInvitationBinding>() {

    /**
     * Each presenter is built lazily on first use. ViewModelProvider(this) returns the instance
     * held in this activity's ViewModelStore, and setView gives it only a WeakReference to the
     * activity.
     */
    private val invitationPresenter by lazy {
        val presenter = ViewModelProvider(this).get(InvitationPresenter::class.java)
        presenter.setView(WeakReference<BasicActivityCompat>(this))
        presenter
    }
    private val commonPresenter by lazy {
        val presenter = ViewModelProvider(this).get(CommonPresenter::class.java)
        presenter.setView(WeakReference<BasicActivityCompat>(this))
        presenter
    }

    /** 最终要上传的订单信息 */
    val orderParams: CreateDinnerOrderParams = CreateDinnerOrderParams()

    /**
     * Set only by initRestaurant. Its shopTimeList feeds the date dialog, the time dialog reads
     * it, and goPublish quietly stops while it is null.
     */
    private var restaurantBean: Restaurant? = null
    /**
     * Last date picked in SelectDateDialog. Cleared when the restaurant item is tapped, and
     * compared by standardDate to decide whether the time must be reset.
     */
    private var selectDateItem: RestaurantDate? = null
    /**
     * Last time picked. It is passed back into SelectTimeDialog as the current choice, and it is
     * cleared whenever the restaurant is re-picked or the date changes.
     */
    private var selectTimeItem: RestaurantTime? = null

    /**
     * Epoch millis of the chosen date plus time, set in showTimeDialog. It is 0 before any pick
     * and -1 after a date change until a new time is chosen. DinnerPaymentDialog and
     * AppointmentDialog receive it.
     */
    var inviteTimestamp: Long = 0L
    /**
     * Only the value "H5" changes the success path: the activity sends a close broadcast and
     * finishes instead of sending an IM message.
     */
    var source: String? = ""
    /**
     * The receiver accepts only the "web.activity-invitation" action, the same action as the
     * filter in registerBroadcast. The restaurantData extra is applied inside delayUI rather than
     * directly in onReceive.
     */
    private val receiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null && intent.action == "web.activity-invitation") {
                    delayUI {
                        val restaurantData = intent.getStringExtra("restaurantData")
                        initRestaurant(restaurantData)
                    }
                }
            }
        }
    }

    /**
     * Registered on the application context's LocalBroadcastManager. unregisterBroadcast in
     * onDestroy must remove the same receiver instance, which the lazy property keeps.
     */
    private fun registerBroadcast() {
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(receiver, IntentFilter("web.activity-invitation"))
    }

    private fun unregisterBroadcast() {
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(receiver)
    }

    override fun createContentView() = ActivityInvitationBinding.inflate(layoutInflater)

    /**
     * The receiver is registered before the extras are read, so a restaurant sent later by
     * broadcast replaces the one from the intent.
     */
    override fun initData() {
        registerBroadcast()
        val id = intent.getIntExtra("id", -1)
        source = intent.getStringExtra("source")
        val restaurantData = intent.getStringExtra("restaurantData")
        val oderType = intent.getStringExtra("orderType")
        if (restaurantData != null) {
            initRestaurant(restaurantData)
        }

        // 外部指定了付款方式
        if (!oderType.isNullOrEmpty()) {
            // isMessageOrder is set to "1" only when an orderType extra is present. Values other
            // than "AA" or "ON_YOU" check On Me.
            orderParams.isMessageOrder = "1"
            when (oderType) {
                "AA" -> binding.radioAA.isChecked = true
                "ON_YOU" -> binding.radioOnYou.isChecked = true
                else -> binding.radioOnMe.isChecked = true
            }
        }

        // The "id" extra defaults to -1 when it is absent, and that value becomes the invited user
        // id.
        orderParams.inviteUserId = id
        initLicenseText()
        getUserInfo()
        // The payment dialog reads its warning lines from this cache.
        commonPresenter.getOrderAndWarnInfo(Empty()) { MMKVUtils.putString(MMKVKey.PAYMENT_INFO, GsonUtils.toJson(it)) }

        // The exposure point is recorded only for a logged-in user with a non-empty userId. The id
        // goes as text, so a missing extra sends "-1".
        if (UserCache.isLogin && UserCache.userId.isNotEmpty()) {
            commonPresenter.createBehaviorsPoint(
                "EXPOSURE", "HOMEPAGE_GREET_EDIT", id.toString()
            )
        }
    }

    override fun initListeners() {
        // Available dates depend on the restaurant, so a stale date and time are reset before the
        // picker page opens. When location is null, empty strings are used for the city and
        // coordinates in the query.
        binding.itemRestaurant.setOnItemClickListener {
            if (selectDateItem != null) {
                selectDateItem = null
                binding.itemDate.reset()
            }
            if (selectTimeItem != null) {
                selectTimeItem = null
                binding.itemTime.reset()
            }
            val path = PathBuilder()
                .path("restaurant")
                .query("select", "1")
                .query("isApp", "APP")
                .query("cityName", UserCache.location?.city.orEmpty())
                .query("lat", UserCache.location?.latitude.orEmpty())
                .query("lon", UserCache.location?.longitude.orEmpty())
                .build()
            WebViewActivity.launch(this, path)
        }
        binding.itemDate.setOnItemClickListener {
            showDateDialog()
        }
        binding.itemTime.setOnItemClickListener {
            showTimeDialog()
        }

        // The checks run in form order, and the first empty field shows its toast and stops.
        // goPublish runs only when all five fields are filled.
        binding.buttonPublish.click {
            if (binding.itemRestaurant.value.isNullOrEmpty()) {
                ToastUtils.showShort("请选择餐厅")
                return@click
            }
            if (binding.itemDate.value.isNullOrEmpty()) {
                ToastUtils.showShort("请选择日期")
                return@click
            }
            if (binding.itemTime.value.isNullOrEmpty()) {
                ToastUtils.showShort("请选择时间")
                return@click
            }
            if (binding.etName.text.isNullOrEmpty()) {
                ToastUtils.showShort("请填写姓名")
                return@click
            }
            if (binding.etPhone.text.isNullOrEmpty()) {
                ToastUtils.showShort("请填写电话")
                return@click
            }
            goPublish()
        }

        // The tip is shown for On You and AA and hidden for On Me. Setting isChecked in initData
        // also fires this listener.
        binding.radioGroupPayer.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radioOnMe -> {
                    binding.tvTip.visibility = View.GONE
                }
                R.id.radioOnYou -> {
                    binding.tvTip.visibility = View.VISIBLE
                }
                R.id.radioAA -> {
                    binding.tvTip.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Null or empty JSON is ignored. If Gson parses the text to null, restaurantBean becomes null
     * while the shown name and orderParams keep their earlier values.
     */
    fun initRestaurant(restaurantData: String?) {
        if (restaurantData.isNullOrEmpty()) {
            return
        }
        val restaurant = GsonUtils.fromJson<Restaurant>(
            restaurantData, object : TypeToken<Restaurant>() {}.type
        )
        restaurantBean = restaurant
        restaurant?.let {
            binding.itemRestaurant.value = restaurant.name
            orderParams.shopId = restaurant.id
            orderParams.shopName = restaurant.name
        }
    }

    private fun goPublish() {
        // The payer type is matched on the checked button's label: "On Me" gives ON_ME, "On You"
        // gives ON_YOU, and any other label gives AA. With nothing checked (-1), payerType keeps
        // its previous value.
        var radioButtonId = binding.radioGroupPayer.checkedRadioButtonId
        if (radioButtonId != -1) {
            val radioButton = findViewById<RadioButton>(radioButtonId)
            val s = radioButton.getText().toString()
            if (TextUtils.equals(s, "On Me")) {
                orderParams.payerType = "ON_ME"
            } else if (TextUtils.equals(s, "On You")) {
                orderParams.payerType = "ON_YOU"
            } else {
                orderParams.payerType = "AA"
            }
        }
        val date = binding.itemDate.value
        val time = binding.itemTime.value
        // itemDate holds standardDate and itemTime holds the picked time. A date with time 18:30
        // gives "<date> 18:30:00".
        orderParams.inviteTime = "$date $time:00"
        orderParams.date = date.orEmpty()
        orderParams.time = time.orEmpty()
        // The title is also matched on the label: "先生" gives MALE, and any other checked label
        // gives FEMALE.
        radioButtonId = binding.radioGroupSex.checkedRadioButtonId
        if (radioButtonId != -1) {
            val radioButton = findViewById<RadioButton>(radioButtonId)
            val s = radioButton.getText().toString()
            if (TextUtils.equals(s, "先生")) {
                orderParams.reserveSex = "MALE"
            } else {
                orderParams.reserveSex = "FEMALE"
            }
        }

        orderParams.reserveName = binding.etName.text.toString()
        orderParams.reservePhone = binding.etPhone.text.toString()

        // All checks have passed by this point, yet publishing stops with no message if no
        // restaurant object was parsed.
        restaurantBean ?: return
        // The dialog's action starts joinOrder. Its first callback receives the order id, its
        // second receives a JSON list of OrderFailResult, and its third receives a money string
        // for the recharge flow.
        DinnerPaymentDialog(this, restaurantBean!!, orderParams, inviteTimestamp).setActionListener {
            invitationPresenter.joinOrder(orderParams, {
                // The close broadcast and finish happen only after the success dialog's own
                // action. updateState runs right after the dialog is shown, whatever the user does
                // in it.
                InviteSuccessDialog(this, {
                    if (source == "H5") {
                        try {
                            val intent = Intent("web.activity-invitation-close")
                            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                        } catch (e: Exception) {
                            logger.wtf("关闭H5失败: ${e.message}")
                        }
                        finish()
                    } else {
                        if (it != null) {
                            getInviteByOrderId(it, orderParams.inviteUserId.toString())
                        } else {
                            ToastUtils.showShort("订单id为空,数据异常")
                        }
                    }
                }).showPopupWindow()
                updateState()
            }, {
                // An empty payload does nothing. Only the first OrderFailResult in the list is
                // shown.
                if (it.isNullOrEmpty()) return@joinOrder
                val list = GsonUtils.fromJson<List<OrderFailResult>>(
                    it, object : TypeToken<List<OrderFailResult>>() {}.type
                )
                list?.firstOrNull()?.let {
                    AppointmentDialog(this, it, inviteTimestamp).showPopupWindow()
                }
            }, { money ->
                CommonAlertTipDialog(this).setTitle("饭票不足,前去购买").setIvTip(R.mipmap.icon_tip)
                    .setConfirmText("去购买").setActionListener {
                        if (it) {
                            // money becomes null when it is not an integer string. The amount
                            // chosen in the recharge dialog goes to showPayDialog both as is and
                            // times 100, so 5 becomes 500.
                            MealRechargeConfirmDialog(this, money?.toIntOrNull()).apply {
                                setActionListener {
                                    showPayDialog(it, it * 100)
                                }
                                show(window.decorView)
                            }
                        }
                    }.show(window.decorView)
            })
        }.showPopupWindow()

    }

    /**
     * The fetched invite is serialized into shopJson, and the whole OrderMessageInfo is serialized
     * again before it is sent as an IM message to targetUserId.
     */
    fun getInviteByOrderId(orderId: String, targetUserId: String) {
        invitationPresenter.getInviteByOrderId(orderId, {
            val orderMessageInfo = OrderMessageInfo()
            orderMessageInfo.shopJson = GsonUtils.toJson(it)
            val gson = GsonUtils.toJson(orderMessageInfo)
            IMSendUtil.sendMessage(this, gson, targetUserId)
        })
    }

    /**
     * Broadcasts the invited user's id on "native.fragment-ExploreUserCard" after a successful
     * order. A failure to send is only logged.
     */
    fun updateState() {
        try {
            val intent = Intent("native.fragment-ExploreUserCard")
            intent.putExtra("id", orderParams.inviteUserId)
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        } catch (e: Exception) {
            logger.wtf("选择餐厅失败: ${e.message}")
        }
    }

    /**
     * Prefills the contact fields from the user profile. Any sex other than "MALE", null included,
     * selects the woman button.
     */
    private fun getUserInfo() {
        invitationPresenter.getUserInfo {
            it ?: return@getUserInfo
            binding.etPhone.setText(it.mobile.orEmpty())
            binding.etName.setText(it.nickname.orEmpty())
            if (it.sex == "MALE") {
                binding.radioMan.isChecked = true
                binding.radioWoman.isChecked = false
            } else {
                binding.radioWoman.isChecked = true
                binding.radioMan.isChecked = false
            }
        }
    }

    /**
     * The clickable range runs from the last 《 through the last 》. The +1 is needed because
     * setSpan's end index is exclusive, so the closing bracket is included.
     */
    private fun initLicenseText() {
        val psuWordServiceLabel = "发布邀约需支付饭票，了解更多请查看《发布邀约须知》"
        val licenseSpan = SpannableString(psuWordServiceLabel)
        val startIndex = psuWordServiceLabel.lastIndexOf("《")
        val endIndex = psuWordServiceLabel.lastIndexOf("》") + 1
        licenseSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ServiceActivity.launch(this@InvitationActivity, AgreementTypeEnums.PUBLISH_INVITATION_NOTICE)
            }

            // Draws the link in a fixed blue with no underline. The super call keeps the rest of
            // the default link styling.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#1F74D6")
                ds.isUnderlineText = false
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvLicense.text = licenseSpan
        // Without LinkMovementMethod, the ClickableSpan would never receive taps.
        binding.tvLicense.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 顯示日期選擇对话框
     */
    private fun showDateDialog() {
        // A restaurant must be chosen first, and its shopTimeList must be present to build the
        // weekday map.
        if (binding.itemRestaurant.value.isNullOrEmpty()) {
            ToastUtils.showShort("请选择餐厅")
            return
        }
        val operatingList = restaurantBean?.shopTimeList
        if (operatingList == null) {
            ToastUtils.showShort("餐厅营业信息不可用")
            return
        }

        // 1. 处理餐厅营业日映射
        val operatingDaysMap = InvitationDateHelper.disposeDay(operatingList)

        val displayDates = mutableListOf<RestaurantDate>()

        // 2. 循环生成有效日期
        for (i in 0 until MAX_SEARCH_DAYS) {
            // Steps forward in fixed 24-hour amounts from the current moment, not from midnight.
            // For example, i = 2 gives now + 172800000 ms.
            val targetMillis = TimeUtils.getNowMills() + (i * ONE_DAY_MILLIS)
            val isoDateStr = TimeUtils.millis2String(targetMillis, "yyyy-MM-dd")
            val displayDateStr = TimeUtils.millis2String(targetMillis, "MM月dd日")
            val englishWeekName = TimeUtils.getUSWeek(targetMillis).lowercase()

            // 3. 检查餐厅是否营业
            if (operatingDaysMap[englishWeekName] != 1) {
                // A weekday is kept only when the map holds 1 for its lowercase English name. A
                // missing key is null, which is not 1, so that day is skipped.
                continue
            }

            // 4. 生成友好的显示标签
            val dayLabel = when (i) {
                // Labels follow the offset from today, not the position in the list. If today is
                // closed, the first entry is still labelled 明天.
                0 -> "今天"
                1 -> "明天"
                else -> InvitationDateHelper.disposeWeek(TimeUtils.getChineseWeek(targetMillis))
            }

            displayDates.add(RestaurantDate(displayDateStr, isoDateStr, dayLabel, englishWeekName))

            // Stops once seven open days are found, and at most 50 offsets are scanned. A
            // restaurant open only on Mondays still reaches seven Mondays within 50 days.
            if (displayDates.size == TARGET_BUSINESS_DAYS) {
                break
            }
        }

        // The list is empty when no weekday in the map equals 1.
        if (displayDates.isEmpty()) {
            ToastUtils.showShort("该餐厅近期未营业")
            return
        }

        SelectDateDialog(this, displayDates).setActionListener {
            // 申请用isoDate
            binding.itemDate.value = it.standardDate
            // Picking the same date again keeps the chosen time. A different date clears the time
            // and sets inviteTimestamp to -1 until a new time is picked.
            if (it.standardDate != selectDateItem?.standardDate) {
                selectTimeItem = null
                binding.itemTime.reset()
                inviteTimestamp = -1L
            }
            selectDateItem = it
        }.showPopupWindow()


    }

    /**
     * 顯示时间選擇对话框
     */
    private fun showTimeDialog() {

        if (binding.itemDate.value.isNullOrEmpty()) {
            ToastUtils.showShort("请选择日期")
            return
        }
        // Local copies are captured by the dialog callback, so the timestamp is built from the
        // date that was current when the dialog opened.
        val confirmedSelectedDateDate = selectDateItem
        if (confirmedSelectedDateDate == null) {
            ToastUtils.showShort("日期信息无效")
            return
        }
        val currentRestaurant = restaurantBean
        if (currentRestaurant == null) {
            ToastUtils.showShort("餐厅信息不可用")
            return
        }
        // The choices come from the helper, which is given the chosen standardDate and the
        // restaurant. Each string is wrapped as a RestaurantTime.
        val availableTimes = InvitationDateHelper.generateEatingTimeList(
            confirmedSelectedDateDate.standardDate, currentRestaurant
        ).map { RestaurantTime(it) }
        SelectTimeDialog(this, availableTimes, selectTimeItem).setActionListener {
            binding.itemTime.value = it.availableTime
            selectTimeItem = it
            // For example, a time of 18:30 builds "<standardDate> 18:30:00", which is then parsed
            // with the matching yyyy-MM-dd HH:mm:ss pattern.
            val dateTimeString = "${confirmedSelectedDateDate.standardDate} ${it.availableTime}:00"
            val timestamp = TimeUtils.string2Millis(dateTimeString, "yyyy-MM-dd HH:mm:ss")
            inviteTimestamp = timestamp
        }.showPopupWindow()
    }

    /**
     * Removes the receiver registered in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterBroadcast()
    }

    /**
     * The window resizes when the keyboard opens, so the name and phone fields stay reachable.
     */
    override fun getSoftInputMode(): Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    override fun isTranslucent(): Boolean = false

    companion object {
        // 定义最大搜索天数，防止循环过多
        private const val MAX_SEARCH_DAYS = 50

        // 定义我们试图找到的营业天数
        private const val TARGET_BUSINESS_DAYS = 7

        // 24小时的毫秒数
        private const val ONE_DAY_MILLIS = 1000 * 60 * 60 * 24L

        /**
         * Opens the screen without a restaurant or payer type, so the user picks both. source
         * controls what happens after a successful order.
         */
        fun launch(ctx: Context, toUserId: Int, source: String) {
            val intent = Intent(ctx, InvitationActivity::class.java)
            intent.putExtra("id", toUserId)
            intent.putExtra("source", source)
            ctx.startActivity(intent)
        }

        /**
         * Prefills the restaurant and the payer type, and marks the order with isMessageOrder "1".
         * No source is passed, so success sends the IM message instead of finishing.
         */
        fun launch(ctx: Context, json: String, toUserId: Int, orderType: String) {
            val intent = Intent(ctx, InvitationActivity::class.java)
            intent.putExtra("restaurantData", json)
            intent.putExtra("id", toUserId)
            intent.putExtra("orderType", orderType)
            ctx.startActivity(intent)
        }
    }


}

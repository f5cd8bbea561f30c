/*
 * Drives the home screen. It chooses between a sex-selection reminder child fragment and a tabbed
 * pager, then resolves the user's location and pushes it into the first page. Location moves from
 * the permission checks (getLocationPermission) to the GPS-service dialog (showGpsDialog) to live
 * fixes (checkLocationAndLoadData), and each failure path ends in refreshLocation, which reads the
 * cached location or falls back to a default city. The first usable fix is cached in UserCache and
 * broadcast locally, and the fragment's own receiver hears that broadcast and calls
 * refreshLocation. initHomeViewPager must run before refreshLocation, which reads page 0 from
 * mAdapter; onDestroyView clears isViewPagerReady so the setup runs again for a new view.
 */
package com.welratec.app.pages.home

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.welratec.app.R
import com.welratec.app.base.BaseFragment
import com.welratec.app.base.dialog.CityDiffDialog
import com.welratec.app.base.dialog.CommonAlertDialog
import com.welratec.app.configs.MMKVKey
import com.welratec.app.databinding.FragmentHomeBinding
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.repository.params.ExploreParams
import com.welratec.app.repository.presenter.CommonPresenter
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.AppDeviceUtils
import com.welratec.app.utils.CityUtils
import com.welratec.app.utils.LocationPermissionUtils
import com.welratec.app.utils.MMKVUtils
import com.welratec.app.utils.PathBuilder
import com.welratec.app.utils.PermissionDescription
import com.welratec.app.utils.PermissionInterceptor
import com.welratec.app.utils.RegisterUtils
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.WebUtils
import com.welratec.app.utils.click
import com.welratec.app.utils.logger
import com.welratec.common.AppConst
import com.welratec.common.data.LocationData
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.garvovio.http.delayUI

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Assigned in initHomeViewPager; refreshLocation and the filter result both read page 0 from
     * it, so they rely on that setup having run first.
     */
    private lateinit var mAdapter: MyPagerAdapter

    /**
     * Kept so showRemindFragment reuses one instance and both switchToHomeViewPager overloads can
     * remove it from remindContainer.
     */
    private var remindFragment: RemindFragment? = null

    /**
     * Scoped to this fragment's ViewModelStore and given only a weak reference back to the
     * fragment as its view.
     */
    private val userPresenter by lazy {
        val ret: UserPresenter = ViewModelProvider(this).get(UserPresenter::class.java)
        ret.setView(WeakReference(this))
        ret
    }

    private val commonPresenter by lazy {
        ViewModelProvider(this).get(CommonPresenter::class.java).apply { setView(WeakReference(this@HomeFragment)) }
    }

    /**
     * True until the first usable fix is cached. Later fixes compare cities instead of saving
     * directly, and the 5 s timeout falls back only while this is still true.
     */
    private var isFirstLocation = true
    /**
     * Stops initHomeViewPager from repeating its one-time setup for the same view; reset in
     * onDestroyView.
     */
    private var isViewPagerReady = false

    override fun createContentView(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    /**
     * Starts periodic location updates when either fine or coarse permission is granted. Without
     * permission, or when the request is refused, it shows the cached or default location through
     * refreshLocation.
     */
    fun checkLocationAndLoadData() {
        // 检查权限
        val ret = PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                ||  PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        logger.wtf("__定位权限: $ret")
        if (ret) {
            val request = TencentLocationRequest.create()
            request.interval = 600000 // 10分钟定位一次
            request.requestLevel = 3
            request.setAllowGPS(true) //设置是否允许GPS定位
            request.isIndoorLocationMode = true
            request.locMode = 10
            request.setGpsFirst(true)
            request.gpsFirstTimeOut = 2000
            request.firstLocationNeedAddress = true
            request.locFirstTimeOut = 3L


            // The listener is bound to the main looper, so its callbacks may touch views directly;
            // the returned code is checked below.
            val result =  mLocationManager.requestLocationUpdates(request,
                object : TencentLocationListener {
                    override fun onLocationChanged(
                        location: TencentLocation?,
                        error: Int,
                        reason: String?
                    ) {
                        logger.wtf("__定位信息: $location , 状态: $error , 错误信息: $reason")
                        if (error == TencentLocation.ERROR_OK) {
                            //定位成功
                            if (location != null) {
                                // Strips suffixes so the name compares with the label text, e.g.
                                // "深圳市" becomes "深圳" and "香港特别行政区" becomes "香港"; a missing city
                                // becomes empty.
                                val city = location.city?.replace("市","")?.replace("特别行政区","") ?: ""
                                // A fix with an empty city or a zero latitude or longitude is
                                // treated like a failed fix and falls back to refreshLocation.
                                if (city.isNotEmpty() && location.latitude != 0.0 && location.longitude != 0.0){
                                    //每次定位发起上传
                                    userPresenter.createPoint("HOMEPAGE")

                                    // Updates can arrive after the fragment is detached; without
                                    // this check, requireContext and binding below would be used
                                    // on a fragment that no longer has them.
                                    if (isAdded && activity != null){
                                        logger.wtf("__定位次数: $isFirstLocation")
                                        if (isFirstLocation) {
                                            //首次时判断直接进行请求数据
                                            UserCache.saveLocation(LocationData(
                                                latitude = location.latitude.toString(),
                                                longitude = location.longitude.toString(),
                                                city = city))
                                            isFirstLocation = false

                                            //发送广播
                                            val localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager
                                                .getInstance(requireContext().applicationContext)
                                            // The fragment's own receiver listens for this action,
                                            // so this broadcast also reaches refreshLocation.
                                            // Because no "source" extra is set, that call runs
                                            // with isWeb false.
                                            val intent = Intent("web.activity-map")
                                            intent.putExtra("data", if (UserCache.getLocation() != null) GsonUtils.toJson(
                                                UserCache.getLocation()!!
                                            ) else null)
                                            localBroadcastManager.sendBroadcast(intent)

                                        }else{
                                            //判断切换城市提示
                                            if (city != binding.tvLocationName.text){

                                                showCityDiff(binding.tvLocationName.text.toString(),city)

                                            }else{
                                                // Same city: only the cached coordinates are
                                                // refreshed; the label is left as it is.
                                                UserCache.saveLocation(
                                                    LocationData(
                                                        latitude = location.latitude.toString(),
                                                        longitude = location.longitude.toString(),
                                                        city = city
                                                    ))
                                            }
                                        }
                                    }
                                }else{
                                    // Each failure branch here and below ends in refreshLocation,
                                    // so the explore page still receives a cached or default
                                    // location.
                                    refreshLocation()
                                }
                            }else{
                                refreshLocation()
                            }
                        }else{
                            refreshLocation()
                        }
                    }

                    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
                        logger.wtf("__定位状态: $name , 状态: $status , 错误信息: $desc")
                    }


                }
                , Looper.getMainLooper()
            )
            logger.wtf("__定位结果: $result")

            // A non-zero code means the update request itself was refused, so the fallback is
            // shown at once instead of waiting for a callback.
            if (result != 0){ //定位结果
                refreshLocation()
            }

            //检测 5s 时间，还不显示，则看成定位失败
            viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                // The coroutine runs in the view's lifecycle scope when a view exists, so it is
                // cancelled together with the view.
                delay(5000) // 延迟5秒执行
                // The 5 s check is tied to the view; binding must not be touched once the
                // fragment is detached.
                if (!isAdded) return@launch
                // Falls back only if the label still shows the "获取定位" text and no fix has been
                // cached; any earlier fallback or fix will have changed one of them.
                if (binding.tvLocationName.text == "获取定位" && isFirstLocation){
                    logger.wtf("__定位超时，强制降级: $result")
                    refreshLocation()
                }
            }
        }else{
            //未判断到权限
            refreshLocation()
        }

    }

    //判断权限
    fun getLocationPermission(){
        //显示定位权限
        val type = LocationPermissionUtils.checkLocationPermission(requireActivity())
        // In-memory flag set once the runtime prompt has been issued in this process, so the
        // prompt is not shown a second time.
        val permissionDialog = CacheMemoryStaticUtils.get("location_permission_dialog", false)
        logger.wtf("getLocationPermission type=$type----permissionDialog=$permissionDialog")
        // Type 1 leads to the GPS-service dialog and type 2 straight to the fallback. Any other
        // value leads to the runtime request, unless that request was already made in this
        // process.
        when(type){
            1 ->{ //定位服务没打开
                showGpsDialog()
            }
            2 ->{ // 使用缓存或默认位置
                refreshLocation()
            }
            else ->{
                if (permissionDialog){
                    // 显示定位
                    refreshLocation()
                }else{
                    // The flags below are written as soon as this block issues the request, not
                    // when the user answers it.
                    delayUI(350){
                        XXPermissions.with(requireContext())
                            .permission(PermissionLists.getAccessCoarseLocationPermission())
                            .permission(PermissionLists.getAccessFineLocationPermission())
                            .interceptor(PermissionInterceptor())
                            .description(PermissionDescription())
                            .request { granted, denied ->
                                if (denied.isNotEmpty()){
                                    // Any denied permission falls back to the cached or default
                                    // location. Only when nothing is denied does the flow go on to
                                    // check the GPS service.
                                    refreshLocation()
                                }else{
                                    showGpsDialog()
                                }
                            }
                        // Also persisted under LOCATION_PERMISSION_REQUESTED, which outlives the
                        // in-memory flag.
                        CacheMemoryStaticUtils.put("location_permission_dialog", true)
                        MMKVUtils.putBoolean(MMKVKey.LOCATION_PERMISSION_REQUESTED, true)
                    }
                }
            }
        }
    }

    //开启GPS
    fun showGpsDialog(){
        // When the service is already on, updates start directly and no dialog is shown.
        if (AppDeviceUtils.isGpsEnabled(requireContext())){
            checkLocationAndLoadData()
        }else {
            delayUI(350){
                val dialog = CommonAlertDialog(requireActivity())
                    .setTitle("定位服务未开启")
                    .setMessage("请开启定位服务以获取周边用户信息")
                    .setConfirmText("立即开启")
                    .setActionListener {
                        if (it) {
                            //前往设置界面
                            lateinit var gpsLauncher: ActivityResultLauncher<Intent>
                            // Registered on the activity's registry at click time; lateinit lets
                            // the callback refer to the launcher it is assigned to.
                            gpsLauncher = requireActivity().activityResultRegistry.register(
                                "gpsSwitch",
                                ActivityResultContracts.StartActivityForResult()
                            ) {
                                // Each launcher unregisters inside its own callback, so one
                                // registration serves one launch.
                                gpsLauncher.unregister()
                                //判断是否开启
                                if (AppDeviceUtils.isGpsEnabled(requireContext())) {
                                    // The result code is ignored; the GPS state is read again
                                    // after returning from settings.
                                    checkLocationAndLoadData()
                                } else {
                                    refreshLocation()
                                }
                            }
                            // The dialog's cancel branch below takes the fallback, so every answer
                            // leads either to live updates or to refreshLocation.
                            gpsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }else{
                            refreshLocation()
                        }
                    }

                dialog.show(requireView())
            }
        }
    }

    //判断是否切换城市
    fun showCityDiff(currentCity: String,gpsCity: String){
        //判断是否显示过
        if (!CacheMemoryStaticUtils.get("city_diff_reminder_dialog_has_show", false) ) {
            // Shown at most once per process because the flag below lives in the in-memory cache;
            // later city mismatches are then ignored. Switching clears the web view caches before
            // opening the location page.
            CityDiffDialog(requireContext(), currentCity, gpsCity)
                .setOnSwitchListener {
                    WebUtils.clearAllWebViewCache(requireContext())
                    //切换
                    goWebLocation()
                }.showPopupWindow()
            // Set right after the popup is built, whether or not the user switches.
            CacheMemoryStaticUtils.put("city_diff_reminder_dialog_has_show", true)
        }
    }

    // 视图销毁时释放定位、广播和子 Fragment
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterBroadcast()
        // The receiver and location updates are released here so their callbacks stop reaching
        // this view.
        mLocationManager.removeUpdates(null)
        binding?.viewPager?.adapter = null
        // Resetting lets initHomeViewPager run its full setup again when the view is recreated.
        isViewPagerReady = false

        // 清理 Fragment状态
        val fragments: List<Fragment> = childFragmentManager.fragments
        logger.wtf("Home onDestroy: ${fragments.size}")
        // Every child fragment, including pager pages and the reminder, is removed in one
        // transaction. commitNowAllowingStateLoss completes it before this method returns, even
        // after state has been saved.
        val transaction = childFragmentManager.beginTransaction()
        fragments.forEach { fragment ->
            transaction.remove(fragment)
        }
        transaction.commitNowAllowingStateLoss()
        super.onDestroyView()
    }

    /**
     * The array index doubles as the pager position; index 0 is the explore tab, which other code
     * casts to ExploreFragment.
     */
    private val mTitles: Array<TabItem> by lazy {
        arrayOf(
            TabItem("探索",true,binding.llExplore,binding.pointExplore,binding.tvExplore),
            TabItem("活动", false,binding.llActivity,binding.pointActivity, binding.tvActivity),
            TabItem("拍卖", false,binding.llPaimai,binding.pointPaimai,binding.tvPaimai,false),
        )
    }

    /**=== 监听区 =================================*/
    override fun initListeners() {
        //顶部 statusBar 的处理
        val decorView: View = requireActivity().window.decorView
        // Spacer height is the top system inset, or 40 dp when the inset is missing or 0, e.g. 120
        // px at density 3.
        var topY: Int = AppDeviceUtils.getSystemInset(decorView)?.top?:0
        if (topY == 0) { topY = SizeUtils.dp2px(40F)}
        val params: ViewGroup.LayoutParams = binding.vv.layoutParams
        params.height = topY
        binding.vv.layoutParams = params

        super.initListeners()
        binding.viewPager.offscreenPageLimit = 1
        // Users who have not yet chosen a sex see the reminder first, with the title bar hidden.
        // The pager is built later through switchToHomeViewPager.
        if (shouldShowRemindFirst()) {
            binding.clTitle.visibility = View.GONE
            showRemindFragment("newUser")
        } else {
            initHomeViewPager()
        }
    }

    fun switchToHomeViewPager(sexStr: String) {
        // Set before initHomeViewPager so that refreshLocation passes the chosen value to the
        // explore page.
        sex = sexStr
        remindFragment?.let { fragment ->
            childFragmentManager.beginTransaction()
                .remove(fragment)
                .commitNowAllowingStateLoss()
        }
        remindFragment = null
        binding.remindContainer.visibility = View.GONE
        initHomeViewPager()
        // 记录该用户已完成性别选择
        RegisterUtils.saveSexSelect(UserCache.getUserId(), true)
    }

    /**
     * Only an explicit true builds the pager; null and false just remove the reminder.
     */
    fun switchToHomeViewPager(needInit: Boolean? = false) {
        remindFragment?.let { fragment ->
            childFragmentManager.beginTransaction()
                .remove(fragment)
                .commitNowAllowingStateLoss()
        }
        remindFragment = null
        binding.remindContainer.visibility = View.GONE
        if (needInit == true) {
            initHomeViewPager()
        }
    }

    private fun shouldShowRemindFirst(): Boolean {
        return !RegisterUtils.getSexSelect(UserCache.getUserId())
    }

    /**
     * Passed to ExploreFragment.updateLocation; it stays empty unless the String overload of
     * switchToHomeViewPager set it.
     */
    private var sex = ""

    private fun initHomeViewPager(){
        binding.clTitle.visibility = View.VISIBLE
        // The title bar is shown on every call, but the listeners, adapter and location startup
        // run once per view.
        if (isViewPagerReady) {
            return
        }
        // Registered before location starts, so the first-fix broadcast sent from
        // checkLocationAndLoadData is received.
        registerBroadcast()
        binding.llTitle.click {
            TrackInstrument.trackViewOnClick(javaClass, it)
            goWebLocation()
        }

        //筛选条件
        binding.ivShaiXuan.click {
            TrackInstrument.trackViewOnClick(javaClass, it)
            lateinit var launcher: ActivityResultLauncher<Intent>
            launcher = requireActivity().activityResultRegistry.register(
                "userFilterParams",
                ActivityResultContracts.StartActivityForResult()
            ) {
                launcher.unregister()
                if (it.resultCode == Activity.RESULT_OK) {
                    val json = it.data?.getStringExtra("data")
                    // The filter page returns ExploreParams as JSON under "data", and the result
                    // goes to page 0, which is cast to ExploreFragment.
                    val params = GsonUtils.fromJson(json?:"", ExploreParams::class.java)
                    logger.wtf("__用户筛选参数: $params")
                    val mExploreFragment: ExploreFragment = mAdapter.getFragment(0) as ExploreFragment
                    mExploreFragment.updateParams(params)
                }
            }
            val intent = Intent(requireActivity(), WebViewActivity::class.java)
            intent.putExtra("TAG_URL", PathBuilder().path(AppConst.SX).build())
            launcher.launch(intent)
        }
        mAdapter = MyPagerAdapter(this@HomeFragment)
        binding.viewPager.setSaveEnabled(false)
        binding.viewPager.adapter = mAdapter
        // The offscreen limit equals the page count, so no page is dropped when another tab is
        // selected.
        binding.viewPager.offscreenPageLimit = mAdapter.itemCount
        // Swiping is disabled; pages change only through the tab clicks below.
        binding.viewPager.isUserInputEnabled = false
        // Each tab's index is the page it selects. Tabs whose show flag is false are hidden but
        // still hold their index.
        mTitles.forEachIndexed { pos,item ->
            item.view.visibility = if (item.show) View.VISIBLE else View.GONE
            item.view.click {
                TrackInstrument.trackViewOnClick(javaClass, it)
                // Clears every selection flag before marking the clicked tab, so exactly one tab
                // is styled as selected.
                mTitles.forEach { it.point = false }
                item.point = true
                binding.viewPager.currentItem = pos
                // The filter icon belongs to the explore page only. Other tabs make it INVISIBLE
                // rather than GONE, so the layout does not shift.
                binding.ivShaiXuan.visibility = if (pos == 0) View.VISIBLE else View.INVISIBLE
                mTitles.forEach { //刷新所有 title 的选中样式
                    it.pointView.visibility = if (it.point) View.VISIBLE else View.INVISIBLE
                    it.tvView.setTextColor(Color.parseColor(if (it.point) "#222222" else "#777777"))
                }
            }
        }

        // 开通城市列表，showNoRestaurant 据此判断
        commonPresenter.getConfig { MMKVUtils.putString(MMKVKey.OPEN_CITY_LIST, GsonUtils.toJson(it.cityList)) }

        //获取定位权限
        getLocationPermission()

        // Set last, so a repeated call returns early only after a full setup has run.
        isViewPagerReady = true
    }

    fun showRemindFragment(source: String, info: String? = null) {
        // Reuses one instance across calls. The synchronous commit puts it in remindContainer
        // before the container is made visible.
        if (remindFragment == null) {
            remindFragment = RemindFragment.newInstance(source, info)
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.remindContainer, remindFragment!!)
            .commitNowAllowingStateLoss()
        binding.remindContainer.visibility = View.VISIBLE
    }

    fun showExploreFragment() {
        // Only hides the reminder container; its fragment stays attached.
        binding.remindContainer.visibility = View.GONE
    }

    //前往位置
    private fun goWebLocation(){
        lateinit var launcher: ActivityResultLauncher<Intent>
        // The result code is read but not used here.
        launcher = requireActivity().activityResultRegistry.register("userLocationFilter",
            ActivityResultContracts.StartActivityForResult()
        ) {
            launcher.unregister()
            it.resultCode
        }
        val intent = Intent(requireActivity(), WebViewActivity::class.java)
        intent.putExtra("TAG_URL", PathBuilder().path(AppConst.DW).build())
        launcher.launch(intent)
    }

    //MARK: Helper 腾讯定位 API
    internal val mLocationManager: TencentLocationManager by lazy {
        // Built from the application context, so the manager does not hold the fragment's context.
        TencentLocationManager.getInstance(requireContext().applicationContext)
    }

    /**
     * Shows the cached location, or a default city, and pushes it to the explore page. A cached
     * location with a non-empty webpage value is kept only when isWeb is true; otherwise it is
     * cleared, e.g. a GPS fallback after a web-chosen city resets the page to the default.
     */
    internal fun refreshLocation(isWeb: Boolean = false) {
        var savedLocation = UserCache.getLocation()
        // 未定位时，默认定位到上海
        if (savedLocation != null && savedLocation.webpage?.isNotEmpty() == true){
            if (!isWeb) {
                //清空缓存
                UserCache.clearLocation()
                savedLocation = null
            }
        }
        // A cached location with no city is still labelled "上海" but keeps its own coordinates.
        // Only this branch checks whether the city is served.
        if (savedLocation != null) {
            binding.tvLocationName.text = savedLocation.city ?: "上海"
            val mExplore: ExploreFragment = mAdapter.getFragment(0) as ExploreFragment
            mExplore.updateLocation(
                savedLocation.latitude?:"", savedLocation.longitude?:"", savedLocation.city?:"", sex)

            //检查是否为营业区域
            showNoRestaurant(savedLocation.city ?: "")
        }else{
            // Without a usable cache, the label and explore page get the default city name with
            // fixed coordinates, and no service-area check is made.
            binding.tvLocationName.text = "上海"
            val mExplore: ExploreFragment = mAdapter.getFragment(0) as ExploreFragment
            mExplore.updateLocation(
                "31.230291855421832", "121.47371290286662", "上海", sex)
        }
    }

    //城市未开通时提示
    private fun showNoRestaurant(city: String) {
        // Cities that CityUtils.judgeExist does not accept get the reminder; accepted cities show
        // nothing.
        if (!CityUtils.judgeExist(city)) {
            //提示该地区暂无响应的拍品
            CityUtils.showReminder(city)
        }
    }

    //网页位置更新的广播
    private val receiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                logger.wtf("intent")
                // Only this action is handled; anything else delivered to the receiver is logged
                // and ignored.
                if (intent != null && intent.action == "web.activity-map") {
                    delayUI {
                        // web有更新用户的地址，更新
                        val type = intent.getStringExtra("source")
                        // A "source" of "h5" keeps any cached web-chosen location. The fragment's
                        // own first-fix broadcast carries no source, so it runs with isWeb false.
                        refreshLocation(type == "h5")
                        //取消定位更新监听（防止覆盖）
                        if (type == "h5"){
                            // After a web update, location updates are removed so that a later fix
                            // cannot replace the web choice.
                            mLocationManager.removeUpdates(null)
                        }
                    }
                }
            }
        }
    }
    // 注册广播
    private fun registerBroadcast() {
        logger.wtf("注册广播")
        // The same receiver instance is registered under two filters; onReceive acts only on
        // "web.activity-map".
        LocalBroadcastManager.getInstance(requireContext().applicationContext).registerReceiver(
            receiver, IntentFilter("web.activity-filter")
        )
        LocalBroadcastManager.getInstance(requireContext().applicationContext).registerReceiver(
            receiver, IntentFilter("web.activity-map")
        )
    }
    // 注销广播
    private fun unregisterBroadcast() {
        logger.wtf("注销广播")
        // A single unregister call removes the receiver from every filter it was registered with.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }
}

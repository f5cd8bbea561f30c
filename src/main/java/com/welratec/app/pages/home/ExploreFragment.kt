/*
 * Shows a swipeable pager of user cards fetched page by page from the explore presenter, filtered
 * by one shared ExploreParams object that callers change through updateParams and updateLocation.
 * Results from exploreUser land in the exploreEntity list, which the inner adapter reads directly,
 * so the code follows most list changes with notifyDataSetChanged or a fresh adapter. initData
 * must run before loads take effect: it sets isInit, prepares the animation player, builds the
 * pager and replays any load requested earlier. Reaching the end of the list fetches more, adds a
 * number-limit reminder card once, and uploads stored browse behaviour for logged-in users. A
 * local broadcast clears and reloads the list, onDestroyView resets params and detaches the pager,
 * and onDestroy releases the player.
 */
package com.welratec.app.pages.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welratec.app.base.BaseFragment
import com.welratec.app.base.dialog.ExploreCloseDialog
import com.welratec.app.databinding.FragmentExploreBinding
import com.welratec.app.repository.model.ExploreEntity
import com.welratec.app.repository.params.ExploreParams
import com.welratec.app.repository.params.UserCancelParams
import com.welratec.app.repository.presenter.CommonPresenter
import com.welratec.app.repository.presenter.ExplorePresenter
import com.welratec.app.utils.BuryUtils
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.logger
import com.welratec.common.DeviceUtil
import top.garvovio.http.delayUI
import java.lang.ref.WeakReference

class ExploreFragment : BaseFragment<FragmentExploreBinding>() {
    /**
     * Scoped to this fragment through ViewModelProvider, so the same presenter is returned on
     * later lookups; it holds only a weak reference back to this fragment as its view.
     */
    private val mExplorePresenter: ExplorePresenter by lazy {
        ViewModelProvider(this).get(ExplorePresenter::class.java).apply {
            setView(WeakReference(this@ExploreFragment))
        }
    }
    private val commonPresenter: CommonPresenter by lazy {
        ViewModelProvider(this).get(CommonPresenter::class.java).apply {
            setView(WeakReference(this@ExploreFragment))
        }
    }
    var mAdapter: UserCardViewAdapter? = null

    /**
     * Sent with every exploreUser call; it is changed in place by updateParams, updateLocation and
     * initViewpager, and replaced by a fresh object in onDestroyView.
     */
    var params = ExploreParams()
    val exploreEntity: MutableList<ExploreEntity> = mutableListOf<ExploreEntity>()
    private var isInit = false
    /**
     * Remembers that updateLocation asked for a load before initData ran, so initData can run it
     * once the binding exists.
     */
    private var needLoadData = false

    val queryParams: ExploreParams
        get() = params

    /**
     * Copies the filter fields one by one instead of replacing the object, so latitude, longitude,
     * city, noLocation and deviceId survive; a null argument sets every copied field to null.
     * isFirst is forced true before the reload.
     */
    fun updateParams(params: ExploreParams?) {
        this.params.date = params?.date
        this.params.maxAge = params?.maxAge
        this.params.maxDistance = params?.maxDistance
        this.params.maxTime = params?.maxTime
        this.params.minAge = params?.minAge
        this.params.minTime = params?.minTime
        this.params.purposeName = params?.purposeName
        this.params.sex = params?.sex
        this.params.isFirst = true
        this.params.dinnerFlag = params?.dinnerFlag
        this.params.filterType = params?.filterType
        this.params.allowRange = params?.allowRange
        loadData()
    }

    /**
     * Loads at once only after initData; before that loadData would touch an unbuilt binding, so
     * the request is parked in needLoadData.
     */
    fun updateLocation(latitude: String, longitude: String, city: String, sex: String) {
        this.params.latitude = latitude
        this.params.longitude = longitude
        this.params.city = city
        this.params.noLocation = false
        this.params.sex = sex
        this.params.isFirst = true
        needLoadData = true
        if (isInit) {
            loadData()
        }
    }

    override fun createContentView(): FragmentExploreBinding {
        return FragmentExploreBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
    }

    //播放效果动画
    fun showCollectAnimate() {
        binding.animateLayer.visibility = View.VISIBLE
        mPlayer.seekTo(0)
        mPlayer.play()
    }

    /**
     * One player per fragment instance: views built later reuse it, because initData binds it to
     * the new texture view and prepares it again.
     */
    private val mPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).build().apply {
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == ExoPlayer.STATE_ENDED) {
                        binding.animateLayer.visibility = View.GONE
                    }
                }
            })
        }
    }
    private val pagerAdapter = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(curPosition: Int) {
            // getRealPosition returns its argument, so realPos is the page index; it falls back to
            // 0 while no adapter is set.
            val realPos=if (mAdapter!=null) mAdapter!!.getRealPosition(curPosition) else 0
            logger.wtf("onPageSelected: $realPos , size: ${exploreEntity.size}")
            // With 10 entities the threshold is 8, so only the last page (9) fetches more; with 2
            // entities the threshold is 0 and page 1 fetches; with 1 entity realPos can never
            // exceed 0.
            if (realPos > (exploreEntity.size - 2).coerceAtLeast(0)) {
                // 加载更多数据逻辑
                mExplorePresenter.exploreUser(params,
                    {
                        if (!it.isNullOrEmpty()) {
                            exploreEntity.addAll(it)
                            binding.viewPager2.adapter?.notifyDataSetChanged()
                        }
                    },
                    {
                        // The search for an existing numberLimit entity keeps the reminder card to
                        // one, even when the last page is selected again and the callback fires
                        // again.
                        if (exploreEntity.firstOrNull { item -> item.numberLimit == true } == null) {
                            // 即刻方圆放入末尾提醒
                            exploreEntity.add(
                                ExploreEntity(
                                    0, "", "", "", "", "", "", "", "", "", 0, "", 0, mutableListOf(), "", 0, "", "", "",
                                    false, "", false, null, null, false, null, "",
                                    numberLimit = true,
                                    downTime = it
                                ))
                            binding.viewPager2.adapter?.notifyDataSetChanged()
                        }
                    },
                    {
                        (parentFragment as? HomeFragment)?.showRemindFragment(
                            "cityLimit")
                    },
                )
                // Stored behaviour is cleared only when the presenter reports true, so a failed
                // upload keeps it for the next attempt.
                if (UserCache.isLogin()) {
                    //存储浏览行为
                    val behaviors =
                        BuryUtils.getBrowseInfo(UserCache.userId)
                    if (behaviors.isNotEmpty()) {
                        commonPresenter.createBehaviorsPoint(behaviors) {
                            if (it == true) {
                                BuryUtils.clearBrowse(UserCache.userId)
                            }
                        }
                    }
                }
            }

            // 处理页面切换，控制Fragment的激活状态
            if (currentPageIndex != -1 && currentPageIndex != realPos) {
                // Reminder pages never enter the cache, and the cache is emptied when an adapter
                // is dropped; in those cases this is null and the as? cast makes the call a no-op.
                val prevFragment = mAdapter?.getFragmentAt(currentPageIndex)
                (prevFragment as? ExploreUserCardFragment)?.setIsCurrentPage(false)
            }

            // 激活当前页面的Fragment
            val currentFragment = mAdapter?.getFragmentAt(realPos)
            (currentFragment as? ExploreUserCardFragment)?.setIsCurrentPage(true)

            // Lets the next selection turn this card off; -1 means no card has been activated yet.
            currentPageIndex = realPos
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Only logs the scroll state under a readable name.
        override fun onPageScrollStateChanged(state: Int) {
            val stateName = when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> "IDLE"
                ViewPager2.SCROLL_STATE_DRAGGING -> "DRAGGING"
                ViewPager2.SCROLL_STATE_SETTLING -> "SETTLING"
                else -> "UNKNOWN"
            }
            Log.d("ViewPager2", "Scroll state: $stateName")
        }
    }

    /**
     * The broadcast registered here is unregistered in onDestroyView, so each view has exactly one
     * registration.
     */
    override fun initData() {
        registerBroadcast()
        isInit = true
        binding.animateLayer.run {
            // Preparing the asset here means showCollectAnimate only has to seek and play.
            val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse("file:///android_asset/lz.webm"))
            mPlayer.setMediaItem(mediaItem)
            mPlayer.setVideoTextureView(this)
            mPlayer.prepare()
        }
        initViewpager()
        // A card's close button posts its entity to the activity-scoped model; once confirmed, the user
        // is no longer recommended and the card leaves the pager.
        ViewModelProvider(requireActivity())[ExploreUserCardModel::class.java].closeUserEntity
            .observe(viewLifecycleOwner) { entity ->
                ExploreCloseDialog(requireContext()).setActionListener {
                    // The card is removed locally only from inside userCancel's callback, after
                    // the presenter call returns.
                    mExplorePresenter.userCancel(UserCancelParams(entity.id.toString())) { removeUserCard(entity) }
                }.showPopupWindow()
            }
        // Replays a load that updateLocation requested before the view was built.
        if (needLoadData) {
            loadData()
        }
    }

    private var currentPageIndex = -1
    private fun initViewpager() {
        // Rerun for each new view because onDestroyView replaces params with a blank object.
        this.params.deviceId = DeviceUtil.getDeviceId()
        mAdapter = UserCardViewAdapter(this)
        // With state saving off, a recreated view starts from the freshly loaded list instead of
        // restored pages.
        binding.viewPager2.isSaveEnabled = false
        binding.viewPager2.adapter = mAdapter
        // Keeps up to six pages on each side of the current one attached, so nearby cards stay
        // built while swiping.
        binding.viewPager2.offscreenPageLimit = 6
        binding.viewPager2.setPageTransformer(TinderCardTransformer())
        binding.viewPager2.registerOnPageChangeCallback(pagerAdapter)

    }

    /**
     * Has no list of its own: it reads the outer exploreEntity, so item count and fragments always
     * reflect that list at call time.
     */
    inner class UserCardViewAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        /**
         * Maps a position to the card fragment created for it, so page callbacks can switch the
         * active card; reminder positions are never stored.
         */
        private val fragmentCache = mutableMapOf<Int, Fragment>()

        override fun getItemCount(): Int {
            return if (exploreEntity.isNullOrEmpty()) 0 else exploreEntity.size
        }

        /**
         * loadData scrolls here before it swaps in new data.
         */
        val initialPosition: Int
            get() = 0

        fun getRealPosition(position: Int): Int {
            return position
        }

        /**
         * An entity flagged numberLimit becomes a reminder page carrying its downTime; any other
         * entity becomes a user card that is cached by position.
         */
        override fun createFragment(position: Int): Fragment {
            val entity = exploreEntity[position]
            if (entity.numberLimit  == true){
                //即刻方圆数量限制 逻辑处理
                return RemindFragment.newInstance("numberLimit", entity.downTime)
            } else {
                val fragment = ExploreUserCardFragment.newInstance(entity)
                fragmentCache[position] = fragment
                return fragment
            }
        }

        fun getFragmentAt(position: Int): Fragment? {
            return fragmentCache[position]
        }

        // 清除缓存方法
        fun clearCache() {
            fragmentCache.clear()
        }

        /**
         * Runs when the pager drops this adapter for a new one, so fragments of the old list
         * cannot be reached through getFragmentAt.
         */
        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            fragmentCache.clear() // 清除缓存引用
        }
    }


    //只关心移除不处理添加
    fun removeUserCard(entity: ExploreEntity? = null) {
        // A null entity, or an id no longer in the list (index -1), leaves everything unchanged.
        if (entity != null) {
            val index=this.exploreEntity.indexOfFirst { it.id == entity.id }
            logger.wtf("移除:${entity.id}, index: $index")
            if (index >= 0){
                //viewpager 切换到下一页
                binding.viewPager2.setCurrentItem(
                    (binding.viewPager2.currentItem + 1).coerceAtMost(exploreEntity.size - 1), true)
                // Removal waits 1000 ms, until the scroll animation has had time to play, before
                // the list and adapter change. The card fragments belong to their positions, so a
                // fresh adapter builds them for the shorter list, on the card that came up.
                delayUI(1000) {
                    exploreEntity.removeAt(index)
                    val current = binding.viewPager2.currentItem
                    mAdapter = UserCardViewAdapter(this@ExploreFragment)
                    binding.viewPager2.adapter = mAdapter
                    // If card 2 is removed while card 3 is showing, the list shifts down, so the
                    // pager moves to 2 to stay on the same card; if the removed index is at or
                    // after the current one, the position stays.
                    binding.viewPager2.setCurrentItem(if (index < current) current - 1 else current, false)
                }
            }
        }
    }

    fun showEmptyLayer(show: Boolean) {
        binding.layerEmpty.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun initListeners() {
        // Pull-to-refresh is turned off, but the listener still reloads if a refresh is triggered;
        // loadData and serviceError end it with finishRefresh.
        binding.mRefreshView.setEnableRefresh(false)
        binding.mRefreshView.setOnRefreshListener { loadData() }
    }


    override fun serviceError() {
        binding.mRefreshView.finishRefresh()
    }

    override fun serviceNoData() {
    }

    /**
     * Does nothing unless the fragment is attached to an activity. On success it scrolls to the
     * first page, empties the list, waits 150 ms, then fills the list and installs a fresh
     * adapter. An empty result shows the empty layer. A single result fetches another page,
     * because onPageSelected cannot pass its threshold with one card.
     */
    private fun loadData() {
        if (isAdded && activity != null) {
            logger.wtf("loadData, $mExplorePresenter")
            mExplorePresenter.exploreUser(params,
                {
                    binding.mRefreshView.finishRefresh()
                    binding.viewPager2.setCurrentItem(mAdapter!!.initialPosition, false)
                    exploreEntity.clear()
                    delayUI(150) {
                        exploreEntity.addAll(it ?: emptyList())
                        mAdapter = UserCardViewAdapter(this@ExploreFragment)
                        binding.viewPager2.adapter = mAdapter
                        showEmptyLayer(exploreEntity.isNullOrEmpty())
                        if (exploreEntity.size == 1) {
                            handlePageActive()
                        }
                        (parentFragment as? HomeFragment)?.showExploreFragment()
                    }
                },
                {
                },
                {
                    (parentFragment as? HomeFragment)?.showRemindFragment("cityLimit")
                })
        } else {
            logger.wtf("Fragment not attached, skip loadData")
        }
    }

    // 仅在列表只有一项时调用，需要时在末尾追加数量限制提醒
    private fun handlePageActive() {
        // Repeats the load-more branch of onPageSelected, minus the city-limit reminder and the
        // behaviour upload.
        mExplorePresenter.exploreUser(params,
            {
                if (!it.isNullOrEmpty()) {
                    exploreEntity.addAll(it)
                    binding.viewPager2.adapter?.notifyDataSetChanged()
                }
            },
            {
                if (exploreEntity.firstOrNull { item -> item.numberLimit == true } == null) {
                    // 即刻方圆放入末尾提醒
                    exploreEntity.add(
                        ExploreEntity(
                            0, "", "", "", "", "", "", "", "", "", 0, "", 0, mutableListOf(), "", 0, "", "", "",
                            false, "", false, null, null, false, null, "",
                            numberLimit = true,
                            downTime = it
                        ))
                    binding.viewPager2.adapter?.notifyDataSetChanged()
                }
            },
            {
            })
    }

    /**
     * Empties the list and card cache and notifies the pager first, so old cards disappear before
     * loadData brings new ones.
     */
    fun switchExploreFragment() {
        params.isFirst = true
        exploreEntity.clear()
        mAdapter?.clearCache()
        binding.viewPager2.adapter?.notifyDataSetChanged()
        loadData()
    }

    /**
     * Lazy, so the same receiver instance is registered and later unregistered.
     */
    private val receiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Runs the reset through delayUI instead of directly inside onReceive.
                if (intent?.action == "native.fragment-Foreground") {
                    // 处理广播接收逻辑
                    delayUI { switchExploreFragment() }
                }
            }
        }
    }

    private fun registerBroadcast() {
        val intentFilter = IntentFilter("native.fragment-Foreground")
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .registerReceiver(receiver, intentFilter)
    }

    private fun unregisterBroadcast() {
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .unregisterReceiver(receiver)
    }

    /**
     * The player is stopped before the view goes, since it renders into this binding's texture
     * view. Params go back to defaults, so location and filters must be supplied again before the
     * next view loads.
     */
    override fun onDestroyView() {
        mPlayer.stop()
        super.onDestroyView()
        logger.wtf("onDestroyView")

        params =ExploreParams()
        exploreEntity?.clear()
        binding?.viewPager2?.unregisterOnPageChangeCallback(pagerAdapter)
        binding?.viewPager2?.adapter = null
        unregisterBroadcast()
    }

    /**
     * Release waits for onDestroy because the player outlives single views and is rebound by each
     * initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPlayer.release()
    }
}

package com.welratec.app.pages.mine

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.welratec.app.R
import com.welratec.app.base.BaseFragment
import com.welratec.app.base.dialog.CreditTipDialog
import com.welratec.app.databinding.FragmentMainBinding
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.pages.message.SystemMessagesActivity
import com.welratec.app.repository.presenter.MessagePresenter
import com.welratec.app.repository.presenter.MinePresenter
import com.welratec.app.utils.GlideEngine
import com.welratec.app.utils.PathBuilder
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.click
import com.welratec.common.AppConst
import com.welratec.common.CheckDisabledCallback
import top.garvovio.ui.BasicFragmentCompat
import java.lang.ref.WeakReference

class MainFragment : BaseFragment<FragmentMainBinding>() {
    
    // Fragment-scoped presenters that hold a weak reference back to this view
    private val mMinePresenter: MinePresenter by lazy {
        ViewModelProvider(this).get(MinePresenter::class.java).also {
            it.setView(WeakReference<BasicFragmentCompat>(this))
        }
    }
    private val mMessagePresenter: MessagePresenter by lazy {
        ViewModelProvider(this).get(MessagePresenter::class.java).also {
            it.setView(WeakReference<BasicFragmentCompat>(this))
        }
    }
    
    override fun createContentView(): FragmentMainBinding {
        return FragmentMainBinding.inflate(layoutInflater)
    }
    
    override fun onResume() {
        super.onResume()
        if (UserCache.isLogin()) {
            initUserInfo()
        } else {
            loginOut()
        }
    }
    
    private fun initUserInfo() {
        mMinePresenter.getUserInfo {
            it?.let {
                UserCache.saveUserId(it.id ?: "")
                if (!it.avatar.isNullOrEmpty()){
                    GlideEngine.createGlideEngine()
                        .loadRoundImage(binding.ivAvatar, it.avatar, 40)
                } else {
                    GlideEngine.createGlideEngine().loadLocalRoundImage(binding.ivAvatar, R.mipmap.logo, 40)
                }
                
                
                binding.tvName.text = it.nickname
                binding.tvXyf.text = it.creditScore
                
                binding.progressProfile.progress = it.personDataRate?.replace("%", "")?.toIntOrNull() ?: 0
                binding.tvPersonNumber.text = it.personDataRate
                binding.tvCouponNumber.text = "${it.couponNumber}张"
                
                binding.tvFanNumber.text = "${it.balance}张"
                // 是否已认证 1 认证
                if (it.isFaceAuthenticated == 1) {
                    binding.llCertificationStatus.isSelected = true
                    binding.tvCertificationStatus.isSelected = true
                    binding.tvCertificationStatus.text = "已认证"
                } else {
                    binding.llCertificationStatus.isSelected = false
                    binding.tvCertificationStatus.isSelected = false
                    binding.tvCertificationStatus.text = "未认证"
                }
                when (it.authenticationType) {
                    "INFLUENCER" -> {
                        binding.llBoZhu.visibility = View.VISIBLE
                        if (!it.authFieldContent.isNullOrEmpty()) {
                            binding.tvBoName.text = "达人"
                        } else {
                            binding.tvBoName.text = (it.authField ?: "") + "达人"
                        }
                        binding.llRenZheng.visibility = View.GONE
                        binding.llInvisit.visibility = View.VISIBLE
                    }
                    "SYSTEM" -> {
                        binding.llBoZhu.visibility = View.GONE
                        binding.llCertificationStatus.isSelected = true
                        binding.tvCertificationStatus.isSelected = true
                        binding.tvCertificationStatus.text = "官方"
                    }
                    "NONE" -> {
                        binding.llBoZhu.visibility = View.GONE
                        val isShowRenzheng = CacheMemoryStaticUtils.get("IS_SHOW_RENZHENG", false) ?: false
                        if (isShowRenzheng) {
                            binding.llRenZheng.visibility = View.GONE
                        } else {
                            binding.llRenZheng.visibility = View.VISIBLE
                        }
                        binding.llInvisit.visibility = View.GONE
                    }
                    "BLOGGER" -> {
                        binding.llBoZhu.visibility = View.VISIBLE
                        binding.llRenZheng.visibility = View.GONE
                        binding.llInvisit.visibility = View.VISIBLE
                        binding.tvBoName.text = "博主"
                    }
                }
            }
        }
        mMessagePresenter.getNoReadNumber {
            it?.let {
                binding.tvNumber.text = it.toString()
                binding.tvNumber.visibility = if (it > 0) View.VISIBLE else View.GONE
            }
        }
    }
    
    override fun initData() {
        super.initData()
    }
    
    override fun initListeners() {
        //消息
        binding.llMessage.click {
            SystemMessagesActivity.launch(requireContext())
        }
        
        //邀约
        binding.llInvisit.click {
            InviteActivity.launch(requireContext() as AppCompatActivity)
        }
        
        //设置
        binding.ivSettings.click {
            SettingsActivity.launch(requireContext())
        }
        
        //完善个人资料
        binding.btnImproveInfo.click {
            CheckDisabledCallback.checkUserDisabled {
                PersonaInfoActivity.launch(requireContext() as AppCompatActivity)
            }
        }
        
        //红V认证
        binding.llRenZheng.click {
            WebViewActivity.launch(requireContext(), PathBuilder().path(AppConst.HONGV).build())
        }
        
        //关闭红v认证弹窗
        binding.ivRenzhenClose.click {
            CacheMemoryStaticUtils.put("IS_SHOW_RENZHENG", true)
            binding.llRenZheng.visibility = View.GONE
        }
        
        
        //饭票详情
        binding.llFanPiao.click {
            WebViewActivity.launch(
                requireContext(),
                PathBuilder().path(AppConst.WDMX).build()
            )
        }
        
        //优惠券
        binding.llYouHuiquan.click {
            WebViewActivity.launch(requireContext(), PathBuilder().path(AppConst.YHQ).build())
        }
        binding.llYouHuiquan.click {
            WebViewActivity.launch(requireContext(), PathBuilder().path(AppConst.YHQ).build())
        }
        
        binding.llXyf.click {
            CreditTipDialog(requireActivity()).show(requireView())
        }
        binding.llRecharge.click {
            CheckDisabledCallback.checkUserDisabled {
                MealRechargeActivity.launch(requireContext() as AppCompatActivity)
            }
        }
        binding.llZengSong.click {
            CheckDisabledCallback.checkUserDisabled {
                GiftMealTicketActivity.launch(requireContext() as AppCompatActivity)
            }
        }
        binding.tvLjyq.click {
            InviteActivity.launch(requireContext() as AppCompatActivity)
        }
        //我的邀约
        binding.rlInvitation.click {
            WebViewActivity.launch(requireContext(), PathBuilder().path(AppConst.WDYY).build())
        }
        binding.rlWdcy.click {
            WebViewActivity.launch(requireContext(), PathBuilder().path(AppConst.WDCY).build())
        }
        
        //我的活动
        binding.rlWdhd.click {
            WebViewActivity.launch(requireContext(), PathBuilder().path(AppConst.WDHD).build())
        }
        binding.rlWdyd.click {
            WebViewActivity.launch(requireContext(), PathBuilder().path(AppConst.WDYD).build())
        }
        //我的商城
        binding.rWdsc.click {
            WebViewActivity.launch(requireContext(), PathBuilder().path(AppConst.WDSC).build())
        }
        
        //我的竞拍
        binding.rlWdjp.click {
            WebViewActivity.launch(
                requireContext(),
                PathBuilder().path(AppConst.WDJP).build()
            )
        }
        
        binding.rlWdmy.click {
            WebViewActivity.launch(
                requireContext(),
                PathBuilder().path(AppConst.WDMX).build()
            )
        }
        
        binding.rlHongV.click {
            WebViewActivity.launch(requireContext(), PathBuilder().path(AppConst.HONGV).build())
        }
    }
    
}

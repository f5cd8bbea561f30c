/*
 * Lets the user switch chat and system message notifications on or off. initData fetches the
 * current settings through MinePresenter, sets both switches from them and keeps a
 * MessageNotificationsParams copy. Each later switch change writes its flag as 1 or 0 into that
 * object and sends the whole object through updateUserMessageSet. Until the fetch returns data the
 * object is null, so switch changes send nothing.
 */
package com.welratec.app.pages.mine

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivityMessageNotificationsBinding
import com.welratec.app.repository.params.MessageNotificationsParams
import com.welratec.app.repository.presenter.MinePresenter
import java.lang.ref.WeakReference
import top.garvovio.ui.BasicActivityCompat

/**
 * <p>
 *     消息通知
 * </p>
 */
class MessageNotificationsActivity : BaseActivity<ActivityMessageNotificationsBinding>() {
    companion object {
        fun launch(ctx: Context) {
            ctx.startActivity(Intent(ctx, MessageNotificationsActivity::class.java))
        }
    }

    /**
     * Created on first use from this activity's ViewModel store and given only a weak reference to
     * the activity as its view.
     */
    private val mMinePresenter: MinePresenter by lazy {
        ViewModelProvider(this).get(MinePresenter::class.java).apply {
            setView(WeakReference<BasicActivityCompat>(this@MessageNotificationsActivity))
        }
    }

    var messageNotificationsParams : MessageNotificationsParams ?= null

    /** 首次拉取接口回填时为 true，避免误触发更新接口 */
    private var isFillingFromServer = false

    override fun createContentView(): ActivityMessageNotificationsBinding {
        return ActivityMessageNotificationsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mMinePresenter.getUserMessageSet { data ->
            data?.let {
                isFillingFromServer = true
                binding.swChat.isChecked = it.chatMessage == 1
                binding.swSystem.isChecked = it.systemMessage == 1
                isFillingFromServer = false
                // Built after the switches are set, holding the server's 1/0 values; both
                // listeners then mutate this same object in place.
                messageNotificationsParams = MessageNotificationsParams(it.chatMessage, it.systemMessage)
            }
        }
    }

    override fun initListeners() {
        binding.swChat.setOnCheckedChangeListener { _, isChecked ->
            if (isFillingFromServer) return@setOnCheckedChangeListener
            // Only the toggled flag changes, and the other keeps its last known value, so every
            // update request carries both settings.
            messageNotificationsParams?.chatMessage = if (isChecked) 1 else 0
            messageNotificationsParams?.let { mMinePresenter.updateUserMessageSet(it) {} }
        }

        binding.swSystem.setOnCheckedChangeListener { _, isChecked ->
            if (isFillingFromServer) return@setOnCheckedChangeListener
            messageNotificationsParams?.systemMessage = if (isChecked) 1 else 0
            messageNotificationsParams?.let { mMinePresenter.updateUserMessageSet(it) {} }
        }
    }

}

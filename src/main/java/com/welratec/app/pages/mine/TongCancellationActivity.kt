/*
 * Shows the account-deletion agreement and, after the user confirms in a dialog, sends a deletion
 * request and then logs out. The content and SMS code arrive as intent extras set by launch.
 * initData copies them into params, and the confirm action later sends params to the presenter.
 * The agreement text is styled into tv3 in initListeners, where the button listener is also
 * attached.
 */
package com.welratec.app.pages.mine

import android.content.Intent
import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.CommonAlertDialog
import com.welratec.app.databinding.ActivityTongCancellationBinding
import com.welratec.app.repository.params.DeletedCreateParams
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.click
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import java.lang.ref.WeakReference
import top.garvovio.ui.BasicActivityCompat

class TongCancellationActivity : BaseActivity<ActivityTongCancellationBinding>() {
    /**
     * Created on first use through ViewModelProvider, so the same presenter instance is returned
     * for this activity across configuration changes. The activity is handed to it only inside a
     * WeakReference.
     */
    private val mUserPresenter by lazy {
        val presenter = ViewModelProvider(this).get(UserPresenter::class.java)
        presenter.setView(WeakReference<BasicActivityCompat>(this))
        presenter
    }

    /**
     * Filled in initData and passed unchanged to deletedCreate. Either field is null if its extra
     * is missing, because getStringExtra returns null in that case.
     */
    var params = DeletedCreateParams()//注销参数
    override fun createContentView(): ActivityTongCancellationBinding {
        return ActivityTongCancellationBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Puts the two values under the keys "content" and "smsCode". initData reads them back
         * with the same keys, so a key renamed on one side alone leaves that field null.
         */
        fun launch(ctx: AppCompatActivity, content: String, smsCode: String) {
            val intent = Intent(ctx, TongCancellationActivity::class.java)
            intent.putExtra("content", content)
            intent.putExtra("smsCode", smsCode)
            ctx.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        //注销参数
        params.content = intent.getStringExtra("content")
        params.smsCode = intent.getStringExtra("smsCode")
    }

    override fun initListeners() {
        // Builds the agreement text in one chain. Each setForegroundColor styles the segment
        // appended just before it: headings use #333333 and body lines use #666666. create() then
        // sets the result on tv3.
        SpanUtils.with(binding.tv3)
            .append("在申请注销前，请仔细阅读以下内容：\n")
            .setForegroundColor(Color.parseColor("#666666"))
            .append("一、注销条件\n").setForegroundColor(Color.parseColor("#333333"))
            .append("账号无未完成订单；\n").setForegroundColor(Color.parseColor("#666666"))
            .append("无进行中的邀约活动。\n").setForegroundColor(Color.parseColor("#666666"))
            .append("二、注销后果\n").setForegroundColor(Color.parseColor("#333333"))
            .append("账号注销后将无法恢复；\n").setForegroundColor(Color.parseColor("#666666"))
            .append("所有个人资料、消费记录、优惠券等将永久删除；\n").setForegroundColor(Color.parseColor("#666666"))
            .append("已赠送的饭票无法追回；\n").setForegroundColor(Color.parseColor("#666666"))
            .append("近一年内自充未使用的饭票将原路退款，超出一年的需要与您核实收款账户进行手动退还；\n").setForegroundColor(Color.parseColor("#666666"))
            .append("他人赠送的饭票不予退还；\n").setForegroundColor(Color.parseColor("#666666"))
            .append("可使用同一手机号重新注册，但原账户信息无法恢复。\n").setForegroundColor(Color.parseColor("#666666"))
            .append("三、注销流程\n").setForegroundColor(Color.parseColor("#333333"))
            .append("点击\"同意注销\"即表示接受本协议；\n").setForegroundColor(Color.parseColor("#666666"))
            .append("系统将自动检测账户状态，符合条件将立即处理注销；\n").setForegroundColor(Color.parseColor("#666666"))
            .append("近一年内购买的饭票将自动发起退款。\n").setForegroundColor(Color.parseColor("#666666"))
            .append("四、重要提示\n").setForegroundColor(Color.parseColor("#333333"))
            .append("注销操作不可逆转，请谨慎操作；\n").setForegroundColor(Color.parseColor("#666666"))
            .append("退款仅限近一年内官方渠道购买的饭票；\n").setForegroundColor(Color.parseColor("#666666"))
            .append("注销后平台将按规定保留相关注销记录。\n").setForegroundColor(Color.parseColor("#666666"))
            .append("五、争议处理\n").setForegroundColor(Color.parseColor("#333333"))
            .append("本协议争议由双方协商解决，协商不成可向平台所在地法院提起诉讼。\n")
            .setForegroundColor(Color.parseColor("#666666"))
            .create()
        // Nothing is sent on a tap alone. The listener calls the presenter only when yes is true.
        binding.btnTongAccount.click {
            CommonAlertDialog(this).setTitle("提醒").setMessage("是否确定注销账号?")
                .setCancelText("取消")
                .setConfirmText("确定注销")
                .setActionListener { yes ->
                    if (yes) {
                        // The trailing lambda is given to deletedCreate. When it runs, it shows
                        // the success notice first and then calls loginOut.
                        mUserPresenter.deletedCreate(params = params) {
                            showTips("账号已成功注销")
                            loginOut()
                        }
                    }
                }.show(window.getDecorView())
        }
    }
}

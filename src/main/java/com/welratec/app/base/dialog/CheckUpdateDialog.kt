/*
 * Shows a non-cancelable dialog with a version number and change notes taken from a VersionEntity,
 * and downloads and installs the package when the user confirms. Callers chain setActionListener
 * and then call show(manager, data). The dialog stores the data and fills the views through
 * updateData. It calls updateData both from show and from onCreateView, so the views are filled by
 * whichever call finds both the data and the binding present. DownloadKit reports progress into
 * the bar, and on success the dialog closes and hands the file path to AppUtils.installApp.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.welratec.app.databinding.DialogUpdateAlertBinding
import com.welratec.app.repository.model.VersionEntity
import com.welratec.app.utils.DownloadKit
import com.welratec.app.utils.click
import com.welratec.app.utils.logger

class CheckUpdateDialog(val ctx:Context) :DialogFragment(){
    private var data: VersionEntity? = null
    private var callback: (Boolean) -> Unit = {}

    var dialogWin: DialogUpdateAlertBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogWin = DialogUpdateAlertBinding.inflate(LayoutInflater.from(ctx), container, false)

        initViews()
        updateData()

        return dialogWin!!.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog?.window?.apply {
                // Width is the screen width minus 75dp, so a 1080px screen at density 3 gives 1080
                // - 225 = 855px.
                setLayout(
                    resources.displayMetrics.widthPixels - SizeUtils.dp2px(75f), ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setGravity(Gravity.CENTER)
            }
        }
    }

    fun initViews() {
        // Back presses and outside taps do not close the dialog, so it closes only through a
        // button or a successful download.
        isCancelable = false
        showsDialog = true

        // Cancel reports false to the listener after dismissing.
        dialogWin!!.btnCancel.click{
            dismiss()
            callback(false)
        }

        dialogWin!!.btnConfirm.click {
            // The confirm button is swapped for a progress bar reset to 0% so the download cannot
            // be started twice.
            dialogWin!!.btnConfirm.isVisible = false
            dialogWin!!.progress.isVisible = true
            dialogWin!!.progress.progress = 0
            dialogWin!!.progress.setText("0%")
            // A missing VersionEntity passes an empty URL to the download.
            DownloadKit.downloadPackage(data?.downloadUrl ?: "",object :DownloadKit.Callback{
                override fun onProgress(progress: Int, totalSize: Long) {
                    dialogWin!!.progress.progress = progress
                    dialogWin!!.progress.setText("$progress%")
                }

                override fun onSuccess(path: String) {
                    logger.wtf("安装:$path")
                    dismiss()
                    AppUtils.installApp(path)
                }

                // Restoring the confirm button lets the user retry after a failed download.
                override fun onFailure() {
                    dialogWin!!.btnConfirm.isVisible = true
                    dialogWin!!.progress.isVisible = false

                    ToastUtils.showShort("下载失败")
                }

            })
        }
    }

    /**
     * Replaces the default no-op listener and returns this for chaining.
     */
    fun setActionListener(callback: (Boolean) -> Unit): CheckUpdateDialog {
        this.callback = callback
        return this
    }

    private fun updateData() {
        if(data != null && dialogWin !=null){
            dialogWin!!.tvVersion.text = "最新版本: V${data?.number}"
            dialogWin!!.tvMessage.text = "更新内容:\n${data?.content ?:""}"
            // The cancel button is shown only when isForce is 0, so any other value, such as 1,
            // leaves confirm as the only way out.
            dialogWin!!.btnCancel.isVisible = data?.isForce == 0
        }
    }

    fun show(manager: FragmentManager, data: VersionEntity) {
        show(manager, "CheckUpdateDialog")
        this.data = data

        updateData()
    }

}

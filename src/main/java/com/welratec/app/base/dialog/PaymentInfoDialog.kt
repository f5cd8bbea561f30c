/*
 * Collects payee name, opening bank and card number in a full-screen popup, prefilled from an
 * ArchievementInfo when one is given. The binding is inflated when init runs at construction. The
 * popup that hosts it is built lazily, on the first show or close. Once the three fields pass the
 * checks, the entered values and the info's money form an ArchievementParams. This dialog then
 * closes and hands the params and the presenter to a ConfirmPaymentDialog.
 */
package com.welratec.app.base.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.welratec.app.databinding.DialogPaymentInfoBinding
import com.welratec.app.repository.model.ArchievementInfo
import com.welratec.app.repository.params.ArchievementParams
import com.welratec.app.repository.presenter.MinePresenter
import com.welratec.app.utils.orElse
import com.welratec.app.utils.click
import com.welratec.app.view.CusFullScreenPopup

class PaymentInfoDialog(
    val ctx: Activity,
    val info: ArchievementInfo?,
    val presenter: MinePresenter
) {

    private val dialogWin: DialogPaymentInfoBinding by lazy {
        DialogPaymentInfoBinding.inflate(LayoutInflater.from(ctx), null, false)
    }

    /**
     * Full width with wrap-content height, pinned to the parent's bottom, start and end, so the
     * form sits as a bottom sheet inside the full-screen popup.
     */
    private val layoutParams: ConstraintLayout.LayoutParams by lazy {
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    /**
     * Dims the screen to 0.6 and dismisses on a tap outside the form.
     */
    internal val dialog: CusFullScreenPopup by lazy {
        CusFullScreenPopup(ctx).apply {
            dimAmount(0.6F)
            onBlankClick { dismiss() }
            addView(dialogWin.root, layoutParams)
        }
    }

    init {
        dialogWin.apply {
            rlAccountSettings.click {
                // A new picker is built on each tap. Each bank uses the same string as label and
                // value, and the chosen label is written into etBankName.
                val fieldPicker = CommonOptionPicker(ctx, "请选择开户行") { optionData ->
                    etBankName.setText(optionData.text)
                }.apply {
                    updateData(
                        arrayListOf(
                            CommonOptionPicker.OptionData("农业银行","农业银行"),
                            CommonOptionPicker.OptionData("工商银行","工商银行"),
                            CommonOptionPicker.OptionData("建设银行","建设银行"),
                            CommonOptionPicker.OptionData("中国银行","中国银行"),
                            CommonOptionPicker.OptionData("邮储银行","邮储银行"),
                            CommonOptionPicker.OptionData("交通银行","交通银行"),
                            CommonOptionPicker.OptionData("招商银行","招商银行"),
                            CommonOptionPicker.OptionData("中信银行","中信银行"),
                            CommonOptionPicker.OptionData("浦发银行","浦发银行"),
                            CommonOptionPicker.OptionData("兴业银行","兴业银行"),
                            CommonOptionPicker.OptionData("平安银行","平安银行"),
                            CommonOptionPicker.OptionData("民生银行","民生银行"),
                            CommonOptionPicker.OptionData("光大银行","光大银行"),
                            CommonOptionPicker.OptionData("广发银行","广发银行"),
                            CommonOptionPicker.OptionData("华夏银行","华夏银行")
                        )
                    )
                }
                fieldPicker.show(ctx.window.decorView)
            }

            // With a null info, all three fields start empty. Null members are shown as empty
            // text.
            if (info != null) {
                etName.setText(info.payeeName ?: "")
                etBankName.setText(info.openingBank ?: "")
                etBankNumber.setText(info.creditCard ?: "")
            }

            ivClose.setOnClickListener { dialog.dismiss() }
            btnNext.click {
                // Values are trimmed, so a field holding only spaces fails the checks below. The
                // checks run in field order, and only the first empty field gets a toast.
                val name = etName.text.toString().trim()
                val bankName = etBankName.text.toString().trim()
                val bankNumber = etBankNumber.text.toString().trim()
                if (name.isEmpty()) {
                    ToastUtils.showShort("请输入收款人姓名")
                    return@click
                }
                if (bankName.isEmpty()) {
                    ToastUtils.showShort("请输入开户行")
                    return@click
                }
                if (bankNumber.isEmpty()) {
                    ToastUtils.showShort("请输入银行卡号")
                    return@click
                }

                val params = ArchievementParams(
                    creditCard = bankNumber,
                    money = info?.money?.toDoubleOrNull().orElse { 0.0 },
                    openingBank = bankName,
                    payeeName = name,
                    remark = ""
                )
                // This dialog closes before the confirmation popup opens, so only one of the two
                // is on screen.
                dialog.dismiss()
                ConfirmPaymentDialog(ctx, params, presenter).apply { showPopupWindow() }
            }
        }
    }

    fun show(anchorView: View) {
        // Skips the call when the popup is already showing, so repeated calls do not show it
        // twice.
        if (dialog.isShowing.not()) dialog.show(anchorView)
    }
}

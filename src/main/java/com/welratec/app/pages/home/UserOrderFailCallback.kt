/*
 * Turns a failed join response into an appointment dialog. The text is parsed as a JSON list of
 * OrderFailResult, and the first entry is shown with the order's invite time.
 */
package com.welratec.app.pages.home

import com.blankj.utilcode.util.GsonUtils
import com.welratec.app.base.dialog.AppointmentDialog
import com.welratec.app.repository.model.ExploreListEntity
import com.welratec.app.repository.model.OrderFailResult

internal class UserOrderFailCallback(
    private val adapter: ExploreUserCardFragment.UserOrderAdapter,
    private val item: ExploreListEntity,
) : (String?) -> Unit {
    override fun invoke(onFail: String?) {
        // Null or empty text shows nothing, as does a null parse result or an empty list.
        if (!onFail.isNullOrEmpty()
        ) {
            GsonUtils.fromJson<List<OrderFailResult>>(
                onFail,
                OrderFailResultListType().type
            )
                ?.firstOrNull()?.let {
                    // inviteTime is converted with toLong before it reaches the dialog.
                    AppointmentDialog(
                        adapter.context,
                        it,
                        item.inviteTime.toLong()
                    ).showPopupWindow()
                }
        }
    }
}

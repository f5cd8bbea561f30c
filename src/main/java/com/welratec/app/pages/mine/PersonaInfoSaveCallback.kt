/*
 * When the Boolean result is true, saves the activity's info params through its presenter; a
 * non-null reply then shows a tip and closes the activity.
 */
package com.welratec.app.pages.mine

internal class PersonaInfoSaveCallback(private val activity: PersonaInfoActivity) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            activity.mMinePresenter.saveUserInfo(activity.mInfoParams) { it: Boolean? ->
                if (it != null) {
                    activity.showTips("提交成功")
                    activity.finish()
                }
            }
        }
    }
}

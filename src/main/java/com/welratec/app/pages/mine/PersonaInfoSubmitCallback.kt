/*
 * Handles a save reply: any non-null value shows the tip and closes the activity.
 */
package com.welratec.app.pages.mine

internal class PersonaInfoSubmitCallback(private val activity: PersonaInfoActivity) : (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {
        if (it != null) {
            activity.showTips("提交成功")
            activity.finish()
        }
    }
}

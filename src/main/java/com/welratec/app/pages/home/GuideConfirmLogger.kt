package com.welratec.app.pages.home

import com.welratec.app.utils.logger

// Logs the type confirmed in the guide dialog.
internal object GuideConfirmLogger : (String) -> Unit {
    /**
     * Only logs the type and changes no state.
     */
    override fun invoke(type: String) {
        logger.wtf("Confirm: $type")
    }
}

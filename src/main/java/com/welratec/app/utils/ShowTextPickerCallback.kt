/*
 * Picker callback that sends the selected option's position back to the web page through
 * changeIndex.
 */
package com.welratec.app.utils

import com.welratec.app.base.dialog.CommonOptionPickerH5

class ShowTextPickerCallback(
    private val columns: List<CommonOptionPickerH5.OptionData>,
    private val js: AndroidJS
) : (CommonOptionPickerH5.OptionData) -> Unit {
    override fun invoke(result: CommonOptionPickerH5.OptionData) {
        // 找到选中项的索引
        val targetIndex = columns.indexOfFirst {
            it.text == result.text && it.value == result.value
        }
        js.evalScript("changeIndex($targetIndex)")
    }
}

/*
 * Returns the filter string to the calling activity under the data extra with RESULT_OK, then
 * finishes; any exception is only logged.
 */
package com.welratec.app.utils

import android.app.Activity
import android.content.Intent

class UserFilterParamsTask(private val js : AndroidJS,private val str: String) {
    fun run(){
        try{
            js.ctx.setResult(Activity.RESULT_OK, Intent().putExtra("data", str))
            js.ctx.finish()
        }catch(e: Exception){
            logger.wtf("解析筛选参数失败: ${e.message}")
        }
    }
}

/*
 * Opens the meal recharge screen; the cast needs the bridge context to be an AppCompatActivity.
 */
package com.welratec.app.utils

import androidx.appcompat.app.AppCompatActivity
import com.welratec.app.pages.mine.MealRechargeActivity

class ToPayPageTask(private val js : AndroidJS) {

    fun run(){
        MealRechargeActivity.launch(js.ctx as AppCompatActivity)
    }
}

/*
 * Shows a centered popup over a half-transparent black dim, telling the user that the located city
 * differs from the city being browsed. The popup offers to switch to the located city or keep the
 * current one. Listeners are set through chained setters and are read only when a button is
 * clicked, so they can be set before or after the view is built. Each button dismisses the popup
 * first and then calls its listener. An outside tap dismisses it without calling either listener.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.welratec.app.R
import com.welratec.app.utils.click

import razerdp.basepopup.BasePopupWindow

/**
 * 定位城市弹窗
 */
class CityDiffDialog(context: Context?, val currentCity: String, val gpsCity:String) : BasePopupWindow(context) {

    private var onSwitchCallback: (() -> Unit)? = null
    private var onContinueCallback: (() -> Unit)? = null
    init {
        setContentView(R.layout.dialog_city_diff)
        setBackgroundColor(Color.parseColor("#80000000"))
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val ivClose: ImageView = contentView.findViewById(R.id.ivClose)
        val btnSwitch:Button = contentView.findViewById(R.id.buttonSwitch)
        val btnContinue:Button = contentView.findViewById(R.id.buttonContinue)
        val tvTitle = contentView.findViewById(R.id.tv_title) as TextView
        // Both the title and the two button labels are built from the city strings given to the
        // constructor.
        tvTitle.text = "定位显示您在${gpsCity}"

        btnSwitch.text = "手动切换到${gpsCity}"
        btnContinue.text = "继续浏览${currentCity}"

        btnContinue.click {
            dismiss()
            onContinueCallback?.invoke()
        }
        btnSwitch.click {
            dismiss()
            onSwitchCallback?.invoke()
        }

        // Closing through the icon counts as continuing with the current city.
        ivClose.click {
            dismiss()
            onContinueCallback?.invoke()
        }
    }

    /**
     *  继续浏览
     */
    fun setOnContinueListener(listener: () -> Unit): CityDiffDialog{
        // Overwrites any earlier listener and returns this so the setters can be chained.
        onContinueCallback = listener
        return this
    }

    /**
     *  手动切换
     */
    fun setOnSwitchListener(listener: () -> Unit): CityDiffDialog{
        onSwitchCallback = listener
        return this
    }
}

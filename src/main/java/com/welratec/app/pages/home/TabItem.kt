package com.welratec.app.pages.home

import android.view.View
import android.widget.TextView

//条目对象：标题，是否有小红点，文字区域view，小红点view，文字view，是否显示
data class TabItem(
    var title: String,
    var point: Boolean,
    var view: View,
    var pointView: View,
    var tvView: TextView,
    var show: Boolean = true
)

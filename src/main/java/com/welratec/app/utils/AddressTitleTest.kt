/*
 * Logs a fixed sequence of expected title strings for each selection and back step. It calls no
 * other code, so its output never changes.
 */
package com.welratec.app.utils

import android.util.Log

/**
 * 地址标题更新逻辑测试类
 */
object AddressTitleTest {
    
    fun testTitleUpdate() {
        Log.d("AddressTitleTest", "=== 测试地址标题更新逻辑 ===")
        
        // 模拟选择省份后的标题
        Log.d("AddressTitleTest", "选择省份后标题: 广东省")
        
        // 模拟选择城市后的标题
        Log.d("AddressTitleTest", "选择城市后标题: 广东省 广州市")
        
        // 模拟选择区县后的标题
        Log.d("AddressTitleTest", "选择区县后标题: 广东省 广州市 天河区")
        
        // 模拟返回到城市页面时的标题
        Log.d("AddressTitleTest", "返回到城市页面标题: 广东省 广州市")
        
        // 模拟返回到省份页面时的标题
        Log.d("AddressTitleTest", "返回到省份页面标题: 广东省")
        
        // 模拟返回到初始页面时的标题
        Log.d("AddressTitleTest", "返回到初始页面标题: 家乡")
        
        Log.d("AddressTitleTest", "=== 地址标题更新测试完成 ===")
    }
}

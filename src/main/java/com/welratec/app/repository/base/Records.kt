package com.welratec.app.repository.base

/**
 * 列表数据
 */
data class Records<T>(

	var list: List<T>,

	var total: Int

)

package com.welratec.app.repository.model

import java.util.ArrayList

/**
 * 浏览时长对象
 */
data class BrowseEntity (
    var browseList:ArrayList<BrowseList>? = null
)

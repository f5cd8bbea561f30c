/*
 * Builds a new map of six PhotoWall entries, each keyed by the same number as its sort field.
 */
package com.welratec.app.pages.mine

import com.welratec.app.repository.params.PhotoWall

// Default photo wall slots keyed by their sort position
internal object PhotoWallMapInitializer : () -> Map<Int, PhotoWall> {

    override fun invoke(): Map<Int, PhotoWall> {
        // Slot 6 is listed first and has no imageTitle, while slots 1 to 5 carry preset titles.
        // mapOf keeps insertion order, so iteration yields 6 before 1, and callers that need
        // position order must sort.
        return mapOf(6 to PhotoWall().apply {
            sort = 6
        }, 1 to PhotoWall().apply {
            sort = 1
            imageTitle = "日常生活"
        }, 2 to PhotoWall().apply {
            sort = 2
            imageTitle = "生活碎片"
        }, 3 to PhotoWall().apply {
            sort = 3
            imageTitle = "我的开心瞬间"
        }, 4 to PhotoWall().apply {
            sort = 4
            imageTitle = "我的美食菜单"
        }, 5 to PhotoWall().apply {
            sort = 5
            imageTitle = "聚餐时刻"
        })
    }
}

/*
 * Orders items by the PhotoWall sort field, ascending; it casts each item, so every compared value
 * must be a PhotoWall.
 */
package com.welratec.app.pages.mine

import com.welratec.app.repository.params.PhotoWall

class PhotoWallSortComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as PhotoWall).sort, (o2 as PhotoWall).sort)
}

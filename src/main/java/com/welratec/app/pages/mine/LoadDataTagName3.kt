/*
 * Maps a UserTag to its tagName as display text, giving an empty string when tagName is null.
 */
package com.welratec.app.pages.mine

import com.welratec.app.repository.params.UserTag

internal object LoadDataTagName3 : (UserTag) -> CharSequence {

    override fun invoke(it: UserTag): CharSequence {
        var tagName = it.tagName
        if (tagName == null) {
            tagName = ""
        }
        return tagName
    }
}

/*
 * Filters broadcasts by action, then inside a delayUI block compares the intent's int id with the
 * fragment's current exploreEntity and calls setGray on a match; with no entity set nothing
 * happens.
 */
package com.welratec.app.pages.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import top.garvovio.http.delayUI

// Greys out the card when the broadcast carries this entity's id.
class ExploreUserCardReceiver(private val fragment: ExploreUserCardFragment) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == "native.fragment-ExploreUserCard") {
            delayUI {
                // A missing extra reads as -1.
                val id = intent.getIntExtra("id", -1)
                fragment.exploreEntity?.let {
                    if (id == it.id) {
                        fragment.setGray()
                    }
                }
            }
        }
    }
}

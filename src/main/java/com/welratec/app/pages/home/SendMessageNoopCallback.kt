/*
 * A single stateless callback that accepts any result and does nothing with it.
 */
package com.welratec.app.pages.home

internal object SendMessageNoopCallback : (Any?) -> Unit {
    override fun invoke(result: Any?) {
    }
}

/*
 * Distinguishes three kinds of data load: INIT, MORE and REFRESH.
 */
package com.welratec.app.model

enum class LoadType {
    INIT, MORE, REFRESH
}

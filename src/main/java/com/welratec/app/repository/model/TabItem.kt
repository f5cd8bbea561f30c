/*
 * Bundles a tab's title with its root view, its text view and its point view.
 */
package com.welratec.app.repository.model

import android.view.View
import android.widget.TextView

class TabItem(val title: String, val view: View, val tvView: TextView, val pointView: View)

/*
 * Recursively walks a view tree, setting one typeface on each TextView and descending into each
 * ViewGroup; other views keep their look.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.widget

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/** Gives every text (buttons included) under a layout the app's body font. */
object LayoutAdjuster {
    @JvmStatic
    fun adjust(layout: LinearLayout) {
        // The font is loaded from assets once per call and shared across the whole tree.
        setFont(layout, Typeface.createFromAsset(layout.context.assets, "fonts/gotham_book.otf"))
    }

    private fun setFont(group: ViewGroup, font: Typeface) {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is TextView -> child.typeface = font
                is ViewGroup -> setFont(child, font)
            }
        }
    }
}

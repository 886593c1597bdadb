/*
 * A ViewPager whose swiping can be turned off. While paging is disabled, both touch handlers
 * return false, so drags are neither intercepted from child views nor used to move the pages.
 */
package com.solneno.edge.screen.action.smart.panel.sidebar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

/**
 * The context is forced non-null with !!, so a null context throws during construction.
 */
class CustomViewPager(context: Context?, attrs: AttributeSet?) : ViewPager(context!!, attrs) {
    private var viewCache : MutableMap<Int, View> = mutableMapOf()
    private var pagingEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }
}

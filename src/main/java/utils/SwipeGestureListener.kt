/*
 * Feeds every touch to a GestureDetector and turns its fling and double-tap callbacks into open
 * hooks that subclasses override; by default the hooks do nothing.
 */
package utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * A touch listener that reports horizontal swipes (onSwipe for either direction, then
 * onSwipeLeft or onSwipeRight) and double taps.
 */
open class SwipeGestureListener(context: Context) : View.OnTouchListener {

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event keeps the rest of the stream coming; returning false would lose
        // every fling and double tap.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onDoubleTap(e: MotionEvent): Boolean {
            this@SwipeGestureListener.onDoubleTap()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // e1 may be null on an incomplete event stream, leaving no start point to measure.
            if (e1 == null) return false
            val dx = e2.x - e1.x
            val dy = e2.y - e1.y
            // dx -120, dy 30 at 400 px/s passes all three tests and calls onSwipe, then
            // onSwipeLeft; dx 40 is too short to count.
            if (abs(dx) > abs(dy) && abs(dx) > SWIPE_DISTANCE && abs(velocityX) > SWIPE_VELOCITY) {
                onSwipe()
                if (dx > 0) onSwipeRight() else onSwipeLeft()
                return true
            }
            return false
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)

    open fun onSwipe() {}
    open fun onSwipeLeft() {}
    open fun onSwipeRight() {}
    open fun onDoubleTap() {}

    companion object {
        private const val SWIPE_DISTANCE = 50
        private const val SWIPE_VELOCITY = 50
    }
}

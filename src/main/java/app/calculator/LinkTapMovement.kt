/*
 * Routes taps on URL spans in a TextView to a subclass callback. On finger lift, the touch point
 * is shifted into text coordinates and mapped to a line and character offset, and the URLSpans at
 * that offset are looked up. The first span's url and its covered text go to onLinkClicked, and
 * the event is consumed. Other events, and lifts that miss every link, fall back to
 * LinkMovementMethod.
 */
package app.calculator

import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

abstract class LinkTapMovement : LinkMovementMethod() {

    abstract fun onLinkClicked(widget: TextView, url: String, linkText: String?)


    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent
    ): Boolean {
        var linkText: String? = null
        if (event.action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Padding is removed and scroll added: x 50 with left padding 10 and scrollX 0 gives
            // 40.
            val left = x - widget.totalPaddingLeft
            val top: Int = y - widget.totalPaddingTop
            val scrollX = left + widget.scrollX
            val scrollY = top + widget.scrollY
            val layout = widget.layout
            val offsetForHorizontal =
                layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), scrollX.toFloat())
            val links =
                buffer.getSpans(offsetForHorizontal, offsetForHorizontal, URLSpan::class.java)
            if (!links.isEmpty()) {
                val url = links[0].url
                val spanned = widget.text as Spanned
                val spanStart = spanned.getSpanStart(links[0])
                val spanEnd = spanned.getSpanEnd(links[0])
                if (spanStart != -1 && spanEnd != -1) {
                    linkText = spanned.subSequence(spanStart, spanEnd).toString()
                }
                onLinkClicked(widget, url, linkText)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }


}

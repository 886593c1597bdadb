/*
 * Truncates: 3 dp at density 2.75 is 8.25, giving 8 px.
 */
package utils

import android.content.res.Resources

object DpUtils {
    /** Converts dp to whole pixels at the screen's density. */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}

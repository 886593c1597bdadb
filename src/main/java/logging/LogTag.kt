/*
 * Forwards to the top-level tag in app.ads, read on each call.
 */
package logging

import app.ads.tag

/** The app's log tag, the one that app.ads keeps. */
object LogTag {
    fun get(): String = tag
}

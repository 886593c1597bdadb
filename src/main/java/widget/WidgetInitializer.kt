/*
 * For null, requireNotNull throws IllegalArgumentException with the message context; otherwise
 * nothing happens.
 */
package widget

import android.content.Context

object WidgetInitializer {
    /**
     * Called first when the widget's views are rebuilt: they need the context that the update was
     * handed, so a missing one fails here, naming it.
     */
    fun initialize(context: Context?) {
        requireNotNull(context) { "context" }
    }
}

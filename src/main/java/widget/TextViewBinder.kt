/*
 * Records a text change in RemoteViews; it shows only once the widget host applies those views.
 */
package widget

import android.widget.RemoteViews

object TextViewBinder {
    /** Sets the text of the TextView with this id in the widget's views. */
    fun setText(remoteViews: RemoteViews, id: Int, text: CharSequence?) {
        remoteViews.setTextViewText(id, text)
    }
}

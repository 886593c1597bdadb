/*
 * Holds a stateless handler whose one effect is writing false to the interstitialShowing flag
 * shared through MyApplication.
 */
package dialogs

import android.app.Activity
import com.solneno.edge.screen.action.smart.panel.sidebar.MyApplication

object DialogActions {

    /**
     * The "no" of a dialog shown through popup.CustomDialog, which has already closed it: clears
     * the flag that the screen set while the dialog was up.
     */
    fun onExitNoClicked(activity: Activity) {
        MyApplication.interstitialShowing = false
    }
}

/*
 * Builds and shows a dialog as soon as it is constructed, so no further call is needed. The dialog
 * has no title, cannot be cancelled and fills the screen width. It holds a checkbox plus deny and
 * allow buttons. Deny only dismisses the dialog. Allow dismisses it and runs the callback only
 * when the checkbox is checked; otherwise it shows the accept_terms_condition message and stays
 * open. Toggling the checkbox swaps the background of the allow button, so the button's look
 * follows the checkbox state.
 */
package app.util

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res.DebugLog
import app.res.ResourceIds
import com.solneno.edge.screen.action.smart.panel.sidebar.R

class AccessibilityPermissionDialog(
    private val activity: Activity,
    private val callback: () -> Unit
) {

    /**
     * Inflated with no parent, because the dialog's window becomes its container in
     * setContentView.
     */
    private val view: View = activity.layoutInflater.inflate(
        R.layout.accessibility_permission_dialog, null
    )

    init {
        val dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // With both cancel paths off, back presses and outside taps do nothing, so the dialog
            // closes only through deny or a checked allow.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(view)
            // A transparent window background lets the layout's own background define the dialog's
            // visible shape.
            window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            // Full screen width, with the height set by the content.
            window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }


        // These lookups go through the dialog and only work after setContentView has attached the
        // layout.
        dialog.findViewById<CheckBox>(ResourceIds.check_box).setOnCheckedChangeListener { _, isChecked ->
            updateAllowButton(dialog, isChecked)
        }

        dialog.findViewById<TextView>(ResourceIds.deny).setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(ResourceIds.allow).setOnClickListener {
            // The checkbox is read again at click time, so the callback depends on its real state
            // rather than on how the button looks.
            if (dialog.findViewById<CheckBox>(ResourceIds.check_box).isChecked) {
                dialog.dismiss()
                callback.invoke()
            } else {
                DebugLog.showMessage(activity, activity.getString(R.string.accept_terms_condition))
            }
        }

        dialog.show()
    }

    private fun updateAllowButton(dialog: Dialog, isChecked: Boolean) {
        Log.i("TAG", "showPermissonDialog: isChecked: $isChecked")
        if (isChecked) {
            // Checked clears the button background, and unchecked restores the drawable; until the
            // first toggle the button keeps the background from the layout.
            dialog.findViewById<TextView>(ResourceIds.allow).background = null
        } else {
            dialog.findViewById<TextView>(ResourceIds.allow).background = activity.let {
                ContextCompat.getDrawable(
                    it, R.drawable.access_permission_right_allow_btn_bg
                )
            }
        }
    }
}

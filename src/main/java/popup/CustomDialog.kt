/*
 * Builds a two-button AlertDialog from the exit_dialog layout: fills its four TextViews, gives all
 * of them one asset typeface, and wires each button to dismiss the dialog and then call the
 * matching DialogCallback method.
 */
package popup

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import com.solneno.edge.screen.action.smart.panel.sidebar.R

object CustomDialog {

    /**
     * Shows the exit_dialog layout with the given texts in the font at fontPath (an asset). Only
     * the two buttons close it.
     */
    fun showExitDialog(
        activity: Activity,
        title: String,
        message: String,
        positive: String,
        negative: String,
        fontPath: String,
        callback: DialogCallback
    ) {
        // Inflated with no parent; setView supplies the dialog as its container later.
        val view = LayoutInflater.from(activity).inflate(R.layout.exit_dialog, null)
        val typeface = Typeface.createFromAsset(activity.assets, fontPath)
        val tvTitle = view.findViewById<TextView>(R.id.exit_tv_title)
        val tvDesc = view.findViewById<TextView>(R.id.exit_tv_desc)
        val tvYes = view.findViewById<TextView>(R.id.exit_btn_yes)
        val tvNo = view.findViewById<TextView>(R.id.exit_btn_no)
        tvTitle.text = title
        tvDesc.text = message
        tvYes.text = positive
        tvNo.text = negative
        for (tv in listOf(tvTitle, tvDesc, tvYes, tvNo)) tv.typeface = typeface

        // setCancelable(false) stops back presses and outside taps from dismissing it.
        val dialog = AlertDialog.Builder(activity).setView(view).setCancelable(false).create()
        tvYes.setOnClickListener {
            // Dismissing first means the callback may open another dialog or finish the activity
            // without this one still showing.
            dialog.dismiss()
            callback.onPositiveClick()
        }
        tvNo.setOnClickListener {
            dialog.dismiss()
            callback.onNegativeClick()
        }
        dialog.show()
    }
}

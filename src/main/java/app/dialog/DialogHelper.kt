package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import com.hsalf.smilerating.SmileRating
import com.solneno.edge.screen.action.smart.panel.sidebar.MyApplication
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.common.Share
import app.util.AnalyticsLogger

const val TAG = "ExitDialogs"

// Shows the exit dialog over this activity.
fun Activity.showExitDialog() {
    // Any failure while inflating or showing is logged and swallowed, so the caller gets no dialog
    // rather than a crash.
    try {
        val view = LayoutInflater.from(this).inflate(R.layout.exit_dialog, null)
        val tvTitle = view.findViewById<TextView>(R.id.exit_tv_title)
        val tvDesc = view.findViewById<TextView>(R.id.exit_tv_desc)
        val tvNo = view.findViewById<TextView>(R.id.exit_btn_no)
        val tvYes = view.findViewById<TextView>(R.id.exit_btn_yes)
        val frameLayout = view.findViewById<FrameLayout>(R.id.ad_view_container)

        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        // Back presses and outside taps don't close it; only the two buttons dismiss it.
        builder.setCancelable(false)

        val dialog = builder.create()

        tvNo.setOnClickListener {view -> onExitNoClicked(dialog, view)  }

        tvYes.setOnClickListener {view -> onExitYesClicked(dialog, this, view) }

        dialog.show()

    } catch (e: Exception) {
        Log.e(TAG, e.toString())
    }
}

// Handles a click on the dialog's "no".
private fun onExitNoClicked(dialog: AlertDialog, view: View) {
    dialog.dismiss()
    MyApplication.adsEnabled = true // Staying in the app lets ads show again
}

// Handles a click on the dialog's "yes".
private fun onExitYesClicked(dialog: AlertDialog, activity: Activity, view: View) {
    dialog.dismiss()
    finishAllActivities(activity)
}

fun Context.openStoreListing() {
    try {
        // Opens the listing in the store app.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        Log.e(TAG, e.toString())
        // With no store app to take the intent, the listing opens in the default browser.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }
}

fun Context.showRatingDialog(listener: RatingListener) {
    val dialog  = Dialog(this )
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Must come after requestWindowFeature, which throws once content has been set.
    dialog.setContentView(R.layout.dialog_finish_alert )

    // Only resolvable after setContentView; before it the lookup would fail.
    val smileRating:SmileRating = dialog.findViewById(R.id.smile_rating)

    // Hands the listener the current rating when the dialog closes.
    fun RatingListener.dismissRating() = onRate(Share.rating)

    dialog.setOnDismissListener { listener.dismissRating() }
    val btnNoThanks = dialog.findViewById<Button>(R.id.btn_dismiss)
    // The dismiss listener still fires here and reports whatever Share.rating currently holds,
    // possibly a value from an earlier dialog.
    btnNoThanks.setOnClickListener {view -> onRatingLaterClicked(this , dialog, view) }

    smileRating.setOnSmileySelectionListener { smiley, reselected -> onSmileySelected(this, dialog, smiley, reselected)  }
    AnalyticsLogger.logEvent(this,resources.getString(R.string.rate_dialog_show))
    dialog.show()
}

private fun onRatingLaterClicked(context: Context, dialog: Dialog, view: View) {
    AnalyticsLogger.logEvent(context,context.resources.getString(R.string.rate_dialog_dismiss))
    try {
        dialog.dismiss()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

private fun onSmileySelected(context: Context, dialog: Dialog, smiley: Int, reselected: Boolean) {
    // Marked as rated before the index is mapped, so even an index outside 0..4 counts as rated.
    val ratingTracker = RatingTracker(context)
    ratingTracker.markRated()
    when (smiley) {
        // Indices 0..4 give index + 1. Any other index leaves the rating unchanged and the dialog
        // open. The rating is set before dismiss so the dismiss listener reports the new value.
        0 -> {
            Share.rating = 1
            dialog.dismiss()
        }
        1 -> {
            Share.rating = 2
            dialog.dismiss()
        }
        2 -> {
            Share.rating = 3
            dialog.dismiss()
        }
        3 -> {
            Share.rating = 4
            dialog.dismiss()
        }
        4 -> {
            Share.rating = 5
            dialog.dismiss()
        }
    }
}


private fun finishAllActivities(activity: Activity) {
        // finish() alone would leave the task's other activities; finishAndRemoveTask() also drops
        // the task from recents.
        activity.finish()
        activity.finishAffinity()
        activity.finishAndRemoveTask()
}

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

const val TAG = "ExitDialogs" // Ορισμός σταθεράς για το TAG

// Επέκταση για το Activity για να εμφανίσει το "Exit Dialog"
fun Activity.showExitDialog() {
    // Any failure while inflating or showing is logged and swallowed, so the caller gets no dialog
    // rather than a crash.
    try {
        val view = LayoutInflater.from(this).inflate(R.layout.exit_dialog, null) // Δημιουργήστε το View του καλέσματος διαλόγου
        val tvTitle = view.findViewById<TextView>(R.id.exit_tv_title) // Τίτλος διαλόγου καλέσματος
        val tvDesc = view.findViewById<TextView>(R.id.exit_tv_desc) // Περιγραφή διαλόγου καλέσματος
        val tvNo = view.findViewById<TextView>(R.id.exit_btn_no) // Κουμπί "Όχι" για το κάλεσμα διαλόγου
        val tvYes = view.findViewById<TextView>(R.id.exit_btn_yes) // Κουμπί "Ναι" για το κάλεσμα διαλόγου
        val frameLayout = view.findViewById<FrameLayout>(R.id.ad_view_container) // Κοντέινερ για τη διαφήμιση

        val builder = AlertDialog.Builder(this) // Δημιουργήστε τον νέο Builder του διαλόγου
        builder.setView(view) // Ορίστε το View του καλέσματος διαλόγου
        // Back presses and outside taps don't close it; only the two buttons dismiss it.
        builder.setCancelable(false) // Ορίστε το κάλεσμα διαλόγου ως μη ακυρώσιμο

        val dialog = builder.create() // Δημιουργήστε το AlertDialog

        tvNo.setOnClickListener {view -> onExitNoClicked(dialog, view)  } // Ορίστε την TextView στο OnClickListener

        tvYes.setOnClickListener {view -> onExitYesClicked(dialog, this, view) } // Ορίστε την TextView Ναι ως OnClickListener

        dialog.show() // Εμφανίστε το AlertDialog

    } catch (e: Exception) { // Πιάσιμο της εξαίρεσης
        Log.e(TAG, e.toString()) // Καταγράψτε το μήνυμα εξαίρεσης
    }
}

// Μέθοδος για τον χειρισμό του "όχι" κλικ στον διάλογο
private fun onExitNoClicked(dialog: AlertDialog, view: View) {
    dialog.dismiss() // Απορρίψτε τον διάλογο
    MyApplication.adsEnabled = true // Ορίστε την κατάσταση MyApplication σε μη Premium
}

// Μέθοδος για τον χειρισμό του "ναι" κλικ στον διάλογο
private fun onExitYesClicked(dialog: AlertDialog, activity: Activity, view: View) {
    dialog.dismiss() // Απορρίψτε τον διάλογο
    finishAllActivities(activity) // Τερματίστε όλες τις δραστηριότητες
}

// Ορισμός μιας λειτουργίας επέκτασης στην κλάση "Context"
fun Context.openStoreListing() {
    try {
        // Προσπάθεια εκκίνησης δραστηριότητας για την εμφάνιση της καταχώρησης στο κατάστημα
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        Log.e(TAG, e.toString())
        // Αν δεν υπάρχει εφαρμογή για την επίλυση της πρόθεσης, ανοίξτε το URL στον προεπιλεγμένο περιηγητή
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }
}

// Ορισμός λειτουργίας επέκτασης στο "Context"
fun Context.showRatingDialog(listener: RatingListener) {
    // Δημιουργήστε μια νέα παρουσία Dialog
    val dialog  = Dialog(this )
    // Ορισμός δυνατότητας για μη εμφάνιση τίτλου στο παράθυρο διαλόγου
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // Ορισμός του διαλόγου ως μη ακυρώσιμου
    dialog.setCancelable(false)
    // Ορισμός του color to Transparent
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Must come after requestWindowFeature, which throws once content has been set.
    dialog.setContentView(R.layout.dialog_finish_alert )

    // Only resolvable after setContentView; before it the lookup would fail.
    val smileRating:SmileRating = dialog.findViewById(R.id.smile_rating)

    // Ενημέρωση του listener με την τρέχουσα βαθμολογία όταν κλείνει ο διάλογος
    fun RatingListener.dismissRating() = onRate(Share.rating)

    // Εκχωρείστε τη διαδικασία onDismissListener για την αποδέσμευση του διαλόγου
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
    // Αντιστοίχιση του δείκτη του smiley σε βαθμολογία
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


// Βοηθητική λειτουργία για τον τερματισμό όλων των δραστηριοτήτων του Activity
private fun finishAllActivities(activity: Activity) {
        // finish() alone would leave the task's other activities; finishAndRemoveTask() also drops
        // the task from recents.
        activity.finish() // Κλείσιμο της τρέχουσας δραστηριότητας
        activity.finishAffinity() // Κλείσιμο όλων των δραστηριοτήτων εντός της ίδιας εργασίας
        activity.finishAndRemoveTask() // Τερματίστε την τρέχουσα εργασία
}

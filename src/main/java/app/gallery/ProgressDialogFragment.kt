/*
 * Wraps an indeterminate ProgressDialog in a DialogFragment. isCancelable false stops back presses
 * and outside taps from closing it, so it goes only when its owner dismisses it.
 */
package app.gallery

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** The spinner shown while a crop runs; CropFragment adds and removes it by tag. */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val dialog = ProgressDialog(requireActivity())
        dialog.isIndeterminate = true
        return dialog
    }

    companion object {
        @JvmStatic
        fun newInstance(): ProgressDialogFragment = ProgressDialogFragment()
    }
}

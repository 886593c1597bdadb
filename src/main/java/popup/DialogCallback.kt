/*
 * Both methods default to doing nothing, so implementers override only the buttons they handle.
 */
package popup

/**
 * The buttons of a dialog that CustomDialog shows; the dialog is already dismissed when either runs.
 */
interface DialogCallback {
    fun onPositiveClick() {}

    fun onNegativeClick() {}
}

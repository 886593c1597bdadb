/*
 * The spinner dialog is built in the constructor, and create is the only way to get one.
 */
package com.example.jdrodi.jprogress

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * A progress dialog that a screen shows while it works: a spinner on a clear window that back
 * and outside taps don't close.
 */
class JProgress private constructor(context: Context, style: Style) : Dialog(context) {

    enum class Style { SPIN_INDETERMINATE }

    init {
        // This must come before setContentView, because the window refuses feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A clear background leaves only the spinner visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setContentView(ProgressBar(context).apply { isIndeterminate = style == Style.SPIN_INDETERMINATE })
    }

    companion object {
        fun create(context: Context, style: Style): JProgress = JProgress(context, style)
    }
}

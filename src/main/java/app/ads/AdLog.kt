package app.ads

import android.util.Log

/*
 * Logging helpers that write to Log only while logging is enabled.
 * Logging is disabled until setEnabled(true) is called.
 */

private var enabled = false


/**
 * enabled is a plain field with no volatile or lock.
 */
fun setEnabled(value: Boolean) {
    enabled = value
}

fun logInfo(
    tag: String,
    message: String
) {
    // While disabled, the message is dropped, though the caller has already built the string.
    when {
        enabled -> Log.i(tag, message)
    }
}

fun logError(
    tag: String,
    message: String
) {
    when {
        enabled -> Log.e(tag, message)
    }
}

fun logWarning(
    tag: String,
    message: String
) {
    when {
        enabled -> Log.w(tag, message)
    }
}

fun logDebug(
    tag: String,
    message: String
) {
    when {
        enabled -> Log.d(tag, message)
    }
}

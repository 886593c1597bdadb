/*
 * Top-level helpers for Base64-decoding URLs stored in string resources, for choosing the update
 * URL (a stored setting wins over the resource), and for checking whether a string is an email
 * address or a phone number.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.util.Patterns
import app.update.PrefsHelper
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.regex.Pattern

val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()

/**
 * 1024 × 1024 × 1024 bytes.
 */
val ONE_GB: Long = 1073741824

/**
 * Returns false on every call.
 */
fun isDisabled(): Boolean {
    return false
}


fun Context.getReviewBaseUrl(): String {
    return decodeBase64(getString(R.string.base_url_review_live))
}

/**
 * The stored "update_base_url" setting, when set, points the update check at another server on
 * this machine (a test's server on a free port); else the resource's URL.
 */
fun Context.getUpdateUrl(): String {
    val url = PrefsHelper(this).getString("update_base_url", "")
    // A null or empty stored value falls back to the decoded resource URL.
    return if (url.isNullOrEmpty()) decodeBase64(getString(R.string.base_url_update)) else url
}


fun decodeBase64(encodedString: String): String {
    // Base64.decode throws IllegalArgumentException on malformed input, and the try below wraps
    // only the charset conversion.
    val decodedBytes = Base64.decode(
        encodedString,
        Base64.DEFAULT
    )

    // Stays empty if the byte-to-text conversion throws.
    var decodedString = ""

    try {
        decodedString = String(
            decodedBytes,
            Charset.forName("UTF-8")
        )
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    } catch (e: Throwable) {
    }

    return decodedString
}

fun String.isEmailOrPhone(): Boolean {
    return if (contains("@")) {
        isEmail()
    } else {
        isPhoneNumber()
    }
}

fun String.isEmail(): Boolean {
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(
        this
    ).matches()
}

fun String.isPhoneNumber(): Boolean {
    // An optional 1-3 digit country code is followed by groups of 3, 3 and 4 digits, with spaces,
    // dots, dashes or brackets allowed between them, and then an optional " x" extension. "+1
    // (555) 123-4567 x89" and "5551234567" match; "555-1234" does not.
    val PHONE_REGEX =
        "^\\s*(?:\\+?(\\d{1,3}))?[-. (]*(\\d{3})[-. )]*(\\d{3})[-. ]*(\\d{4})(?: *x(\\d+))?\\s*$"
    // The pattern is compiled again on every call.
    val matcher = Pattern.compile(PHONE_REGEX).matcher(this)
    return matcher.matches()
}

// Stand-in for SimpleCropView's Utils (com.isseiaoki.simplecropview.util): ensureUriPermission keeps
// the read grant of a picked document and hands back its Uri.
package com.isseiaoki.simplecropview.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object Utils {
    @JvmStatic
    fun ensureUriPermission(context: Context?, intent: Intent?): Uri? {
        val uri = intent!!.data
        val takeFlags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION
        context!!.contentResolver.takePersistableUriPermission(uri!!, takeFlags)
        return uri
    }
}

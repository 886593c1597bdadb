// Stand-in for SimpleCropView's Utils (com.isseiaoki.simplecropview.util), under the scrambled
// names that the app calls: e(context, intent) = ensureUriPermission, which keeps the read grant of
// a picked document and hands back its Uri.
package yc

import android.content.Context
import android.content.Intent
import android.net.Uri

object b_2 {
    @JvmStatic
    fun e(context: Context?, intent: Intent?): Uri? {
        val uri = intent!!.data
        val takeFlags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION
        context!!.contentResolver.takePersistableUriPermission(uri!!, takeFlags)
        return uri
    }
}

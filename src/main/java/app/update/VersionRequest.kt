/*
 * Posts a package name and version code as a form-encoded body to a given URL with
 * HttpURLConnection. Returns the response text, or null when any step throws.
 */
package app.update

import android.util.Log
import app.stream.StreamUtils
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL
import java.nio.charset.Charset

object VersionRequest {
  private val TAG = VersionRequest::class.java.simpleName

  @JvmStatic
  fun postVersionCheck(
    reqUrl: String,
    pkgName: String,
    versionCode: Double,
  ): String? {
    var response: String? = null
    try {
      // LinkedHashMap keeps insertion order, so the body always starts with packageName, such as
      // packageName=a.b&versionCode=12.0.
      val params = LinkedHashMap<String, Any>().also {
        it["packageName"] = pkgName
        it["versionCode"] = versionCode
      }

      val postData = StringBuilder()
      for ((key, value) in params) {
        if (postData.isNotEmpty()) {
          postData.append('&')
        }
        postData.append(java.net.URLEncoder.encode(key, "UTF-8"))
        postData.append('=')
        postData.append(java.net.URLEncoder.encode(value.toString(), "UTF-8"))
        Log.i(
          "PARAMS",
          "${java.net.URLEncoder.encode(
            key,
            "UTF-8"
          )}:${java.net.URLEncoder.encode(value.toString(), "UTF-8")}"
        )
      }

      val postDataBytes = postData.toString().toByteArray(Charset.forName("UTF-8"))
      val connection = URL(reqUrl).openConnection() as HttpURLConnection
      connection.requestMethod = "POST"
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
      // Content-Length is the UTF-8 byte count, which equals the character count here because URL
      // encoding leaves only ASCII.
      connection.setRequestProperty("Content-Length", postDataBytes.size.toString())
      connection.doOutput = true
      // use closes the output stream after writing, even on error.
      connection.outputStream.use { it.write(postDataBytes) }

      // Every failure below, an HTTP error status included, leaves the result null, so a non-null
      // result is the server's answer.
      response = StreamUtils.read(BufferedInputStream(connection.inputStream))
      // Disconnect runs only when reading succeeded.
      connection.disconnect()
    } catch (e: MalformedURLException) {
      Log.e(TAG, "MalformedURLException: ${e.message}")
    } catch (e: ProtocolException) {
      Log.e(TAG, "ProtocolException: ${e.message}")
    } catch (e: IOException) {
      Log.e(TAG, "IOException: ${e.message}")
    } catch (e: Exception) {
      Log.e(TAG, "Exception: ${e.message}")
    }
    return response
  }
}

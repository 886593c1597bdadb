/*
 * Reads everything into one String, so a stream's whole content sits in memory.
 */
package app.stream

import java.io.InputStream

object StreamUtils {
    /** Reads the whole stream as UTF-8 text and closes it. */
    @JvmStatic
    fun read(input: InputStream): String = input.bufferedReader(Charsets.UTF_8).use { it.readText() }
}

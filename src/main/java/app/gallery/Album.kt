/*
 * Holds an album's name, count, path and photos, creating the photo vector on first read.
 */
package app.gallery

import java.util.Vector

class Album {
    var images: Vector<Photo>? = null
        get() {
            if (field == null) field = Vector()
            return field
        }

    var name: String? = null
    var count = 0
    var path: String? = null
}

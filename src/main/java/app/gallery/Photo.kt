/*
 * Plain record of a photo's numeric id, name and file path.
 */
package app.gallery

class Photo {
    var id: Int = 0
    var name: String? = null
    var path: String? = null
}

/*
 * Extension that empties an ArrayList, plus a tag string taken from AdsIdHolder's simple class
 * name.
 */
package app.ads

private val TAG: String = AdsIdHolder::class.java.simpleName

fun ArrayList<*>.removeAllItems() {
    clear()
    val set = toSet()
    (this as MutableCollection<Any?>).removeAll(set)
}

fun getTag(): String = TAG

@get:JvmName("logTag")
val tag: String get() = getTag()

package app.ads

/**
 * Taken from AdsIdHolder, so tag is "AdsIdHolder".
 */
private val TAG: String = AdsIdHolder::class.java.simpleName

fun ArrayList<*>.removeAllItems() {
    clear()
    val set = toSet()
    (this as MutableCollection<Any?>).removeAll(set)
}

val tag: String get() = TAG

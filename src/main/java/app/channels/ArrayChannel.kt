/*
 * Channel whose buffer always reports empty, so it adds no buffering of its own.
 */
package app.channels

internal open class ArrayChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {
    final override val isBufferEmpty: Boolean get() = true
    final override val isBufferAlwaysEmpty: Boolean get() = true
}

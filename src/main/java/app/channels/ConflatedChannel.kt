@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.channels

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

/**
 * Channel that buffers at most one element. Sending while an element is buffered replaces it,
 * and the replaced element is passed to the undelivered-element callback.
 */
internal open class ConflatedChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {

    @JvmField
    val lock = ReentrantLock()

    /**
     * Read under the lock because offerInternal and pollInternal write value under it.
     */
    final override val isBufferEmpty: Boolean get() = lock.withLock { value === ChannelSymbols.undefined }
    final override val isBufferAlwaysEmpty: Boolean get() = false

    // result is `OFFER_SUCCESS | Closed`
    override fun offerInternal(element: E): Any {
        // Set inside the lock when a waiting receiver accepts the element; that receiver is
        // finished only after the lock is released.
        var sentConsumer: Sender<E>? = null
        lock.withLock {
            closedForSend?.let { return it }
            // if there is no value to overwrite and a receiver is waiting, then send to receiver
            if (value === ChannelSymbols.undefined) {
                loop@ while (true) {
                    val receive = takeSender() ?: break // break when there's no one to receive it
                    when (receive) {
                        is Closed<*> -> return receive
                        else -> {
                            // A null token means this receiver can't take the element, so the loop
                            // moves on to the next waiting one.
                            val token = receive.tryResume(element, null)
                            if (token != null) {
                                sentConsumer = receive
                                break@loop
                            }
                        }
                    }
                }
            }
            if (sentConsumer == null) {
                val undeliveredElement: Throwable? = replaceValue(element)
                // The new element is already stored when this throws, because replaceValue assigns
                // value before returning.
                if (undeliveredElement != null) throw undeliveredElement
                return ChannelSymbols.offerSuccess
            }
            // otherwise send to the receiver outside of the lock
        }
        // completeSend runs outside the lock.
        sentConsumer!!.completeSend(element)
        return sentConsumer.result
    }

    // Stores newValue and returns the exception raised while handing the replaced element
    // to the undelivered-element callback, if any.
    fun replaceValue(newValue: E): UndeliveredElementException? {
        val oldValue = value
        var undeliveredElementException: UndeliveredElementException? = null
        // Nothing is buffered, so there is no replaced element and the callback is not invoked.
        if (oldValue !== ChannelSymbols.undefined) {
            undeliveredElementException = onUndeliveredElement?.callUndeliveredElementCatchingException(oldValue as E)
        }
        value = newValue
        return undeliveredElementException
    }

    // result is `ANY | POLL_FAILED | Closed`
    override fun pollInternal(): Any? =
        lock.withLock {
            val result = value
            when {
                // With an empty buffer, the Closed token is returned if sending is closed,
                // otherwise pollEmpty.
                result === ChannelSymbols.undefined -> closedForSend ?: ChannelSymbols.pollEmpty
                else -> {
                    value = ChannelSymbols.undefined // mark as empty & successfully delivered
                    result
                }
            }
        }

    /**
     * Uses the same lock so that queuing a receiver can't interleave with offerInternal's check of
     * value.
     */
    override fun enqueueReceive(receive: SendElement<E>): Boolean =
        lock.withLock { super.enqueueReceive(receive) }

    // Buffered element, or ChannelSymbols.undefined when empty; guarded by lock
    @JvmField
    var value: Any? = ChannelSymbols.undefined

    override fun describeBufferedValue(): String =
        lock.withLock { "(value=${value})" }
}

/*
 * Linked-list node that also acts as a Sender, with a hook for resuming when the channel is
 * closed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.channels

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.Symbol

internal abstract class SendElement<in E> : LockFreeLinkedListNode(), Sender<E> {
    abstract fun resumeWithClosed(closed: Closed<*>)
    open fun onUndeliveredElement(element: E): ((Throwable) -> Unit)? = null
    /**
     * offerInternal returns this once the element has been handed over, so a completed send
     * reports plain success.
     */
    override val result: Symbol get() = ChannelSymbols.offerSuccess
}

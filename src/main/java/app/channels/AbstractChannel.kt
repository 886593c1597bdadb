/*
 * Holds waiting receivers, buffered elements and a final Closed in one lock-free list whose head
 * links both ends. Offers hand an element to the first waiting Sender, and polls take the first
 * ReceiveElement. enqueueSend and enqueueReceive append at the tail only if it is still the node
 * they inspected, and they loop when they lose that race. Once a Closed is appended, both searches
 * match it and nothing removes it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.channels

import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.Symbol

/**
 * A channel's queue: receivers waiting on an empty channel (SendElement), or elements waiting for a
 * receiver (ReceiveElement), and once closed a Closed at its end.
 */
internal abstract class AbstractChannel<E>(
    @JvmField protected val onUndeliveredElement: ((E) -> Unit)?
) : ChannelCloser<E> {
    protected val queue = LockFreeLinkedListHead()

    protected abstract val isBufferEmpty: Boolean
    protected abstract val isBufferAlwaysEmpty: Boolean

    protected val closedForSend: Closed<*>?
        get() = queue.prevNode as? Closed<*>

    // Removes the first queued node if it is a T; a Closed stays in the queue.
    private inline fun <reified T> takeFirst(): T? {
        while (true) {
            val first = queue.nextNode
            // Reaching the head again means the queue is empty.
            if (first === queue || first !is T) return null
            // A failed remove means another thread took this node, so the loop reads the new first
            // one.
            if (first is Closed<*> || first.remove()) return first
        }
    }

    // A waiting receiver, or the channel's Closed
    @Suppress("UNCHECKED_CAST")
    protected fun takeSender(): Sender<E>? = takeFirst<Sender<*>>() as Sender<E>?

    // result is `OFFER_SUCCESS | OFFER_RETRY | Closed`: retry when no receiver took the element
    protected open fun offerInternal(element: E): Any {
        while (true) {
            val receive = takeSender() ?: return ChannelSymbols.offerRetry
            // A null means this receiver refused the element; it is already unlinked, so the next
            // one is tried. A Closed always accepts and returns itself as the result.
            if (receive.tryResume(element, null) != null) {
                receive.completeSend(element)
                return receive.result
            }
        }
    }

    // result is `E | POLL_FAILED | Closed`
    protected open fun pollInternal(): Any? {
        while (true) {
            val send = takeFirst<ReceiveElement>() ?: return ChannelSymbols.pollEmpty
            if (send.tryResumeReceive(null) != null) {
                send.resumeReceive()
                return send.receivedValue
            }
            // A refused element node is told it was cancelled before the next node is tried.
            send.onCancelled()
        }
    }

    // Queues the element unless a receiver or Closed is last: null when queued, else that one
    protected fun enqueueSend(element: E): Sender<*>? {
        val node = Buffered(element)
        while (true) {
            val prev = queue.prevNode
            // A waiting receiver or a Closed at the tail means the element must not be queued; the
            // caller deals with that node instead.
            if (prev is Sender<*>) return prev
            if (queue.addLastIfPrev(node) { it === prev }) return null
        }
    }

    // Queues a waiting receiver; false when elements wait or the channel is closed
    protected open fun enqueueReceive(receive: SendElement<E>): Boolean {
        while (true) {
            val prev = queue.prevNode
            // Closed is also a ReceiveElement, so a closed channel refuses new receivers here.
            if (prev is ReceiveElement || !isBufferEmpty) return false
            if (queue.addLastIfPrev(receive) { it === prev }) return true
        }
    }

    protected open fun describeBufferedValue(): String = ""

    override fun tryClose(cause: Throwable?): Boolean {
        val closed = Closed<E>(cause)
        while (true) {
            val prev = queue.prevNode
            // Only the first close succeeds, and its cause is the one kept.
            if (prev is Closed<*>) return false
            if (queue.addLastIfPrev(closed) { it === prev }) break
        }
        // receivers still waiting are told the channel is closed
        while (true) {
            val waiting = closed.prevNode as? SendElement<*> ?: break
            // A failed remove means the receiver was taken meanwhile; either way the loop re-reads
            // the node just before Closed.
            if (waiting.remove()) waiting.resumeWithClosed(closed)
        }
        return true
    }

    override fun tryOffer(element: E): Any? = offerInternal(element)

    private class Buffered<E>(override val receivedValue: E) : ReceiveElement() {
        override fun tryResumeReceive(otherOp: LockFreeLinkedListNode.PrepareOp?): Symbol =
            ChannelSymbols.resumeToken.also { otherOp?.finishPrepare() }

        override fun resumeReceive() {}
    }
}

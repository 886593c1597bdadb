/*
 * It extends ReceiveElement and implements Sender, so both a sender's and a receiver's search of
 * the queue stop at it. Because takeFirst never removes a Closed, every later caller finds it too.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.channels

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.Symbol

/**
 * Last node of a closed channel's queue. Offered and polled, it hands back itself, so callers
 * see that the channel is closed and with which cause.
 */
internal class Closed<in E>(@JvmField val closeCause: Throwable?) : ReceiveElement(), Sender<E> {
    override val receivedValue: Any get() = this
    override val result: Any get() = this

    override fun tryResumeReceive(otherOp: LockFreeLinkedListNode.PrepareOp?): Symbol =
        ChannelSymbols.resumeToken.also { otherOp?.finishPrepare() }

    override fun resumeReceive() {}

    /**
     * This always succeeds, so offerInternal returns result, which is this node, and the element
     * is stored nowhere.
     */
    override fun tryResume(element: E, otherOp: LockFreeLinkedListNode.PrepareOp?): Symbol =
        ChannelSymbols.resumeToken.also { otherOp?.finishPrepare() }

    override fun completeSend(element: E) {}

    override fun toString(): String = "Closed[$closeCause]"
}

package app.channels

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import vf.y_2

/**
 * Queue node for a waiting receiver. Subclasses supply the received value and how to resume.
 */
internal abstract class ReceiveElement : LockFreeLinkedListNode() {
    abstract val receivedValue: Any?

    abstract fun tryResumeReceive(otherOp: LockFreeLinkedListNode.b_2?): y_2?

    open fun onCancelled() {
        /* nothing by default */
    }

    abstract fun resumeReceive()
}

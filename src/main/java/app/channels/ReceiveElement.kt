/*
 * Linked-list node for a waiting receiver: subclasses supply the received value, try resuming
 * through a prepare step, then finish in resumeReceive.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.channels

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.Symbol

internal abstract class ReceiveElement : LockFreeLinkedListNode() {
    abstract val receivedValue: Any?

    abstract fun tryResumeReceive(otherOp: LockFreeLinkedListNode.PrepareOp?): Symbol?

    open fun onCancelled() {
        /* nothing by default */
    }

    abstract fun resumeReceive()
}

@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.channels

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.Symbol

/**
 * offerInternal calls tryResume under the channel lock. It calls completeSend later, outside the
 * lock, and only after tryResume returned non-null.
 */
internal interface Sender<in E> {
    // Returns null when the element can't be handed over to this party
    fun tryResume(element: E, otherOp: LockFreeLinkedListNode.PrepareOp?): Symbol?

    fun completeSend(element: E)

    val result: Any // returned by offerInternal once the element was handed over
}

@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutines

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

internal object FlowAbortChecker {
    /**
     * Checks if the owner of the AbortFlowException matches the expected owner.
     * If the owner does not match, the exception is rethrown.
     *
     * @param e The AbortFlowException to check.
     * @param owner The expected owner of the exception.
     */
    fun checkOwner(e: AbortFlowException, owner: FlowCollector<*>) {
        // Comparison is by identity, so an abort owned by any other collector propagates.
        if (e.owner !== owner) throw e
    }
}

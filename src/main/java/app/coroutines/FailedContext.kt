/*
 * A coroutine context that delegates every lookup to the given context and also carries a failure.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

internal class FailedContext(@JvmField val failure: Throwable, context: CoroutineContext) :
    CoroutineContext by context

/*
 * Per-slot hooks for ObjectPool: tryAcquire claims the slot for a pool, and collectResumes returns
 * the continuations to resume after a release.
 */
package app.coroutines

import kotlin.coroutines.Continuation

abstract class PoolSlot<F> {
    abstract fun tryAcquire(pool: F): Boolean

    abstract fun collectResumes(pool: F): Array<Continuation<Unit>?>
}

/*
 * Hands out reusable slots from a growable array, guarded by the pool's own monitor. acquire scans
 * from a cursor and creates missing slots as it goes, stopping at the first slot whose tryAcquire
 * accepts this pool. release lowers the in-use count and collects continuations from the slot,
 * then resumes them after the lock is released. Subclasses supply slot creation and array
 * allocation.
 */
package app.coroutines

abstract class ObjectPool<S : PoolSlot<*>> {
    var slots: Array<S?>? = null
        private set
    private var inUse = 0
    private var cursor = 0

    @Suppress("UNCHECKED_CAST")
    fun acquire(): S = synchronized(this) {
        val current = slots
        val arr = when {
            current == null -> newArray(2).also { slots = it }
            // Once every slot is counted in use, the array doubles (2 to 4, then 8), which gives
            // the scan new empty positions.
            inUse >= current.size -> current.copyOf(current.size * 2).also { slots = it }
            else -> current
        }
        var index = cursor
        var slot: S
        do {
            slot = arr[index] ?: createSlot().also { arr[index] = it }
            // Wraps to 0 at the end of the array, so the scan goes round the array until some slot
            // accepts.
            index++
            if (index >= arr.size) index = 0
        } while (!(slot as PoolSlot<Any>).tryAcquire(this))
        // The next acquire starts just after the slot taken here.
        cursor = index
        inUse++
        slot
    }

    @Suppress("UNCHECKED_CAST")
    fun release(slot: S) {
        val toResume = synchronized(this) {
            inUse--
            if (inUse == 0) cursor = 0
            (slot as PoolSlot<Any>).collectResumes(this)
        }
        // Resuming outside the synchronized block means the resumed continuations never run while
        // the pool lock is held.
        for (cont in toResume) {
            cont?.resumeWith(Result.success(Unit))
        }
    }

    abstract fun createSlot(): S

    abstract fun newArray(size: Int): Array<S?>
}

/*
 * A shared zero-length continuation array, so callers can return "nothing to resume" without
 * allocating.
 */
package app.coroutines

import kotlin.coroutines.Continuation

internal object EmptyResumes {
    @JvmField
    val EMPTY_RESUMES: Array<Continuation<Unit>?> = arrayOfNulls<Continuation<Unit>>(0)
}

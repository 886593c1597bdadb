/*
 * Holds three distinct marker objects of kotlinx.coroutines' internal Symbol type, named NULL,
 * UNINITIALIZED and DONE.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutines

import kotlinx.coroutines.internal.Symbol

internal object Symbols {
    val NULL = Symbol("NULL")
    val UNINITIALIZED = Symbol("UNINITIALIZED")
    val DONE = Symbol("DONE")
}

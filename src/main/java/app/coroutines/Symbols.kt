package app.coroutines

import vf.Symbol

/**
 * Three separate Symbol instances used as markers. The names only label them.
 */
internal object Symbols {
    val NULL = Symbol("NULL")
    val UNINITIALIZED = Symbol("UNINITIALIZED")
    val DONE = Symbol("DONE")
}

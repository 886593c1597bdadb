/*
 * Checks that TransformingSequence runs its transform only as items are pulled (zero calls at
 * creation, three for take(3)) and that every new iterator restarts at the first element.
 */
package app.sequence

import org.junit.Assert.assertEquals
import org.junit.Test

class TransformingSequenceTest {
    @Test
    fun mapsLazilyAndRestartsOnEachIterator() {
        var calls = 0
        val squares = TransformingSequence(generateSequence(1) { it + 1 }) { calls++; it * it }
        assertEquals(0, calls)
        assertEquals(listOf(1, 4, 9), squares.take(3).toList())
        assertEquals(3, calls)
        assertEquals(1, squares.iterator().next())
    }
}

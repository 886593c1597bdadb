package app.sequence

// Λειτουργία TransformingSequence(sequence: Sequence<T>, transformer: (T) -> R)
class TransformingSequence<T, R>(
    val sequence: Sequence<T>,
    val transformer: (T) -> R
) : Sequence<R> {

    // Λειτουργία iterator()
    override fun iterator(): Iterator<R> {
        // Each iterator() call takes a fresh source iterator, so iteration restarts from the
        // beginning.
        class TransformingIterator : Iterator<R> {
            private val iterator = sequence.iterator()

            // Λειτουργία hasNext()
            override fun hasNext() =
                iterator.hasNext()

            // Λειτουργία next()
            override fun next() : R {
                // The transformer runs lazily, once per element pulled.
                return transformer.invoke(iterator.next())
            }
        }
        return TransformingIterator()
    }
}

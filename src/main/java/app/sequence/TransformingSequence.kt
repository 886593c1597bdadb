/*
 * Lazily maps a sequence, applying the transformer to each source element only when the returned
 * iterator's next is called.
 */
package app.sequence

class TransformingSequence<T, R>(
    val sequence: Sequence<T>,
    val transformer: (T) -> R
) : Sequence<R> {

    override fun iterator(): Iterator<R> {
        class TransformingIterator : Iterator<R> {
            /**
             * Each iterator call starts a fresh pass over the source sequence.
             */
            private val iterator = sequence.iterator()

            override fun hasNext() =
                iterator.hasNext()

            override fun next() : R {
                return transformer.invoke(iterator.next())
            }
        }
        return TransformingIterator()
    }
}

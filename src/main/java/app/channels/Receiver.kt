package app.channels

/**
 * Receiving side of a channel.
 */
interface Receiver<out E> {
    val receiveResult: E

    /**
     * Waits for and retrieves an element from this channel.
     */
    suspend fun receiveElement(): E
}

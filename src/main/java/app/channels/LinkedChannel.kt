package app.channels

/**
 * Channel with linked-list buffer of unlimited capacity.
 */
internal open class LinkedChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {

    /**
     * Elements are queued as senders through enqueueSend, so no separate buffer is ever reported.
     */
    final override val isBufferEmpty: Boolean get() = true
    final override val isBufferAlwaysEmpty: Boolean get() = true

    // result is `OFFER_SUCCESS | Closed`
    override fun offerInternal(element: E): Any {
        // check for receivers that were waiting on empty queue
        while (true) {
            // Offers to waiting receivers first. offerRetry means none of them took the element.
            val offerResult = super.offerInternal(element)
            when {
                offerResult === ChannelSymbols.offerSuccess -> return ChannelSymbols.offerSuccess
                offerResult === ChannelSymbols.offerRetry -> { /* buffer it below */ }
                offerResult is Closed<*> -> return offerResult
                else -> throw IllegalStateException("Invalid offerInternal result $offerResult")
            }
            // buffer the element
            val send: Sender<*> = enqueueSend(element) ?: return ChannelSymbols.offerSuccess // if enqueued
            // something appeared in the queue meanwhile, retry immediate offer unless closed
            when(send) {
                is Closed<*> -> return send
                else -> { /* retry */ }
            }
        }
    }
}

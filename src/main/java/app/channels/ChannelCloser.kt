/*
 * Contract for closing a channel with an optional cause and offering it elements.
 */
package app.channels

internal interface ChannelCloser<in E> {
    fun tryClose(cause: Throwable?): Boolean
    fun tryOffer(element: E): Any?
}

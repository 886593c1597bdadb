/*
 * Distinct Symbol objects compared by identity. offerRetry and pollEmpty say the other side had
 * nothing waiting, and resumeToken marks a successful tryResume or tryResumeReceive.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.channels

import kotlinx.coroutines.internal.Symbol

/**
 * Markers that the channels return and store instead of elements.
 */
internal object ChannelSymbols {
    @JvmField val undefined = Symbol("UNDEFINED")
    @JvmField val offerSuccess = Symbol("OFFER_SUCCESS")
    @JvmField val offerRetry = Symbol("OFFER_RETRY")
    @JvmField val pollEmpty = Symbol("POLL_EMPTY")
    @JvmField val resumeToken = Symbol("RESUME_TOKEN")
}

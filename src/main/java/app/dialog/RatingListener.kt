/*
 * SettingsActivity opens the store listing for 4 and 5 and ignores negative values.
 */
package app.dialog

/**
 * Told the rating when the rating dialog closes: 1 to 5 for a smiley, or the last value of
 * Share.rating (-1 until one was picked) when the user closes it without one.
 */
interface RatingListener {
    fun onRate(rating: Int)
}

package app.debug

object FeatureToggle {
    val className: String = FeatureToggle::class.java.canonicalName // Get the canonical class name of FeatureToggle
    /**
     * Starts false; enable() only sets it, nothing here resets it.
     */
    var enabled = false // Property to keep track of the feature toggle state

    // Method to enable the feature
    fun enable() {
        enabled = true
    }
}

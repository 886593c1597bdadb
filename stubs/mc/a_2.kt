// Stand-in for the Firebase entry object (`Firebase`, here `mc.a_2.a`) that the Remote Config
// accessor takes. Part of the Remote Config replacement.
package mc

class a_2 private constructor() {
    companion object {
        @JvmField
        val a = a_2()
    }
}

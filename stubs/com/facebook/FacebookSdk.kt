// Stand-in for the Facebook SDK's com.facebook.FacebookSdk (sign-in SDK, not used here): only the
// progress threshold that app.progress reads, at the SDK's default of 64 KiB.
package com.facebook

object FacebookSdk {
  @JvmStatic
  fun getOnProgressThreshold(): Long = 65536
}

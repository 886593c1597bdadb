package app.crashguard

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps a callback that threw from running again: handleThrowable marks the object and logs the
 * throwable, and isObjectCrashing then answers true for it.
 */
object CrashGuard {
  private val crashing: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

  fun isObjectCrashing(obj: Any): Boolean = obj in crashing

  fun handleThrowable(th: Throwable, obj: Any) {
    crashing.add(obj)
    Log.w("CrashGuard", "${obj.javaClass.name} failed and is switched off", th)
  }
}

/*
 * One shared instance; elapsedRealtime counts through deep sleep and ignores wall-clock changes,
 * so intervals never run backwards.
 */
package timing;

import android.os.SystemClock;

/** The clock that RateLimiter reads: milliseconds since boot. */
public final class TimeSource {
    private static final TimeSource INSTANCE = new TimeSource();

    public static TimeSource get() {
        return INSTANCE;
    }

    public long now() {
        return SystemClock.elapsedRealtime();
    }
}

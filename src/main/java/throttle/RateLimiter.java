/*
 * Limits how often an action may succeed by comparing the time source's current reading with the
 * last success plus the interval, with all field updates guarded by one shared lock object.
 */
package throttle;

import timing.TimeSource;

public final class RateLimiter {
   public final Object lock;
   public long lastTime;
   public long interval;

   public final void setInterval(long interval) {
      // Taking the same lock as tryAcquire makes the new interval visible to its next check.
      synchronized (this.lock) {
         this.interval = interval;
      }
   }

   // Succeeds at most once per interval; records the time of each success.
   public final boolean tryAcquire() {
      synchronized (this.lock) {
         long now = TimeSource.get().now();
         // For example, a last success at 1000 with interval 500 rejects calls until the time
         // reads 1500.
         if (this.lastTime + this.interval > now) {
            return false;
         }

         this.lastTime = now;
         return true;
      }
   }

   public RateLimiter(long interval) {
      this.lock = new Object();
      // Starting at the minimum long lets the first call succeed for ordinary non-negative
      // intervals and times.
      this.lastTime = Long.MIN_VALUE;
      this.interval = interval;
   }
}

/*
 * Records how long an operation ran and classifies its exception into category 2, 1 or 0,
 * unwrapping a WrappedException to its cause first.
 */
package unnamed;

import android.os.SystemClock;

public final class FailureInfo {

  public final long durationMs;
  public final byte category;
  public final Throwable cause;

  public FailureInfo(long startTime, Exception exception) {
    // startTime must come from SystemClock.elapsedRealtime, or the difference is meaningless.
    this.durationMs = SystemClock.elapsedRealtime() - startTime;
    Throwable resolved;
    if (exception instanceof RetryableException) {
      this.category = 2;
      this.cause = exception;
      return;
    }
    if (exception instanceof WrappedException) {
      resolved = exception.getCause();
      // When there is no cause, the wrapper itself is stored and classified.
      if (resolved == null) {
        resolved = exception;
      }
      this.cause = resolved;
      if (resolved instanceof TimeoutException) {
        this.category = 2;
      } else if (resolved instanceof IllegalArgumentException) {
        this.category = 1;
      } else {
        this.category = 0;
      }
    } else {
      this.category = 0;
      this.cause = exception;
    }
  }
}

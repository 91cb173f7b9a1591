/*
 * Collects repeated errors and rethrows the first one once a 200 ms window has passed. Later
 * errors are attached to it as suppressed exceptions. Both timestamps use C.TIME_UNSET as "not
 * set".
 */
package com;

import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

public final class ErrorTimeoutTracker {
   public Object pendingError;
   public long deadlineMs;
   public long nextAttemptMs;

   public ErrorTimeoutTracker() {
      // Starts with no window open and no retry time.
      this.deadlineMs = -9223372036854775807L;
      this.nextAttemptMs = -9223372036854775807L;
   }

   /**
    * Leaves both timestamps at zero, not unset. A deadline of 0 counts as set, so the first
    * recordError throws at once.
    */
   public ErrorTimeoutTracker(int unused) {
   }

   public void recordError(Exception error) {
      long now = SystemClock.elapsedRealtime();
      // Only the first error of a window is kept; later ones are attached when it is thrown.
      if (this.pendingError == null) {
         this.pendingError = error;
      }

      // Opens the window only when none is open and DefaultAudioSink.f0.get() is at most zero.
      if (this.deadlineMs == C.TIME_UNSET && DefaultAudioSink.f0.get() <= 0) {
         // Example: an error at 1000 ms sets the deadline to 1200. One at 1100 only moves
         // nextAttemptMs to 1150. One at 1250 throws the first error with the 1250 one suppressed.
         this.deadlineMs = now + 200L;
      }

      long deadline = this.deadlineMs;
      if (deadline != C.TIME_UNSET && now >= deadline) {
         Exception firstError = (Exception)this.pendingError;
         // Skipped when the same exception repeats, because addSuppressed throws
         // IllegalArgumentException on self-suppression.
         if (firstError != error) {
            firstError.addSuppressed(error);
         }

         // State is reset before throwing, so the next error starts a new window.
         this.pendingError = null;
         this.deadlineMs = C.TIME_UNSET;
         this.nextAttemptMs = C.TIME_UNSET;
         throw sneakyThrow(firstError);
      } else {
         // Records a time 50 ms after now whenever the window has not expired.
         this.nextAttemptMs = now + 50L;
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}

/*
 * When the queue first goes idle, posts FakeClockRunnable(clock, 1) through clock.c with a 1 ms
 * delay; returning false unregisters the handler, so it runs only once.
 */
package com;

import android.os.MessageQueue;

import androidx.media3.test.utils.FakeClock;

public final class FakeClockIdleHandler implements MessageQueue.IdleHandler {

  public final FakeClock clock;

  public FakeClockIdleHandler(FakeClock clock) {
    this.clock = clock;
  }

  @Override
  public final boolean queueIdle() {
    clock.c.postDelayed(new FakeClockRunnable(clock, 1), 1L);
    return false;
  }
}

/*
 * A wait-list node holding a thread and a link to the next node. The no-argument constructor
 * passes the current thread to AbstractResolvableFuture.f.e0, while SENTINEL is built without one.
 */
package com;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class Waiter2 {
  public static final Waiter2 SENTINEL = new Waiter2(0);
  public volatile Thread thread;
  public volatile Waiter2 next;

  public Waiter2() {
    AbstractResolvableFuture.f.e0(this, Thread.currentThread());
  }

  public Waiter2(int unused) {}
}

/*
 * Holds the Throwable that ended a future and refuses null; FAILURE is one shared instance built
 * when the class loads.
 */
package com;

import androidx.work.impl.utils.futures.AbstractFuture;

import java.util.Objects;

public final class Failure2 {
  public static final Failure2 FAILURE;

  static {
    boolean ignored = AbstractFuture.d;
    FAILURE = new Failure2(new FailureCause("Failure occurred while trying to finish a future.", 0));
  }

  public final Throwable cause;

  public Failure2(Throwable throwable) {
    this.cause = (Throwable) Objects.requireNonNull(throwable);
  }
}

/*
 * Stores the completer handed over by CallbackToFutureAdapter into one of two fields of future,
 * chosen by kind, and returns a debug label naming that future.
 */
package com;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class FutureResolver2 implements CallbackToFutureAdapter.Resolver {

  public final int kind;
  public final PendingRequestHolder future;

  public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
    switch (kind) {
      // Kind 0 fills releasedCompleter; any other kind fills readyToReleaseCompleter.
      case 0:
        future.releasedCompleter = completer;
        return "ReleasedFuture " + future;
      default:
        future.readyToReleaseCompleter = completer;
        return "ReadyToReleaseFuture " + future;
    }
  }

  public FutureResolver2(PendingRequestHolder future, int kind) {
    this.kind = kind;
    this.future = future;
  }
}

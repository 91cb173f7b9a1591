/*
 * Runs block for each received broadcast and, if block throws, resumes the stored continuation
 * with that failure instead of letting the exception escape.
 */
package com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ContinuationBroadcastReceiver extends BroadcastReceiver {

  public final Function2 block;
  public CancellableContinuationImpl continuation;

  @Override
  public final void onReceive(Context context, Intent intent) {
    try {
      block.invoke(this, intent);
    } catch (Throwable e) {
      Continuation continuation = this.continuation;
      if (continuation == null) {
        // Without a pending continuation the exception is rethrown to the caller of onReceive.
        throw e;
      }
      Result.Companion companion = Result.Companion;
      continuation.resumeWith(ResultKt.createFailure(e));
      // Cleared so that a later failing broadcast cannot resume the same continuation twice; that
      // later failure is rethrown instead.
      this.continuation = null;
    }
  }

  public ContinuationBroadcastReceiver(CancellableContinuationImpl continuation, Function2 block) {
    this.block = block;
    this.continuation = continuation;
  }
}

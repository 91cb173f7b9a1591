/*
 * Forwards to downstream the first terminal signal from any of several completable sources that
 * share one CompositeDisposable and one done flag. When that first signal fires, it disposes every
 * tracked subscription.
 */
package com;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CompositeCompletableObserver implements CompletableObserver {
   public final CompositeDisposable disposables;
   public final AtomicBoolean done;
   public final CompletableObserver downstream;

   public CompositeCompletableObserver(CompletableObserver actual, CompositeDisposable disposables, AtomicBoolean done) {
      this.disposables = disposables;
      this.done = done;
      this.downstream = actual;
   }

   public final void onComplete() {
      if (this.done.compareAndSet(false, true)) {
         this.disposables.dispose();
         this.downstream.onComplete();
      }

   }

   public final void onError(Throwable e) {
      if (this.done.compareAndSet(false, true)) {
         this.disposables.dispose();
         this.downstream.onError(e);
      } else {
         // Errors that arrive after the first terminal signal go to the global handler so they are
         // not lost.
         RxJavaPlugins.onError(e);
      }

   }

   public final void onSubscribe(Disposable d) {
      // Each subscription is tracked so the first terminal signal can dispose all the others.
      this.disposables.add(d);
   }
}

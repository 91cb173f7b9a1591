/*
 * Binds a Maybe source to the completable of an AutoDisposeScope so that every subscription form
 * goes through a new CompletableMaybeSubscriber. Each subscribe overload reads scope.completable
 * at call time, wraps source and that completable, and forwards the given callbacks unchanged. The
 * two test helpers build a TestObserver and subscribe it through the same observer path, so tests
 * see the same scoped behaviour as normal subscribers.
 */
package com;

import com.uber.autodispose.MaybeSubscribeProxy;

import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.TestObserver;

public final class AutoDisposeMaybe implements MaybeSubscribeProxy {

  /**
   * Read on every subscribe call rather than once at construction.
   */
  public final AutoDisposeScope scope;
  public final Maybe source;

  @Override
  public final Disposable subscribe() {
    CompletableSource completable = scope.completable;
    Maybe maybe = source;
    // A fresh subscriber is built per call, so separate subscriptions share nothing but source and
    // scope.
    return new CompletableMaybeSubscriber(maybe, completable).subscribe();
  }

  @Override
  public final TestObserver test() {
    TestObserver observer = new TestObserver();
    // The cast selects the subscribe(MaybeObserver) overload, which returns nothing, so the
    // observer itself is returned for inspection.
    subscribe((MaybeObserver) observer);
    return observer;
  }

  @Override
  public final Disposable subscribe(Consumer onSuccess) {
    CompletableSource completable = scope.completable;
    Maybe maybe = source;
    return new CompletableMaybeSubscriber(maybe, completable).subscribe(onSuccess);
  }

  @Override
  public final Disposable subscribe(Consumer onSuccess, Consumer onError) {
    CompletableSource completable = scope.completable;
    Maybe maybe = source;
    return new CompletableMaybeSubscriber(maybe, completable).subscribe(onSuccess, onError);
  }

  @Override
  public final TestObserver test(boolean cancelled) {
    TestObserver observer = new TestObserver();
    // Cancelling before subscribing means the observer is already disposed when the subscription
    // is handed to it, so the upstream is disposed at once.
    if (cancelled) {
      observer.cancel();
    }
    subscribe((MaybeObserver) observer);
    return observer;
  }

  @Override
  public final Disposable subscribe(Consumer onSuccess, Consumer onError, Action onComplete) {
    CompletableSource completable = scope.completable;
    Maybe maybe = source;
    return new CompletableMaybeSubscriber(maybe, completable).subscribe(onSuccess, onError, onComplete);
  }

  @Override
  public final void subscribe(MaybeObserver observer) {
    CompletableSource completable = scope.completable;
    Maybe maybe = source;
    new CompletableMaybeSubscriber(maybe, completable).subscribe(observer);
  }

  public AutoDisposeMaybe(AutoDisposeScope scope, Maybe source) {
    this.scope = scope;
    this.source = source;
  }

  @Override
  public final MaybeObserver subscribeWith(MaybeObserver observer) {
    CompletableSource completable = scope.completable;
    Maybe maybe = source;
    return new CompletableMaybeSubscriber(maybe, completable).subscribeWith(observer);
  }
}

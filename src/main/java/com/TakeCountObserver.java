/*
 * Passes at most remaining items from upstream to downstream, then completes downstream and
 * disposes upstream. This observer is the downstream's Disposable, so dispose and isDisposed go
 * straight to upstream, which onSubscribe must have stored first. The done flag guards every
 * terminal path, so downstream sees at most one terminal event.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Decorates the downstream observer and disposes the upstream eventually.
 */
public final class TakeCountObserver implements Observer, Disposable {

    public final Observer downstream;
    public Disposable upstream;
    public long remaining;
    public boolean done;


    public TakeCountObserver(Observer downstream, long remaining) {
        this.downstream = downstream;
        this.remaining = remaining;
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }


    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            this.upstream = d;

            // A zero limit completes downstream during subscription; EmptyDisposable.complete
            // supplies it an empty disposable instead of this observer.
            long n = remaining;
            if (n == 0) {
                done = true;
                d.dispose();
                EmptyDisposable.complete(downstream);
                return;
            }
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }

        long r = remaining;
        // The count drops before the check. With remaining 2, the first item leaves 1 and passes,
        // and the second leaves 0, passes and triggers completion.
        remaining = r - 1;
        if (r > 0) {
            boolean stop = remaining == 0;
            downstream.onNext(t);
            if (stop) {
                onComplete();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // An error arriving after termination goes to RxJavaPlugins.onError instead of to
        // downstream.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        upstream.dispose();
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (!done) {
            done = true;
            upstream.dispose();
            downstream.onComplete();
        }
    }


}

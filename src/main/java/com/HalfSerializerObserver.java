/*
 * Observer for the secondary source of a take-until style operator. It keeps its own subscription
 * in the inherited AtomicReference and acts on a parent reached by casting the wip field: kinds 0
 * and 1 treat the parent as UntilParent, any other kind as TakeUntilParent. Terminal signals
 * dispose the parent's main upstream, then pass completion or error to the parent's downstream
 * through HalfSerializer. HalfSerializer uses the parent itself as the work counter and the
 * parent's error field as the shared error holder, so only one terminal event reaches downstream.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.HalfSerializer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class HalfSerializerObserver extends AtomicReference<Disposable> implements Observer {
    public final int kind;
    /**
     * The parent is stored under its AtomicInteger type and cast back in every callback. It must
     * therefore be the UntilParent or TakeUntilParent that matches the kind.
     */
    public final AtomicInteger wip;

    public HalfSerializerObserver(AtomicInteger atomicInteger, int i) {
        this.kind = i;
        this.wip = atomicInteger;
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                // The main upstream is disposed before the terminal event is forwarded, so no
                // further main items race past it.
                UntilParent parent = (UntilParent) this.wip;
                DisposableHelper.dispose(parent.upstream);
                HalfSerializer.onComplete(parent.downstream, parent, parent.error);
                return;
            case 1:
                UntilParent parent2 = (UntilParent) this.wip;
                DisposableHelper.dispose(parent2.upstream);
                HalfSerializer.onComplete(parent2.downstream, parent2, parent2.error);
                return;
            default:
                TakeUntilParent takeUntilParent = (TakeUntilParent) this.wip;
                DisposableHelper.dispose(takeUntilParent.upstream);
                HalfSerializer.onComplete(takeUntilParent.downstream, takeUntilParent, takeUntilParent.error);
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                UntilParent parent = (UntilParent) this.wip;
                DisposableHelper.dispose(parent.upstream);
                HalfSerializer.onError(parent.downstream, th, parent, parent.error);
                return;
            case 1:
                UntilParent parent2 = (UntilParent) this.wip;
                DisposableHelper.dispose(parent2.upstream);
                HalfSerializer.onError(parent2.downstream, th, parent2, parent2.error);
                return;
            default:
                TakeUntilParent takeUntilParent = (TakeUntilParent) this.wip;
                DisposableHelper.dispose(takeUntilParent.upstream);
                HalfSerializer.onError(takeUntilParent.downstream, th, takeUntilParent, takeUntilParent.error);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            // For UntilParent kinds, an item from the secondary source is handled by the parent's
            // otherComplete, and this observer stays subscribed.
            case 0:
                ((UntilParent) this.wip).otherComplete();
                return;
            case 1:
                ((UntilParent) this.wip).otherComplete();
                return;
            default:
                // The default kind treats the first item as the stop signal. It cancels its own
                // subscription to the secondary source, then the main upstream, then completes
                // downstream.
                DisposableHelper.dispose(this);
                TakeUntilParent takeUntilParent = (TakeUntilParent) this.wip;
                DisposableHelper.dispose(takeUntilParent.upstream);
                HalfSerializer.onComplete(takeUntilParent.downstream, takeUntilParent, takeUntilParent.error);
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                // setOnce stores the disposable only if the slot is still empty; if one is already
                // set, the helper disposes the new one instead of replacing it.
                DisposableHelper.setOnce(this, disposable);
                return;
            case 1:
                DisposableHelper.setOnce(this, disposable);
                return;
            default:
                DisposableHelper.setOnce(this, disposable);
                return;
        }
    }
}

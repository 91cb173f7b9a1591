/*
 * Disposable handle that ties an observer to a PublishSubject; its AtomicBoolean value records
 * whether it has been disposed.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SubjectDisposable extends AtomicBoolean implements Disposable {
    public final Observer observer;
    public final PublishSubject subject;

    public SubjectDisposable(Observer observer, PublishSubject publishSubject) {
        this.observer = observer;
        this.subject = publishSubject;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        // compareAndSet lets only the first dispose call, even across threads, pass this handle to
        // the subject's d method; later calls do nothing.
        if (compareAndSet(false, true)) {
            this.subject.d(this);
        }
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return get();
    }
}

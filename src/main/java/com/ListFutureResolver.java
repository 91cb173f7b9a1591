/*
 * Lets a CallbackToFutureAdapter hand its completer to a FutureHolder, which later completes the
 * future through it.
 */
package com;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;

public final class ListFutureResolver implements CallbackToFutureAdapter.Resolver {
    public final FutureHolder owner;

    public ListFutureResolver(final FutureHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer f) {
        final FutureHolder owner = this.owner;
        // A completer can be attached only once; a second attach throws IllegalStateException. The
        // returned string is shown in the future's toString.
        Preconditions.checkState(owner.completer == null, "The result can only set once!");
        owner.completer = f;
        return "ListFuture[" + this + "]";
    }
}

/*
 * A consumer whose behavior kind chooses. Kind 0 discards values, 1 sends a Throwable to
 * RxJavaPlugins.onError, and 2 requests items from a Subscription. Any other kind reports the
 * Throwable wrapped in OnErrorNotImplementedException.
 */
package com;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

public final class RxConsumer implements Consumer<Object> {
    public final int kind;

    public RxConsumer(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                RxJavaPlugins.onError((Throwable) value);
                break;
            case 2:
                ((Subscription) value).request(Long.MAX_VALUE);
                return;
            default:
                RxJavaPlugins.onError(new OnErrorNotImplementedException((Throwable) value));
                return;
        }
    }

    /**
     * Only kind 0 has its own name; every other kind uses Object's default string.
     */
    public String toString() {
        switch (this.kind) {
            case 0:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }
}

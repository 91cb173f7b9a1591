/*
 * A stateless error outcome whose completeErrorState never returns normally. It always throws a
 * GmalMopException carrying OrderError.UnknownError and an empty map.
 */
package com;

import app.gmal.mop.mcd.order.OrderError;
import app.gmal.mop.mcd.order.internalmodels.ResponseState;

import com.ralnotra.core.errors.GmalMopException;

public final class UnknownErrorState implements ResponseState.Error {

    public static final UnknownErrorState INSTANCE = new UnknownErrorState();

    @Override
    public final Void completeErrorState() {
        try {
            throw new GmalMopException(OrderError.UnknownError, null, null, kotlin.collections.MapsKt.emptyMap());
        } catch (Throwable thrown) {
            // The caught exception goes through rethrow, which throws it without a checked
            // declaration, so the declared Void result is never produced.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

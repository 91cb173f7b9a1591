/*
 * Error state for an order response whose completion step never returns normally. It gathers
 * exception metadata and throws a GmalMopException carrying OrderError.UnknownError and the
 * message "Could not find order status". The Void return type lets callers treat the call as
 * terminal.
 */
package com;

import app.gmal.mop.mcd.order.OrderError;
import app.gmal.mop.mcd.order.OrderErrorKt;
import app.gmal.mop.mcd.order.OrderImplementation;
import app.gmal.mop.mcd.order.OrderImplementationKt;
import app.gmal.mop.mcd.order.internalmodels.ResponseState;
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse;

import com.ralnotra.core.errors.GmalMopException;

import java.util.Map;

public final class OrderErrorState implements ResponseState.Error {
    public final ErrorResponse errorResponse;
    public final OrderImplementation orderImplementation;
    public final String orderId;
    public final String sourceName;

    public OrderErrorState(OrderImplementation orderImplementation, String orderId, String sourceName, ErrorResponse errorResponse) {
        this.orderImplementation = orderImplementation;
        this.orderId = orderId;
        this.sourceName = sourceName;
        this.errorResponse = errorResponse;
    }

    @Override // app.gmal.mop.mcd.order.internalmodels.ResponseState.Error
    public final Void completeErrorState() {
        // Metadata combines the latest check-in code, read from the order implementation's current
        // state, with the order id, source name and error response given at construction.
        Map<String, Object> metadata = OrderErrorKt.createExceptionMetadataV2(OrderImplementationKt.getLatestOrderCheckInCode(this.orderImplementation.getState$gmalmop()), this.orderId, this.sourceName, this.errorResponse);
        throw sneakyThrow(new GmalMopException(OrderError.UnknownError, "Could not find order status", null, metadata));
    }

    // Throws the exception without declaring it on the overridden method.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

/*
 * Carries a successful order response so that completeSuccessfulState can store it. That method
 * passes the original order, plus the inner order and web view URL from the response data, to
 * OrderImplementation.storeCreatedOrder. It then reports true.
 */
package com;

import app.gmal.mop.mcd.order.OrderImplementation;
import app.gmal.mop.mcd.order.internalmodels.ResponseState;
import app.gmal.mop.mcd.order.internalmodels.api.Order;
import app.gmal.mop.mcd.order.internalmodels.api.OrderStatusResponse;

public final class OrderSuccessState implements ResponseState.Success {
    public final OrderImplementation implementation;
    public final Order order;
    public final app.gmal.mop.mcd.order.internalmodels.api.Success successResponse;

    public OrderSuccessState(OrderImplementation implementation, Order order, app.gmal.mop.mcd.order.internalmodels.api.Success successResponse) {
        this.implementation = implementation;
        this.order = order;
        this.successResponse = successResponse;
    }

    @Override
    public final boolean completeSuccessfulState() {
        // The Module value is read into a local and not used afterwards.
        OrderImplementation.Module module = OrderImplementation.Module;
        app.gmal.mop.mcd.order.internalmodels.api.Success successResponse = this.successResponse;

        // getData is cast to OrderStatusResponse twice. Data of any other type fails with
        // ClassCastException before anything is stored, and storeCreatedOrder is never reached.
        this.implementation.storeCreatedOrder(this.order, ((OrderStatusResponse) successResponse.getData()).getOrder(), ((OrderStatusResponse) successResponse.getData()).getWebViewURL());
        return true;
    }
}

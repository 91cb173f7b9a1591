/*
 * Builds a new order API object on every invoke as an inner instance of the given OrderApiImpl.
 * Version 0 gives V2Impl and any other value gives V3Impl.
 */
package com;

import app.gmal.mop.mcd.order.api.OrderApiImpl;

import kotlin.jvm.functions.Function0;

public final class OrderApiVersionFactory implements Function0 {
    public final int version;
    public final OrderApiImpl orderApi;

    public OrderApiVersionFactory(OrderApiImpl orderApi, int version) {
        this.version = version;
        this.orderApi = orderApi;
    }

    @Override
    public final Object invoke() {
        switch (this.version) {
            case 0:
                return this.orderApi.new V2Impl();
            default:
                return this.orderApi.new V3Impl();
        }
    }
}

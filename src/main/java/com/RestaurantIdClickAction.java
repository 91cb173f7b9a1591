/*
 * A click action that passes the restaurant's id to a callback and returns Unit.
 */
package com;

import com.ralnotra.compose.ui.figmacomponents.RestaurantInfoData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RestaurantIdClickAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final RestaurantInfoData restaurant;

    public RestaurantIdClickAction(Function1 callback, RestaurantInfoData restaurant, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.restaurant = restaurant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches are identical, so every variant calls the callback with
        // restaurant.getId().
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.restaurant.getId());
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.restaurant.getId());
                return Unit.INSTANCE;
        }
    }
}

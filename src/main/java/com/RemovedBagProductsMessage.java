/*
 * Builds, on demand, a message reporting how many bag products a cart validation removed; both
 * kinds produce the same text.
 */
package com;

import app.gmal.mop.mcd.order.OrderImplementation;
import app.gmal.mop.mcd.order.ValidateCartResult;

import kotlin.jvm.functions.Function0;

public final class RemovedBagProductsMessage implements Function0 {
    public final int kind;
    public final ValidateCartResult result;

    public RemovedBagProductsMessage(ValidateCartResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        int size;
        switch (this.kind) {
            case 0: {
                OrderImplementation.Module module = OrderImplementation.Module;
                // The list is counted on each call, so the message reflects the result as it is
                // when invoked, and an empty list yields 0.
                size = this.result.getRemovedBagProducts().size();
                break;
            }
            default: {
                OrderImplementation.Module module = OrderImplementation.Module;
                size = this.result.getRemovedBagProducts().size();
                break;
            }
        }
        // Passes "Removed ", the count in decimal and " products on validation" to the helper; a
        // count of 3 supplies the middle piece "3".
        return ComparisonIdUtil.INSTANCE.concatThreeStrings("Removed ", String.valueOf(size), " products on validation");
    }
}

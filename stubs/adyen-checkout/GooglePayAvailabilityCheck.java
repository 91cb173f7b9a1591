/*
 * Stand-in for an Adyen checkout 5.x internal (the SDK 5.x is not served here; a payment service is not
 * rebuilt): the Google Pay availability check's success handler, which the
 * app's merged callback adapter calls under its shrunk name; it hands the answer to the callback.
 */
package com.adyen.checkout.googlepay.internal.util;

import kotlin.jvm.functions.Function1;

public final class GooglePayAvailabilityCheck {

    public static void b(Object isReadyToPay, Function1 callback) {
        callback.invoke(isReadyToPay);
    }
}

/*
 * Concrete SamsungPayImpl with no added behaviour; it passes the implementation and response to
 * the superclass and is the type buildSheetPaymentInfo reads from.
 */
package com.ralvolix.sdk.integration;

public class SamsungPayIntegration extends SamsungPayImpl {

    public SamsungPayIntegration(final PaySDKImplementation paySDKImpl,
                                 final PaymentResponse response) {
        super(paySDKImpl, response);
    }

}

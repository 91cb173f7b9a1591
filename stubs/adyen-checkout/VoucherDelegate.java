/*
 * Stand-in for an Adyen checkout 5.x internal (the SDK 5.x is not served here; a payment service is not
 * rebuilt): the voucher component's delegate.
 */
package com.adyen.checkout.voucher.internal.ui;

public interface VoucherDelegate {
}

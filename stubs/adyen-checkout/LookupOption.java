/*
 * Stand-in for an Adyen checkout 5.x internal (the SDK 5.x is not served here; a payment service is not
 * rebuilt): an address lookup option.
 */
package com.adyen.checkout.ui.core.internal.ui.view;

public class LookupOption {
}

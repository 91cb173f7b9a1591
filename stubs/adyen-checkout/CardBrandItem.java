/*
 * Stand-in for an Adyen checkout 5.x internal (the SDK 5.x is not served here; a payment service is not
 * rebuilt): a card brand of the brand list.
 */
package com.adyen.checkout.card.internal.ui.model;

public class CardBrandItem {
}

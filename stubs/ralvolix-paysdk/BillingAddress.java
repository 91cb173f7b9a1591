/*
 * Missing class of the vendored payment SDK (com/ralvolix in the tree), written from its caller:
 * the wallet channel creates a billing address and reads nothing from it.
 */
package com.ralvolix.sdk.integration;

public class BillingAddress {
}

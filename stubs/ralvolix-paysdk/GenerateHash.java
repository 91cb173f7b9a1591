/*
 * Missing class of the vendored payment SDK (com/ralvolix in the tree), written from its callers:
 * the base of the wallet-channel transactions (PayTrans); they call none of its members.
 */
package com.ralvolix.sdk.integration;

public abstract class GenerateHash {
}

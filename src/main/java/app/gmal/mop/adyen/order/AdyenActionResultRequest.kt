/*
 * Sealed type limiting action result request payloads to subtypes declared in this package.
 */
package app.gmal.mop.adyen.order

internal sealed interface AdyenActionResultRequest

/*
 * Marker interface implemented by the request payloads that toApiRequestPayload returns.
 */
package app.gmal.mop.mcd.wallet

interface AdyenActionResultRequest

package app.gmal.mop.adyen.wallet

/**
 * A request object carrying the result of an Adyen payment action.
 */
interface AdyenActionResultRequest

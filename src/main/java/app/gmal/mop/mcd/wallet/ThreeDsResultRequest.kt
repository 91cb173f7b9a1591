/*
 * Sealed marker type returned by the wallet-side 3DS payload conversion.
 */
package app.gmal.mop.mcd.wallet

internal sealed interface ThreeDsResultRequest

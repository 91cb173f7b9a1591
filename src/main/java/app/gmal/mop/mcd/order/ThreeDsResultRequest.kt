/*
 * Sealed marker type returned by the order-side 3DS payload conversion.
 */
package app.gmal.mop.mcd.order

internal sealed interface ThreeDsResultRequest

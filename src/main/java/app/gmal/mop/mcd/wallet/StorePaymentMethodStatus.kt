/*
 * Holds two string status constants, each equal to its own name.
 */
package app.gmal.mop.mcd.wallet

object StorePaymentMethodStatus {
    const val Active = "Active"
    const val NotSupported = "NotSupported"
}

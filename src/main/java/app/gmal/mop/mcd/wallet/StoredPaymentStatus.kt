/*
 * Serializable set of states that a stored payment can take.
 */
package app.gmal.mop.mcd.wallet

import kotlinx.serialization.Serializable

@Serializable
enum class StoredPaymentStatus {
    Active,
    NotSupported,
    Unknown
}

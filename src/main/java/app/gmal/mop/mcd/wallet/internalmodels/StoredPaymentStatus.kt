/*
 * Stored payment method status values; Unknown has no @SerialName, so it serializes under its
 * constant name.
 */
package app.gmal.mop.mcd.wallet.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class StoredPaymentStatus {
    @SerialName("Active")
    Active,

    @SerialName("NotSupported")
    NotSupported,
    Unknown
}

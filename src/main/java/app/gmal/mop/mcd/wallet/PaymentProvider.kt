/*
 * Enum of payment providers that carries no per-constant data.
 */
package app.gmal.mop.mcd.wallet

import kotlinx.serialization.Serializable

@Serializable
enum class PaymentProvider {
    Adyen,
    MastercardGateway,
    Unknown
}

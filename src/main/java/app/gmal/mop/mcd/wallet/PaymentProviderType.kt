/*
 * Payment provider enum that gives each constant a `pspId` string.
 */
package app.gmal.mop.mcd.wallet

import kotlinx.serialization.Serializable

@Serializable
enum class PaymentProviderType(val pspId: String) {
  Adyen("15"),
  MastercardGateway("16"),
  Unknown("15"),
}

package app.gmal.mop.mcd.wallet.clientmodels

import app.gmal.mop.mcd.wallet.repository.utils.getIconUrl

data class TokenPaymentMethod(
  val isSelected: Boolean = false,
  val name: String,
  val json: String? = null,
  val type: PaymentMethodType,
  val issuer: Issuer? = null,
  val psp: PaymentProviderType,
  val merchantName: String? = null,
  val rawPaymentMethodValue: String? = null,
  val pendingTimeoutInSeconds: Int = 0,
) {
  /**
   * Recomputed on every read and declared outside the constructor, so equals, hashCode and copy
   * ignore it.
   */
  val icon: String
    get() = getIconUrl(this)
}

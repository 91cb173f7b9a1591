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
   * ignore it. An issuer's icon sits under its payment method's folder; without an issuer the
   * payment method's own icon is used.
   */
  val icon: String
    get() = issuer?.let { getIconUrl(it, type.id) } ?: getIconUrl(type)
}

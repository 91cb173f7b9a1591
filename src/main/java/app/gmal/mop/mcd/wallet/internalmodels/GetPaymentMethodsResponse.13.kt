package app.gmal.mop.mcd.wallet.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetPaymentMethodsResponse(
    val response: Response
) {
  /**
   * Reads the "payment_providers" key; when that key is absent, paymentProviders decodes as null
   * instead of failing.
   */
  @Serializable
  data class Response(
      @SerialName("payment_providers")
      val paymentProviders: PaymentProviders? = null,
  ) {
    /**
     * Decoding fails without storedPaymentId, isPreferred, oneTimePayment and pspId; every other
     * field becomes null when missing.
     */
    @Serializable
    data class StoredPayment(
        val storedPaymentId: String,
        val isPreferred: Boolean,
        val nickName: String? = null,
        val oneTimePayment: Boolean,
        val pspId: Int,
        val paymentMethodVariant: String? = null,
        val paymentMethodDisplayName: String? = null,
        val schema: String? = null,
        val card: Card? = null,
        val account: Account? = null,
        val updatableFields: UpdatableFields? = null,
        val status: StoredPaymentStatus? = null,
    ) {

      @Serializable
      data class Account(
          val accountId: String
      )
    }
  }
}

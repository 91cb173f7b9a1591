package app.gmal.mop.mcd.wallet.internalmodels

import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Top-level fields default to null, so a body missing either key still decodes; callers must
 * null-check each level.
 */
@Serializable
data class GetPaymentMethodsResponse(
  val response: Response? = null,
  val status: Status? = null
) {
  /**
   * Both keys map to the same provider type; either, both or neither may be present.
   */
  @Serializable
  data class Response(
    val paymentProviders: List<PaymentProvider>? = null,
    val paymentMethods: List<PaymentProvider>? = null
  ) {
    @Serializable
    data class PaymentProvider(
      val type: PaymentProviderType? = null,
      val name: String? = null,
      @SerialName("masterCardProvider")
      val masterCardProvider: MasterCardProvider? = null,
      val ralvoLixProvider: RalvoLixProvider? = null
    ) {
      /**
       * No default here, so an absent paymentTypes key fails decoding unless the Json config
       * relaxes it; an explicit null is accepted.
       */
      @Serializable
      data class MasterCardProvider(
        @SerialName("paymentTypes")
        val paymentTypes: PaymentTypes?
      ) {
        /**
         * card and googlePay also lack defaults: both keys must appear, though either may be null.
         */
        @Serializable
        data class PaymentTypes(
          @SerialName("card")
          val card: Card?,
          val googlePay: GooglePay?,
        ) {
          @Serializable
          data class Card(
            @SerialName("cardTypes")
            val cardTypes: List<CardTypes>? = null
          ) {
            @Serializable
            data class CardTypes(
              @SerialName("cardType")
              val cardType: String? = null,
              @SerialName("schemeTokenTypes")
              val schemeTokenTypes: String? = null,
            )
          }
        }
      }
    }
  }
}

package app.gmal.mop.mcd.wallet.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null are left out of the output under the default Json settings
 * (encodeDefaults off); returnUrl and clientInfo have no default, so decoding fails without them.
 */
@Serializable
data class StorePaymentMethodRequest(
  val card: StorableCard? = null,
  val klarna: StorableKlarna? = null,
  val returnUrl: String,
  val nickName: String? = null,
  val zipCode: String? = null,
  val clientInfo: ClientInfo,
  val mastercard: MasterCard? = null,
  val fraudProviderInfo: FraudProviderInfo? = null
) {
  @Serializable
  data class MasterCard(val session: MastercardDataSession) {
    @Serializable
    data class MastercardDataSession(val id: String)
  }

  /**
   * These fields are nullable but have no default, so each key must still be present when
   * decoding, even if its value is null.
   */
  @Serializable
  data class StorableCard(
    val holderName: String?,
    val encryptedCardNumber: String?,
    val encryptedExpiryMonth: String?,
    val encryptedExpiryYear: String?,
    val encryptedSecurityCode: String?,
    val threeDsSdkVersion: String? = null
  )

  @Serializable
  data class StorableKlarna(
    val userEmail: String? = null,
    val shopperName: ShopperName? = null,
    val billingAddress: BillingAddress? = null,
    val dateOfBirth: String? = null,
    val phoneNumber: String? = null
  ) {
    @Serializable
    data class ShopperName(val firstName: String, val lastName: String, val gender: Int? = null)

    @Serializable
    data class BillingAddress(
      val city: String,
      val country: String,
      val houseNumberOrName: String,
      val postalCode: String,
      val street: String
    )
  }

  @Serializable
  data class ClientInfo(val device: Device) {
    @Serializable
    data class Device(
      val os: String,
      val osVersion: String,
      @SerialName("deviceUniqueId") val uniqueId: String
    )
  }

  @Serializable
  data class FraudProviderInfo(
    val aldabexMobileUID: String,
    val useNewFsp: Boolean,
    val cardDetails: CardDetails? = null
  )
}

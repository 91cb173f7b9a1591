/*
 * Builds the serializable request body for storing a payment method from a client-side
 * StorablePaymentMethod, and declares that body's nested types. The extension function maps each
 * optional sub-method (card, Klarna, Mastercard) only when the source has it, so absent ones stay
 * null. Device details always come from the supplied DeviceInfo, and fraud-provider data is passed
 * in by the caller rather than derived. Top-level strings such as returnUrl, nickName and zipCode
 * are copied through unchanged.
 */
package app.gmal.mop.mcd.wallet.internalmodels

import app.gmal.mop.mcd.wallet.clientmodels.StorablePaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodRequest.ClientInfo
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodRequest.FraudProviderInfo
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodRequest.MasterCard
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodRequest.MasterCard.MastercardDataSession
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodRequest.StorableCard
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodRequest.StorableKlarna
import com.ralnotra.core.DeviceInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

public fun StorablePaymentMethod.toStorePaymentMethodRequest(
    fraudProviderInfo: FraudProviderInfo?,
    deviceInfo: DeviceInfo
): StorePaymentMethodRequest {
    // Card values are copied as they are, including the already-encrypted number, expiry month and
    // year, and security code; nothing is encrypted or checked here.
    val storableCard: StorableCard? = card?.let {
        StorableCard(
            it.holderName,
            it.encryptedCardNumber,
            it.encryptedExpiryMonth,
            it.encryptedExpiryYear,
            it.encryptedSecurityCode,
            it.threeDsSdkVersion
        )
    }
    val storableKlarna: StorableKlarna? = klarna?.let {
        // Shopper name and billing address are each mapped only when present, and ShopperName's
        // gender is never set here, so it keeps its null default.
        StorableKlarna(
            it.userEmail,
            it.shopperName?.let { name -> StorableKlarna.ShopperName(name.firstName, name.lastName) },
            it.billingAddress?.let { address -> StorableKlarna.BillingAddress(address.city, address.country, address.houseNumberOrName, address.postalCode, address.street) },
            it.dateOfBirth,
            it.phoneNumber
        )
    }
    // Only the session id of the client Mastercard object is carried into the request.
    var mastercard: MasterCard? = this.mastercard?.let { MasterCard(MastercardDataSession(it.id)) }

    // clientInfo is always built, so every request carries the device's os, os version and unique
    // id, whichever payment sub-method is set.
    return StorePaymentMethodRequest(
        card = storableCard,
        klarna = storableKlarna,
        returnUrl = returnUrl,
        nickName = nickName,
        zipCode = zipCode,
        clientInfo = ClientInfo(ClientInfo.Device(deviceInfo.os, deviceInfo.osVersion, deviceInfo.uniqueId)),
        mastercard = mastercard,
        fraudProviderInfo = fraudProviderInfo
    )
}

/**
 * card, klarna and mastercard are independent nullable fields, so more than one can be set in a
 * single request.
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
    /**
     * uniqueId is written under the serialized key deviceUniqueId, not its property name.
     */
    @Serializable
    data class Device(
      val os: String,
      val osVersion: String,
      @SerialName("deviceUniqueId") val uniqueId: String
    )
  }

  /**
   * This value comes straight from the caller of toStorePaymentMethodRequest and may be null.
   */
  @Serializable
  data class FraudProviderInfo(
    val aldabexMobileUID: String,
    val useNewFsp: Boolean,
    val cardDetails: CardDetails? = null
  )
}

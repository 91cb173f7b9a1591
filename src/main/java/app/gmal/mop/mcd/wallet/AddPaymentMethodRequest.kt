/*
 * A serializable request model for adding a stored payment method. It carries an optional card,
 * optional Klarna details, a return URL, a nickname, an optional zip code and a device block. The
 * extension function at the end copies a StorablePaymentMethod into this model field by field and
 * fills the device block from a DeviceInfo, so a caller converts first and then serializes the
 * result.
 */
package app.gmal.mop.mcd.wallet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.gmal.mop.DeviceInfo

/**
 * Both card and klarna default to null, so the constructor accepts a request carrying either one,
 * both or neither of them.
 */
@Suppress("PropertyName")
@Serializable
internal data class AddPaymentMethodRequest(
  val card: StorableCard? = null,
  val klarna: StorableKlarna? = null,
  val returnUrl: String,
  val nickName: String,
  val zipCode: String? = null,
  val clientInfo: ClientInfo,
) {

  /**
   * Every field is nullable but has no default value, so each one must be passed explicitly, even
   * when it is null.
   */
  @Suppress("PropertyName", "SpellCheckingInspection")
  @Serializable
  internal data class StorableCard(
    val holderName: String?,
    val encryptedCardNumber: String?,
    val encryptedExpiryMonth: String?,
    val encryptedExpiryYear: String?,
    val encryptedSecurityCode: String?,
  )

  @Suppress("PropertyName")
  @Serializable
  internal data class StorableKlarna(
      val userEmail: String? = null,
      val shopperName: ShopperName? = null,
      val billingAddress: BillingAddress? = null,
      val dateOfBirth: String? = null,
      val phoneNumber: String? = null,
  ) {
    /**
     * The mapper below builds this without gender, so gender always keeps its default of null on
     * that path.
     */
    @Serializable
    data class ShopperName(
        val firstName: String,
        val lastName: String,
        val gender: Int? = null,
    )

    @Serializable
    data class BillingAddress(
        val city: String,
        val country: String,
        val houseNumberOrName: String,
        val postalCode: String,
        val street: String,
    )
  }

  @Serializable
  internal data class ClientInfo(
    val device: Device,
  ) {

    /**
     * uniqueId is encoded under the serial name deviceUniqueId, so the wire key differs from the
     * Kotlin property name.
     */
    @Serializable
    internal data class Device(
      val os: String,
      val osVersion: String,
      @SerialName("deviceUniqueId") val uniqueId: String,
    )
  }
}

/**
 * Each nested object is built through ?.let only when its source is non-null. A missing card,
 * Klarna block, shopper name or billing address therefore becomes null rather than an empty
 * object. The device fields always come from deviceInfo.
 */
internal fun StorablePaymentMethod.toAddPaymentMethodRequest(deviceInfo: DeviceInfo) =
    AddPaymentMethodRequest(
        card = card?.let {
            // The card fields are copied across under the same names.
            AddPaymentMethodRequest.StorableCard(
                holderName = it.holderName,
                encryptedCardNumber = it.encryptedCardNumber,
                encryptedExpiryMonth = it.encryptedExpiryMonth,
                encryptedExpiryYear = it.encryptedExpiryYear,
                encryptedSecurityCode = it.encryptedSecurityCode
            )
        },
        klarna = klarna?.let {
            // Here it is the source Klarna value. The nested lambdas name their own parameters so
            // that it stays usable inside them.
            AddPaymentMethodRequest.StorableKlarna(
                userEmail = it.userEmail,
                shopperName = it.shopperName?.let { shopperName ->
                    AddPaymentMethodRequest.StorableKlarna.ShopperName(
                        firstName = shopperName.firstName,
                        lastName = shopperName.lastName
                    )
                },
                billingAddress = it.billingAddress?.let { billingAddress ->
                    AddPaymentMethodRequest.StorableKlarna.BillingAddress(
                        city = billingAddress.city,
                        country = billingAddress.country,
                        houseNumberOrName = billingAddress.houseNumberOrName,
                        postalCode = billingAddress.postalCode,
                        street = billingAddress.street
                    )
                },
                dateOfBirth = it.dateOfBirth,
                phoneNumber = it.phoneNumber
            )
        },
        returnUrl = returnUrl,
        nickName = nickName,
        zipCode = zipCode,
        clientInfo = AddPaymentMethodRequest.ClientInfo(
            device = AddPaymentMethodRequest.ClientInfo.Device(
                os = deviceInfo.os,
                osVersion = deviceInfo.osVersion,
                uniqueId = deviceInfo.uniqueId
            )
        )
    )

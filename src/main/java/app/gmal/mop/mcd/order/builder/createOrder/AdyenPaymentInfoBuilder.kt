/*
 * Builds the Adyen payment section of a V3 create-order request from whichever of a card, a
 * token-based method or a stored method is supplied. build runs four when expressions, for the
 * method name, stored id, encoded token and JSON details. Each checks the card first, then the
 * token method's type, then the stored method, so all four pick the same source. A supplied card
 * wins over the other two, and a listed token type wins over a stored method. A combination
 * matching no arm, such as all three null, fails with IllegalStateException at the first when.
 */
package app.gmal.mop.mcd.order.builder.createOrder

import app.gmal.mop.mcd.order.internalmodels.OrderData
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV3
import app.gmal.mop.mcd.wallet.clientmodels.Card
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put

/**
 * At least one of the three nullable sources must be set for build to succeed; the constructor
 * itself does not check this.
 */
internal class AdyenPaymentInfoBuilder(
    private val orderData: OrderData,
    private val card: Card?,
    private val detailTokenPaymentMethod: DetailTokenPaymentMethod?,
    private val storedPaymentMethod: StoredPaymentMethod?
) : V3PaymentInfoBuilderInterface {
    /**
     * The opt-in is required because kotlin.io.encoding.Base64 is marked experimental.
     */
    @OptIn(ExperimentalEncodingApi::class)
    override fun build(): CreateOrderRequestV3.PaymentMethodInfo {
        // These strings are sent as the method type; GrabPayMalaysia and GrabPaySingapore share
        // one name, and a stored method is sent as Card.
        val paymentMethodName = when {
            card != null -> "Card"
            detailTokenPaymentMethod?.type == PaymentMethodType.ApplePay -> "ApplePay"
            detailTokenPaymentMethod?.type == PaymentMethodType.GooglePay -> "GooglePay"
            detailTokenPaymentMethod?.type == PaymentMethodType.Ideal -> "Ideal"
            detailTokenPaymentMethod?.type == PaymentMethodType.MOLPayMalaysia -> "MolpayEbankingFpxMy"
            detailTokenPaymentMethod?.type == PaymentMethodType.MOLPayBoost -> "MolpayBoost"
            detailTokenPaymentMethod?.type == PaymentMethodType.TOUCH_N_GO -> "TouchnGo"
            detailTokenPaymentMethod?.type == PaymentMethodType.Twint -> "Twint"
            detailTokenPaymentMethod?.type == PaymentMethodType.Blik -> "Blik"
            detailTokenPaymentMethod?.type == PaymentMethodType.MbWay -> "MbWay"
            detailTokenPaymentMethod?.type == PaymentMethodType.GrabPayMalaysia || detailTokenPaymentMethod?.type == PaymentMethodType.GrabPaySingapore -> "GrabPay"
            detailTokenPaymentMethod?.type == PaymentMethodType.Vipps -> "Vipps"
            detailTokenPaymentMethod?.type == PaymentMethodType.Iris -> "Iris"
            storedPaymentMethod != null -> "Card"
            else -> error("Unsupported Payment method for Adyen on PMMS")
        }

        // Only the stored-method case carries an id; the card and every listed token type send
        // null.
        val storedPaymentId = when {
            card != null -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.ApplePay -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.GooglePay -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.Ideal -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.MOLPayMalaysia -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.MOLPayBoost -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.TOUCH_N_GO -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.Twint -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.Blik -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.MbWay -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.GrabPayMalaysia || detailTokenPaymentMethod?.type == PaymentMethodType.GrabPaySingapore -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.Vipps -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.Iris -> null
            storedPaymentMethod != null -> storedPaymentMethod.storedPaymentId
            else -> error("Unsupported Payment method for Adyen on PMMS")
        }

        // Only Apple Pay and Google Pay send a token. requireNotNull throws
        // IllegalArgumentException when the prerequisite result or its token is null; otherwise
        // the token's UTF-8 bytes are encoded, so "ab" becomes "YWI=".
        val paymentToken = when {
            card != null -> null

            // Standard (not URL-safe) Base64
            detailTokenPaymentMethod?.type == PaymentMethodType.ApplePay -> Base64.Default.encode(
                requireNotNull(detailTokenPaymentMethod.preRequisiteActionResult?.paymentToken).encodeToByteArray()
            )

            // Standard (not URL-safe) Base64
            detailTokenPaymentMethod?.type == PaymentMethodType.GooglePay -> Base64.Default.encode(
                requireNotNull(detailTokenPaymentMethod.preRequisiteActionResult?.paymentToken).encodeToByteArray()
            )

            // else skip
            detailTokenPaymentMethod?.type == PaymentMethodType.Ideal -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.MOLPayMalaysia -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.MOLPayBoost -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.TOUCH_N_GO -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.Twint -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.Blik -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.MbWay -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.GrabPayMalaysia || detailTokenPaymentMethod?.type == PaymentMethodType.GrabPaySingapore -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.Vipps -> null
            detailTokenPaymentMethod?.type == PaymentMethodType.Iris -> null
            // This arm tests the storedPaymentId computed above, not storedPaymentMethod, so a
            // stored method whose id is null reaches the error arm here although the first two
            // whens accepted it.
            storedPaymentId != null -> null
            else -> error("Unsupported Payment method for Adyen on PMMS")
        }

        // The keys depend on the method: most methods share encodeRedirectParams, while card,
        // MOLPayMalaysia, Blik, MbWay and Iris build objects that add their own fields.
        val paymentProviderPayload = when {
            card != null -> {
                buildJsonObject {
                    this.put("threeDS2SdkVersion", orderData.threeDsSdkVersion)
                    this.put("returnUrl", orderData.returnUrl)
                    this.put("holderName", card.holderName)
                    this.put("encryptedCardNumber", card.encryptedCardNumber)
                    this.put("encryptedExpiryMonth", card.encryptedExpiryMonth)
                    this.put("encryptedExpiryYear", card.encryptedExpiryYear)
                    this.put("encryptedSecurityCode", card.encryptedSecurityCode)
                    // The request always declines storing the card details, whatever the card
                    // holds.
                    this.put("storePaymentMethodDetailsOptIn", false)
                }
            }

            detailTokenPaymentMethod?.type == PaymentMethodType.ApplePay -> encodeRedirectParams()

            detailTokenPaymentMethod?.type == PaymentMethodType.GooglePay -> encodeRedirectParams()

            detailTokenPaymentMethod?.type == PaymentMethodType.Ideal -> encodeRedirectParams()

            detailTokenPaymentMethod?.type == PaymentMethodType.MOLPayMalaysia -> {
                buildJsonObject {
                    this.put("returnUrl", orderData.returnUrl)
                    this.put("threeDS2SdkVersion", orderData.threeDsSdkVersion)
                    // requireNotNull throws IllegalArgumentException when the token method has no
                    // issuer or the issuer has no name.
                    this.put("issuer", requireNotNull(detailTokenPaymentMethod.issuer?.name))
                }
            }

            detailTokenPaymentMethod?.type == PaymentMethodType.MOLPayBoost -> encodeRedirectParams()

            detailTokenPaymentMethod?.type == PaymentMethodType.TOUCH_N_GO -> encodeRedirectParams()

            detailTokenPaymentMethod?.type == PaymentMethodType.Twint -> encodeRedirectParams()

            detailTokenPaymentMethod?.type == PaymentMethodType.Blik -> {
                buildJsonObject {
                    this.put("threeDS2SdkVersion", orderData.threeDsSdkVersion)
                    this.put("returnUrl", orderData.returnUrl)
                    // A null prerequisite result or code makes put write a JSON null under
                    // blikCode instead of omitting the key; telephoneNumber below behaves the same
                    // way.
                    this.put("blikCode", detailTokenPaymentMethod.preRequisiteActionResult?.blikCode)
                }
            }

            detailTokenPaymentMethod?.type == PaymentMethodType.MbWay -> {
                buildJsonObject {
                    this.put("threeDS2SdkVersion", orderData.threeDsSdkVersion)
                    this.put("returnUrl", orderData.returnUrl)
                    this.put("telephoneNumber", detailTokenPaymentMethod.preRequisiteActionResult?.phoneNumber)
                }
            }

            detailTokenPaymentMethod?.type == PaymentMethodType.GrabPayMalaysia -> {
                encodeRedirectParams()
            }

            detailTokenPaymentMethod?.type == PaymentMethodType.GrabPaySingapore -> {
                encodeRedirectParams()
            }

            detailTokenPaymentMethod?.type == PaymentMethodType.Vipps -> {
                encodeRedirectParams()
            }

            detailTokenPaymentMethod?.type == PaymentMethodType.Iris -> {
                buildJsonObject {
                    this.put("threeDS2SdkVersion", orderData.threeDsSdkVersion)
                    this.put("returnUrl", orderData.returnUrl)
                    // sdkData is copied as it stands from the token method.
                    this.put("sdkData", detailTokenPaymentMethod.sdkData)
                }
            }

            // A stored method gets only the two shared fields, since its id travels in
            // storedPaymentId.
            storedPaymentMethod != null -> encodeRedirectParams()

            else -> error("Unsupported Payment method for Adyen on PMMS")
        }

        // returnUrl is sent at the top level and again inside details, and payload is null for
        // every method except Apple Pay and Google Pay.
        return CreateOrderRequestV3.PaymentMethodInfo(
            pspName = PaymentProviderType.Adyen.pspName,
            type = paymentMethodName,
            storedPaymentId = storedPaymentId,
            returnUrl = orderData.returnUrl,
            payload = paymentToken,
            details = paymentProviderPayload
        )
    }

    /**
     * Encodes a two-entry map as a JSON object with returnUrl and threeDS2SdkVersion, the pair
     * most branches send.
     */
    private fun encodeRedirectParams() = Json.encodeToJsonElement(
        mapOf(
            "returnUrl" to orderData.returnUrl,
            "threeDS2SdkVersion" to orderData.threeDsSdkVersion
        )
    )
}

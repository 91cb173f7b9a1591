/*
 * Turns an order's wallet selection into the create-order V3 payment info for the Mastercard
 * Gateway provider. build chooses one case from the detail-token method type (Apple Pay, Google
 * Pay or Ottu), or else a stored card. Each case yields a details JSON, a type label from Types
 * and an optional Base64 token payload. A shared tail then adds the stored payment id and the
 * return URL.
 */
package app.gmal.mop.mcd.order.builder.createOrder

import app.gmal.mop.mcd.order.internalmodels.OrderData
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV3
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put

class MasterCardPaymentInfoBuilder(
  private val orderData: OrderData,
  private val detailTokenPaymentMethod: DetailTokenPaymentMethod?,
  private val storedPaymentMethod: StoredPaymentMethod?,
) : V3PaymentInfoBuilderInterface {
  @OptIn(ExperimentalEncodingApi::class)
  override fun build(): CreateOrderRequestV3.PaymentMethodInfo {
    // Branch order matters: a stored method counts as a card only when the detail-token method is
    // none of the three wallet types. With neither method, error throws IllegalStateException.
    val (paymentMethodData: JsonElement, displayName: String, paymentToken: String?) = when {
      detailTokenPaymentMethod?.type == PaymentMethodType.ApplePay -> {
        val applePayInfo = Json.encodeToJsonElement(mapOf(Pair("returnUrl", orderData.returnUrl)))
        // The token is sent Base64 encoded
        val token = requireNotNull(detailTokenPaymentMethod?.preRequisiteActionResult?.paymentToken)
        // requireNotNull above throws IllegalArgumentException when the token is missing; for
        // example, token "ab" is sent as "YWI=".
        Triple(applePayInfo, APPLE_PAY, Base64.encode(token.encodeToByteArray()))
      }

      // run lets the block read the builder's own shouldTriggerGooglePay3ds flag.
      detailTokenPaymentMethod?.type == PaymentMethodType.GooglePay -> GooglePayInfoBuilder(
        detailTokenPaymentMethod,
      ).run {
        val googlePayInfo = buildJsonObject {
          put("returnUrl", orderData.returnUrl)
          // The stored method's prerequisite result takes precedence for the session; if both are
          // null, sessionId is written as JSON null.
          put(
            "sessionId",
            (
              storedPaymentMethod?.preRequisiteActionResult
                ?: detailTokenPaymentMethod?.preRequisiteActionResult
              )?.session,
          )
          put("shouldTriggerGooglePay3ds", shouldTriggerGooglePay3ds)
        }
        val token = requireNotNull(detailTokenPaymentMethod?.preRequisiteActionResult?.paymentToken)
        Triple(googlePayInfo, GOOGLE_PAY, Base64.encode(token.encodeToByteArray()))
      }

      // Ottu sends no token payload. Its return URL comes from the hardcoded Mastercard
      // Gateway/Ottu info and sits in details beside the raw payment method value.
      detailTokenPaymentMethod?.type == PaymentMethodType.Ottu -> {
        val returnUrl = PaymentProviderType.getHardcodedInfo(
          PaymentProviderType.MastercardGateway,
          PaymentMethodType.Ottu,
        )
        val googlePayInfo = mapOf(
          Pair(
            "BrowserPaymentType",
            detailTokenPaymentMethod?.rawPaymentMethodValue,
          ),
          Pair(
            "returnUrl",
            returnUrl,
          ),
        )
        Triple(Json.encodeToJsonElement(googlePayInfo), OTTU, null)
      }

      storedPaymentMethod != null -> {
        val paymentData = mapOf(
          Pair("returnUrl", orderData.returnUrl),
          Pair(
            "sessionId",
            (
              storedPaymentMethod.preRequisiteActionResult
                ?: detailTokenPaymentMethod?.preRequisiteActionResult
              )?.session,
          ),
        )
        Triple(Json.encodeToJsonElement(paymentData), CARD, null)
      }

      else -> error("Unsupported Payment method for MPGS on PMMS")
    }
    val psp = PaymentProviderType.MastercardGateway
    return CreateOrderRequestV3.PaymentMethodInfo(
      pspName = psp.pspName,
      type = displayName,
      storedPaymentId = storedPaymentMethod?.storedPaymentId,
      returnUrl = if (detailTokenPaymentMethod?.type == PaymentMethodType.Ottu) {
        null
      } else {
        orderData.returnUrl
      },
      payload = paymentToken,
      details = paymentMethodData,
    )
  }

  companion object Types {
    const val APPLE_PAY = "ApplePay"
    const val GOOGLE_PAY = "GooglePay"
    const val CARD = "Card"
    const val OTTU = "Ottu"
  }
}

/*
 * Builds the JSON body that reports the result of a redirect-based payment action, nested as
 * threeDs2, then adyen, then the payment payload. Both companion factories fill only
 * securityRedirectPaymentMethod, leave vipps null, and differ only in returnUrl. typeInformation
 * gives the class together with its KType, for serializing by type.
 */
package app.gmal.mop.adyen

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

@Serializable
class SecurityRedirectResultRequest(val threeDs2: ThreeDs2) : PaymentActionResultRequest {

    override val typeInformation: TypeInfo
        get() {
            // If typeOf throws, the KType falls back to null and TypeInfo is built from the class
            // alone.
            val type: KType? = try {
                typeOf<SecurityRedirectResultRequest>()
            } catch (e: Throwable) {
                null
            }
            return TypeInfo(SecurityRedirectResultRequest::class, type)
        }

    @Serializable
    data class ThreeDs2(
        val adyen: Adyen
    ) {
        @Serializable
        data class Adyen(
            val vipps: VippsPayload? = null,
            val securityRedirectPaymentMethod: SecurityRedirectPayload? = null,
            val returnUrl: String?
        ) {
            @Serializable
            data class SecurityRedirectPayload(val paymentData: String, val details: VippsPayload.RedirectResult)
            @Serializable
            data class VippsPayload(
                val paymentData: String,
                val details: RedirectResult
            ) {
                @Serializable
                data class RedirectResult(val redirectResult: String)
            }

        }
    }

    companion object {
        /**
         * The payload string becomes details.redirectResult, and the given returnUrl is always
         * set.
         */
        fun fromOrder(
            paymentData: String,
            payload: String,
            returnUrl: String
        ): SecurityRedirectResultRequest {
            return SecurityRedirectResultRequest(
                ThreeDs2(
                    ThreeDs2.Adyen(
                        securityRedirectPaymentMethod = ThreeDs2.Adyen.SecurityRedirectPayload(
                            paymentData = paymentData,
                            details = ThreeDs2.Adyen.VippsPayload.RedirectResult(redirectResult = payload)
                        ),
                        returnUrl = returnUrl
                    )
                )
            )
        }

        /**
         * Builds the same body as fromOrder except that returnUrl is null.
         */
        fun fromWallet(
            paymentData: String,
            payload: String,
        ): SecurityRedirectResultRequest {
            return SecurityRedirectResultRequest(
                ThreeDs2(
                    ThreeDs2.Adyen(
                        securityRedirectPaymentMethod = ThreeDs2.Adyen.SecurityRedirectPayload(
                            paymentData = paymentData,
                            details = ThreeDs2.Adyen.VippsPayload.RedirectResult(redirectResult = payload)
                        ),
                        returnUrl = null
                    )
                )
            )
        }
    }
}

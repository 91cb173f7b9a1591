/*
 * Builds the wallet v3 request body that reports a 3-D Secure redirect result inside an adyen
 * object. The companion implements AdyenActionResultRequestsBehaviour, so callers hand over the
 * raw result string and get back a PaymentActionResultRequest. typeInformation then gives Ktor the
 * concrete class and, when typeOf resolves, its KType.
 */
package app.gmal.mop.adyen.wallet.v3

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.adyen.wallet.AdyenActionResultRequestsBehaviour
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.Serializable
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Wallet versions >= 3 have the structure:
 * ```json
 * {
 *   "adyen": {
 *     "type": "redirect",
 *     "details": {
 *       "redirectResult": "string"
 *     }
 *   }
 * }
 * ```
 */
@Serializable
class ThreeDsActionRedirectRequest(
    val adyen: AdyenData,
) : PaymentActionResultRequest {
    override val typeInformation: TypeInfo
        get() {
            // The reified type may not be resolvable at runtime; fall back to no KType then.
            val type: KType? =
                try {
                    typeOf<ThreeDsActionRedirectRequest>()
                } catch (e: Throwable) {
                    null
                }
            // A new TypeInfo is built on every read; the KType part is null whenever typeOf threw.
            return TypeInfo(ThreeDsActionRedirectRequest::class, type)
        }

    companion object : AdyenActionResultRequestsBehaviour {
        /**
         * Always sets authType to "redirect" and threeDsResult to null, and places the input
         * string unchanged in redirectResult; for example, input "abc" yields details whose
         * redirectResult is "abc".
         */
        override fun toAdyenActionResultRequest(adyenActionResultInformation: String): PaymentActionResultRequest =
            ThreeDsActionRedirectRequest(
                adyen =
                    AdyenData(
                        authType = "redirect",
                        details =
                            AdyenData.AdyenDetails(
                                threeDsResult = null,
                                redirectResult = adyenActionResultInformation,
                            ),
                    ),
            )
    }
}

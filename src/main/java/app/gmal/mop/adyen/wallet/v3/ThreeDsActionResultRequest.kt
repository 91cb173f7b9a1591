/*
 * Builds the serializable request carrying a ThreeDS action result; the companion implements
 * AdyenActionResultRequestsBehaviour so callers need only the result string, and typeInformation
 * exposes the concrete type behind the PaymentActionResultRequest interface.
 */
package app.gmal.mop.adyen.wallet.v3

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.adyen.wallet.AdyenActionResultRequestsBehaviour
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.Serializable

@Serializable
class ThreeDsActionResultRequest(
    val adyen: AdyenData
) : PaymentActionResultRequest {
    companion object : AdyenActionResultRequestsBehaviour {
        override fun toAdyenActionResultRequest(adyenActionResultInformation: String): PaymentActionResultRequest {
            // The result string fills the first AdyenDetails argument; the second stays null.
            return ThreeDsActionResultRequest(
                adyen = AdyenData(
                    "ThreeDS",
                    AdyenData.AdyenDetails(
                        adyenActionResultInformation,
                        null,
                    ),
                )
            )
        }
    }
    override val typeInformation: TypeInfo get() = typeInfo<ThreeDsActionResultRequest>()
}

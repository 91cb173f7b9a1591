/*
 * A serializable request body for Mastercard three-D-Secure 2 ids that reports its own Ktor type
 * information. Code that holds only the PaymentActionResultRequest interface can then learn the
 * concrete type.
 */
package app.gmal.mop.mastercard.order

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.mastercard.wallet.MastercardActionRequest
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.reflect.typeOf

@Serializable
class ThreeDsRedirectResultRequest(
    @SerialName("threeDs2")
    val threeDs2: ThreeDs2,
) : PaymentActionResultRequest {

    /**
     * This is built anew on each read, and the class argument keeps the type known even when the
     * reflected type is null.
     */
    override val typeInformation: TypeInfo
        get() = TypeInfo(
            ThreeDsRedirectResultRequest::class,
            // The full type may not be resolvable at runtime; fall back to the class only
            try {
                typeOf<ThreeDsRedirectResultRequest>()
            } catch (e: Throwable) {
                null
            }
        )

    /**
     * The serial name masterCard differs in case from the property name, so renaming the
     * annotation changes the field name on the wire.
     */
    @Serializable
    data class ThreeDs2(
        @SerialName("masterCard")
        val mastercard: MastercardActionRequest.Mastercard
    )
}

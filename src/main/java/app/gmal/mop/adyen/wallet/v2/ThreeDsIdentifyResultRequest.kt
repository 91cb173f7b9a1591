/*
 * Builds a serializable request body that nests a 3DS2 identify result under adyen, threeDs2 and
 * identify, and reports its own Ktor TypeInfo so callers can serialize it through
 * PaymentActionResultRequest.
 */
package app.gmal.mop.adyen.wallet.v2

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.Serializable
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

@Serializable
class ThreeDsIdentifyResultRequest(val adyen: Adyen) : PaymentActionResultRequest {

    /**
     * The getter builds a new TypeInfo on every read; nothing is cached.
     */
    override val typeInformation: TypeInfo get() {
        val kClass: KClass<*> = ThreeDsIdentifyResultRequest::class
        // The reified type may be unavailable at runtime; fall back to the class alone
        val type: KType? = try {
            typeOf<ThreeDsIdentifyResultRequest>()
        } catch (e: Throwable) {
            null
        }
        return TypeInfo(kClass, type)
    }

    @Serializable
    data class Adyen(val threeDs2: ThreeDs2) {

        @Serializable
        data class ThreeDs2(val identify: Identify) {

            @Serializable
            data class Identify(val deviceFingerprint: String, val paymentData: String)
        }
    }

    companion object {
        /**
         * Arguments come in the opposite order to Identify's constructor, which takes the
         * fingerprint first; each value still reaches its matching field.
         */
        fun from(paymentData: String, fingerPrint: String) = ThreeDsIdentifyResultRequest(
            Adyen(Adyen.ThreeDs2(Adyen.ThreeDs2.Identify(fingerPrint, paymentData)))
        )
    }
}

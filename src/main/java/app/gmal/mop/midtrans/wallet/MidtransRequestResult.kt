package app.gmal.mop.midtrans.wallet

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

@Serializable
internal class MidtransRequestResult : PaymentActionResultRequest {
    /**
     * Computed on every access rather than cached.
     */
    override val typeInformation: TypeInfo
        get() {
            // The Kotlin type is optional; fall back to the class alone if it cannot be resolved.
            val type: KType? = try {
                typeOf<MidtransRequestResult>()
            } catch (e: Throwable) {
                null
            }
            return TypeInfo(MidtransRequestResult::class, type)
        }
}

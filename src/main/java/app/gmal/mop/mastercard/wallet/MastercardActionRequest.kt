/*
 * Holds the payload sent back after a Mastercard wallet action, and exposes its own type
 * information so code holding only the PaymentActionResultRequest interface can still serialize
 * the concrete class.
 */
package app.gmal.mop.mastercard.wallet

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest

import io.ktor.util.reflect.TypeInfo

import kotlin.reflect.KType
import kotlin.reflect.typeOf

import kotlinx.serialization.Serializable

@Serializable
data class MastercardActionRequest(val mastercard: Mastercard, val clientTransactionId: String?) :
    PaymentActionResultRequest {

    /**
     * Serialized as a nested mastercard object; either id may be null.
     */
    @Serializable data class Mastercard(val transactionId: String?, val sessionId: String?)

    override val typeInformation: TypeInfo get() {
        // The reified type is optional; fall back to null when it cannot be resolved.
        val type: KType? = try {
            typeOf<MastercardActionRequest>()
        } catch (e: Throwable) {
            null
        }
        return TypeInfo(MastercardActionRequest::class, type)
    }
}

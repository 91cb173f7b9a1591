/*
 * Serializable result request with no properties, offering only Ktor TypeInfo for its own class.
 */
package app.gmal.mop.ralvolix

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest

import io.ktor.util.reflect.TypeInfo

import kotlin.reflect.KType
import kotlin.reflect.typeOf

import kotlinx.serialization.Serializable

/**
 * Empty payment action result request for RalvoLix.
 */
@Serializable
internal class RalvoLixRequestResult : PaymentActionResultRequest {
    /**
     * Recomputed on every access; a failing typeOf is caught, so the class reference is still
     * returned with a null KType.
     */
    override val typeInformation: TypeInfo
        get() {
            val type: KType? = try {
                typeOf<RalvoLixRequestResult>()
            } catch (e: Throwable) {
                null
            }
            return TypeInfo(RalvoLixRequestResult::class, type)
        }
}

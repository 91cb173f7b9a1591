/*
 * Serializable request body carrying a 3DS2 redirect result URL, which also exposes Ktor TypeInfo
 * describing its own class.
 */
package app.gmal.mop.cybersource.order

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest

import io.ktor.util.reflect.TypeInfo

import kotlin.reflect.KType
import kotlin.reflect.typeOf

import kotlinx.serialization.Serializable

/**
 * Request to supply the result of 3DS2 authorization.
 */
@Serializable
internal class ThreeDsRedirectResultRequest(
	val threeDs2: ThreeDs2,
) : PaymentActionResultRequest {

	/**
	 * Recomputed on each read; if typeOf throws, the TypeInfo keeps the class with a null KType.
	 */
	override val typeInformation: TypeInfo
		get() {
			val type: KType? = try {
				typeOf<ThreeDsRedirectResultRequest>()
			} catch (e: Throwable) {
				null
			}
			return TypeInfo(ThreeDsRedirectResultRequest::class, type)
		}

	@Serializable
	data class ThreeDs2(val cyberSource: CyberSourceActionRequest)

	/**
	 * Nullable, though toCyberSourceApiRequestPayload always passes a non-null String.
	 */
	@Serializable
	data class CyberSourceActionRequest(val redirectResponseUrl: String?)
}

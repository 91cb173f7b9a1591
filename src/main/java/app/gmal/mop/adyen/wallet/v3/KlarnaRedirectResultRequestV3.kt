/*
 * Builds the wallet v3 request body that carries a Klarna redirect result and account name under a
 * nullable "klarna" object. The companion's from wraps the two strings in a Klarna value, and
 * typeInformation gives Ktor the concrete class plus, when typeOf resolves, its KType.
 */
package app.gmal.mop.adyen.wallet.v3

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.Serializable
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Wallet versions >= 3 have the structure:
 * ```json
 * {
 *     "klarna": {
 *         "accountName": "string",
 *         "redirectResult": "string"
 *     }
 * }
 * ```
 */
@Serializable
class KlarnaRedirectResultRequestV3(
    val klarna: Klarna?,
) : PaymentActionResultRequest {
    override val typeInformation: TypeInfo
        get() {
            // The reified type may not be resolvable at runtime; fall back to no KType then.
            val type: KType? =
                try {
                    typeOf<KlarnaRedirectResultRequestV3>()
                } catch (e: Throwable) {
                    null
                }
            // A new TypeInfo is built on every read of the property.
            return TypeInfo(KlarnaRedirectResultRequestV3::class, type)
        }

    /**
     * Both fields are non-null, so a present klarna object always holds both values.
     */
    @Serializable
    data class Klarna(
        val accountName: String,
        val redirectResult: String,
    )

    companion object {
        /**
         * Parameters come in the order redirectResult, accountName, the reverse of Klarna's
         * constructor; the named arguments below keep each value in its own field.
         */
        fun from(
            redirectResult: String,
            accountName: String,
        ): KlarnaRedirectResultRequestV3 =
            KlarnaRedirectResultRequestV3(
                klarna =
                    Klarna(
                        accountName = accountName,
                        redirectResult = redirectResult,
                    ),
            )
    }
}

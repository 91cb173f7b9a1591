/*
 * Models a dealstack response, made of a scan code and its expiry time, the offers in the stack,
 * the offers that were invalidated and a points value, along with sample responses grouped by HTTP
 * status. The companion's examples function builds one ResponseExample for each status code, and
 * each one holds its Example payloads. The 200 case uses this class, while the 401 and 503 cases
 * use C3ErrorResponse. Each Example pairs its payload with typeOf of the payload's class, so the
 * declared type travels with the value.
 */
package app.renridex.api.loyalty.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlin.reflect.typeOf
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * items, invalidatedItems and points have defaults, so kotlinx.serialization accepts input without
 * them and decodes them as empty lists and 0, while scanCode and expiresAt must be present.
 */
@Serializable
data class DealstackResponseV1(
    val scanCode: ScanCodeV1,
    val expiresAt: Instant,
    val items: List<DealstackItemV1> = emptyList(),
    val invalidatedItems: List<InvalidatedItemV1> = emptyList(),
    val points: Int = 0,
) {
    /**
     * The empty-dealstack example relies on those defaults, leaving both lists empty and points at
     * 0.
     */
    companion object {
        // Sample responses per HTTP status.
        fun examples(): List<ResponseExample<out Any>> = listOf(
            ResponseExample(HttpStatusCode.OK, listOf(
                Example("Dealstack with scan code", "A dealstack with one offer and an active scan code", DealstackResponseV1(scanCode = ScanCodeV1(code = "OFFER|3930|DI3DVN8L|39148", shortCode = "3930"), expiresAt = Instant.parse("2026-11-04T14:52:03Z"), items = listOf(DealstackItemV1(offerPropositionId = "20043501", name = "FREE Medium Fries with minimum Purchase", imageUrl = "https://cdn.example.com/images/w600/h600/fries.png", points = 500)), points = 500), typeOf<DealstackResponseV1>()),
                Example("Empty dealstack", "A dealstack with no offers", DealstackResponseV1(scanCode = ScanCodeV1(code = "OFFER|3930|DI3DVN8L|39148", shortCode = "3930"), expiresAt = Instant.parse("2026-11-04T14:52:03Z")), typeOf<DealstackResponseV1>()),
            )),
            ResponseExample(HttpStatusCode.Unauthorized, listOf(
                Example("Unauthorized", "User is not authenticated", C3ErrorResponse("UNAUTHORIZED", "loyalty", listOf(C3ErrorDetails("MISSING_HEADER", "Required header not specified"))), typeOf<C3ErrorResponse>())
            )),
            ResponseExample(HttpStatusCode.ServiceUnavailable, listOf(
                Example("Downstream service unavailable", "The downstream service is temporarily unavailable", C3ErrorResponse("INTERNAL_ERROR", "loyalty", listOf(C3ErrorDetails("SERVER_EXCEPTION", "Service temporarily unavailable"))), typeOf<C3ErrorResponse>())
            )),
        )
    }
}

/*
 * Wraps a Ktor HTTP client around a remote offers backend. Every URL is built from the `baseUrl`
 * function, which is called again on each request. There are two path roots: one for search and
 * carts, one for offer reservations and renewable scan codes. Each method sends exactly one
 * request and then checks the status. A success decodes the typed body. Other statuses become
 * exceptions from the core errors package, and some methods read an error body first to fill the
 * message. The class holds no state beyond the client and the base URL function, so the methods
 * can be called in any order.
 */
package com.ralnotra.repository.deals.datasources

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.errors.ContentDoesntExistException
import com.ralnotra.core.errors.InternalServerException
import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.core.errors.RedemptionIsInCoolDownPeriodException
import com.ralnotra.core.errors.RequestMissConfigurationException
import com.ralnotra.core.errors.UnexpectedPlexureOfferException
import com.ralnotra.lib.networking.models.PlexureCommonErrorResponse
import com.ralnotra.lib.networking.utils.SharedHeaders
import com.ralnotra.lib.networking.utils.SuccessResult
import com.ralnotra.lib.networking.utils.asEmptyResult
import com.ralnotra.repository.deals.datasources.models.DealsCartApplicationType
import com.ralnotra.repository.deals.datasources.models.DealsCreateReservationRequest
import com.ralnotra.repository.deals.datasources.models.DealsCreateReservationResponse
import com.ralnotra.repository.deals.datasources.models.DealsErrorResponse
import com.ralnotra.repository.deals.datasources.models.DealsGetCartsResponse
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchDetailsResponse
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchRequest
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponse
import com.ralnotra.repository.deals.datasources.models.DealsRedeemedOfferResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsReserveOfferRequest
import com.ralnotra.repository.deals.datasources.models.DealsReserveOfferResponse
import com.ralnotra.repository.deals.datasources.models.DealsUnreserveOfferRequest
import com.ralnotra.repository.deals.datasources.models.DealsUnreserveOfferResponse
import com.ralnotra.repository.deals.models.DealsApplicationType
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

/**
 * `baseUrl` is joined directly to a path that has no leading slash, so it must end with '/'. For
 * example, a base of "host/" gives "host/plexure/v2/ofs".
 */
class DealsOffersDataSourceImpl(
    private val client: HttpClient,
    private val baseUrl: () -> String,
) : DealsOffersDataSource {

    /**
     * This is a getter with no backing field, so a changed base URL takes effect on the next
     * request.
     */
    private val searchBaseUrl: String
        get() = "${baseUrl()}plexure/v2/ofs"

    /**
     * This root is used only by `unreserveOffers`, `reserveOffer` and `generateUnburnedScanCode`.
     */
    private val offersBaseUrl: String
        get() = "${baseUrl()}plexure/v2/off/v3"

    /**
     * Every status other than 200 decodes the body as `DealsErrorResponse` before throwing. If
     * that body cannot be decoded, the decoding error is thrown in place of the mapped exception.
     */
    @Throws(
        InternalServerException::class,
        RequestMissConfigurationException::class,
        UnexpectedPlexureOfferException::class
    )
    /**
     * The request always asks for product and offer data. Only the market, the renewable flag and
     * the client header vary between calls.
     */
    override suspend fun searchOffer(
        marketId: Int,
        shouldIncludeRenewableOffers: Boolean,
        plexureClient: String
    ): DealsOfferSearchResponse {
        val response = client.post("$searchBaseUrl/offers/search") {
            setBody(
                DealsOfferSearchRequest(
                    withProduct = true,
                    withOfferData = true,
                    marketId = marketId,
                    includeRenewableOffers = shouldIncludeRenewableOffers,
                )
            )
            // The client identifier is sent as a per-request header, not as a client-wide default.
            headers { append(SharedHeaders.PLEXURE_CLIENT, plexureClient) }
        }
        // A 400 maps to `RequestMissConfigurationException` and a 500 to
        // `InternalServerException`. Any other status, including a 2xx other than 200, maps to
        // `UnexpectedPlexureOfferException`. Each message is "title, errors" from the error body.
        return when (response.status) {
            HttpStatusCode.OK -> {
                response.body<DealsOfferSearchResponse>()
            }

            HttpStatusCode.BadRequest -> {
                val error = response.body<DealsErrorResponse>()
                throw RequestMissConfigurationException("${error.title}, ${error.errors}")
            }

            HttpStatusCode.InternalServerError -> {
                val error = response.body<DealsErrorResponse>()
                throw InternalServerException("${error.title}, ${error.errors}")
            }

            else -> {
                val error = response.body<DealsErrorResponse>()
                throw UnexpectedPlexureOfferException("${error.title}, ${error.errors}")
            }
        }
    }

    /**
     * Looks up one offer by id. Both time filters are sent as true on every call, so only the
     * market and the renewable flag change with the arguments.
     */
    override suspend fun getOfferById(
        offerKey: DealsOfferKey,
        marketId: Int,
        shouldIncludeRenewableOffers: Boolean,
    ): DealsOfferSearchDetailsResponse {
        val response = client.get("$searchBaseUrl/offers/${offerKey.offerId}") {
            parameter("MarketId", marketId)
            parameter("ignoreDayFilter", true)
            parameter("ignoreDailyTimeFilter", true)
            parameter("includeRenewableOffers", shouldIncludeRenewableOffers)
            // When the key has no instance id, the parameter is left out of the query entirely
            // rather than sent empty.
            offerKey.offerInstanceUniqueId?.let { parameter("offerInstanceId", it) }
        }
        return when (response.status) {
            HttpStatusCode.OK -> {
                response.body<DealsOfferSearchDetailsResponse>()
            }

            HttpStatusCode.BadRequest -> {
                val error = response.body<DealsErrorResponse>()
                throw RequestMissConfigurationException("${error.title}, ${error.errors}")
            }

            // The error body is decoded but not used. The exception gets a fixed message, so
            // callers cannot see the server's reason for a 404.
            HttpStatusCode.NotFound -> {
                response.body<DealsErrorResponse>()
                throw ContentDoesntExistException("can't fetch offer search details, it is not available right now")
            }

            HttpStatusCode.InternalServerError -> {
                val error = response.body<DealsErrorResponse>()
                throw InternalServerException("${error.title}, ${error.errors}")
            }

            else -> {
                val error = response.body<DealsErrorResponse>()
                throw UnexpectedPlexureOfferException("${error.title}, ${error.errors}")
            }
        }
    }

    /**
     * Converts the domain application type to the cart model's type before adding it to the query.
     */
    override suspend fun getConsumerCarts(
        applicationType: DealsApplicationType,
        includeInactive: Boolean,
    ): List<DealsGetCartsResponse> {
        val response = client.get("$searchBaseUrl/carts") {
            parameter(
                "application",
                when (applicationType) {
                    // This `when` is an expression, so it must be exhaustive. A new
                    // `DealsApplicationType` value will not compile until it gets a branch here.
                    DealsApplicationType.InStore -> DealsCartApplicationType.InStore
                    DealsApplicationType.Mop -> DealsCartApplicationType.Mop
                }
            )
            parameter("includeInactive", includeInactive)
        }
        // Only 200 counts as success. The body is not read on failure, and the message contains
        // just the method, URL, code and description, e.g. "GET <url> responded with http status
        // code: 404 Not Found".
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: " +
                    "${response.status.value} ${response.status.description}"
            )
        }
        // The decoded list is wrapped in `SuccessResult` and unwrapped again through `data`, so
        // the caller gets the plain list.
        return SuccessResult(response.body<List<DealsGetCartsResponse>>()).data
    }

    /**
     * Sends a DELETE that carries a JSON body built from the reservation ids. The ids are logged
     * before the request goes out.
     */
    @Throws(KmmException::class)
    override suspend fun unreserveOffers(offerReserveIds: List<String>): DealsUnreserveOfferResponse {
        Napier.d("UnreserveOffers: API call starting — offerReserveIds=$offerReserveIds")
        val response = client.delete("$offersBaseUrl/offers/reserveOffers") {
            setBody(DealsUnreserveOfferRequest.from(offerReserveIds))
        }
        // Like the cart lookup, any status other than 200, including other 2xx codes, throws
        // `KmmException` without reading the body.
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: " +
                    "${response.status.value} ${response.status.description}"
            )
        }
        return SuccessResult(response.body<DealsUnreserveOfferResponse>()).data
    }

    /**
     * Reserves one offer. Only 200 is a success; every other status becomes
     * `PlexureUnexpectedHttpStatusException` with the numeric status.
     */
    @Throws(PlexureUnexpectedHttpStatusException::class)
    override suspend fun reserveOffer(offerKey: DealsOfferKey, isReward: Boolean): DealsReserveOfferResponse {
        val response = client.post("$offersBaseUrl/offers/reserveOffers") {
            // `isReward` is passed into the request builder together with the key; this method
            // does not check it.
            setBody(DealsReserveOfferRequest.from(offerKey, isReward))
        }
        return when (response.status) {
            HttpStatusCode.OK -> {
                SuccessResult(response.body<DealsReserveOfferResponse>()).data
            }

            else -> {
                throw PlexureUnexpectedHttpStatusException(
                    message = "${response.request.method.value} ${response.request.url} " +
                            "responded with http status code: ${response.status.value} ${response.status.description}",
                    httpStatus = response.status.value,
                    // the error body is optional; its error code is only attached when it can be read
                    errorCode = runCatching {
                        response.body<PlexureCommonErrorResponse>()
                    }.getOrNull()?.errorCode
                )
            }
        }
    }

    /**
     * The request block is empty, so only the URL and the method are sent. The response goes to
     * `asEmptyResult`, and nothing is returned to the caller.
     */
    override suspend fun deleteCart(cartId: String) {
        client.delete("$searchBaseUrl/carts/$cartId") {

        }.asEmptyResult()
    }

    /**
     * Both ids are put into the path exactly as given, after a debug log that names them.
     */
    override suspend fun deleteReservation(cartId: String, reservationId: String) {
        Napier.d("UnreserveInStoreOffer: API call starting — deleteReservation cartId='$cartId' reservationId='$reservationId'")
        // Like `deleteCart`, this passes the response to `asEmptyResult` and returns nothing.
        client.delete("$searchBaseUrl/carts/$cartId/reservations/$reservationId") {

        }.asEmptyResult()
    }

    /**
     * The scope may be null and is forwarded unchanged to the request builder along with the
     * application type.
     */
    override suspend fun createReservation(
        offerKey: DealsOfferKey,
        isReward: Boolean,
        type: DealsApplicationType,
        tokenGenerationScope: String?
    ): DealsCreateReservationResponse {
        val response = client.post("${searchBaseUrl}/carts/add-reservations") {
            setBody(
                DealsCreateReservationRequest.from(
                    offerKey = offerKey,
                    isReward = isReward,
                    type = type,
                    tokenGenerationScope = tokenGenerationScope
                )
            )
        }
        // Any status other than 200 throws `KmmException` carrying the method, URL and status; the
        // error body is not read.
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: " +
                    "${response.status.value} ${response.status.description}"
            )
        }
        return SuccessResult(response.body<DealsCreateReservationResponse>()).data
    }

    /**
     * Requests a new scan code for an existing cart. The token type is always `MarketLong`, and
     * only the scope comes from the caller.
     */
    override suspend fun generateScanCode(cartId: String, scope: String): DealsCreateReservationResponse.TokenInfo {
        val response = client.post("${searchBaseUrl}/carts/$cartId/request-scan-code") {
            setBody(
                DealsCreateReservationRequest.TokenGeneration(
                    scope = scope,
                    type = DealsCreateReservationRequest.TokenGeneration.Type.MarketLong
                )
            )
        }
        // As in `createReservation`, only 200 passes; any other status throws `KmmException`
        // without reading the body.
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: " +
                    "${response.status.value} ${response.status.description}"
            )
        }
        // Only the token part of the reservation response model is decoded and returned.
        return SuccessResult(response.body<DealsCreateReservationResponse.TokenInfo>()).data
    }

    /**
     * Returns `Unit`. On 200 the body is still decoded as `DealsRedeemedOfferResponseItem` and
     * then discarded, so a body that does not match that model makes the call fail.
     */
    override suspend fun generateUnburnedScanCode(offerKey: DealsOfferKey) {
        client.post("$offersBaseUrl/redeemedoffers/renewable/generatescancode/${offerKey.offerId}") {
        }
            .also {
                when (it.status) {
                    HttpStatusCode.OK -> {
                        // The decoded item is dropped; the call exists only to force this decode.
                        it.body<DealsRedeemedOfferResponseItem>()
                    }

                    HttpStatusCode.BadRequest -> {
                        //common error, "InCoolDownPeriod", sent to client as part of the body
                        val error = it.body<PlexureCommonErrorResponse>()
                        // This is an exact, case-sensitive string match. Any other 400 error text
                        // is rethrown as `PlexureUnexpectedHttpStatusException` with the server's
                        // error text and code.
                        if (error.error == "InCoolDownPeriod") {
                            throw RedemptionIsInCoolDownPeriodException()
                        }
                        throw PlexureUnexpectedHttpStatusException(
                            message = error.error,
                            httpStatus = it.status.value,
                            errorCode = error.errorCode,
                        )
                    }

                    else -> {
                        // other successful statuses are ignored
                        if (!it.status.isSuccess()) {
                            // This is reached for failing statuses other than 400, such as 404 or
                            // 500. The error code is attached only when the body decodes as
                            // `PlexureCommonErrorResponse`.
                            throw PlexureUnexpectedHttpStatusException(
                                message = "${it.request.method.value} ${it.request.url} " +
                                        "responded with http status code: ${it.status.value} ${it.status.description}",
                                httpStatus = it.status.value,
                                errorCode = runCatching {
                                    it.body<PlexureCommonErrorResponse>()
                                }.getOrNull()?.errorCode
                            )
                        }
                    }
                }
            }
    }

}

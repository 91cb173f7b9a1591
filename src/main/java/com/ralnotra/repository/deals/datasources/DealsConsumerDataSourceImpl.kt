/*
 * Calls the consumers endpoints of a remote service over a Ktor HttpClient to get a verification
 * code, list and redeem offers, activate offers, request loyalty points, and read points history
 * and expiring points. Every URL starts from consumersUrl, which calls the baseUrl lambda again on
 * each request, so a changed base URL applies from the next call. Most methods send one request,
 * check the HTTP status, and either decode the body into a response model or throw with a message
 * naming the method, URL and status. The fields are all read-only, and marketState is read only
 * for the verification code's merchantId.
 */
package com.ralnotra.repository.deals.datasources

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.errors.DuplicateOfferActivationException
import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.networking.models.PlexureCommonErrorResponse
import com.ralnotra.lib.networking.utils.SharedHeaders
import com.ralnotra.lib.networking.utils.SuccessResult
import com.ralnotra.repository.deals.datasources.models.DealsActivateOfferRequest
import com.ralnotra.repository.deals.datasources.models.DealsActivateOfferResponse
import com.ralnotra.repository.deals.datasources.models.DealsExpiringPointsResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyCodeResponse
import com.ralnotra.repository.deals.datasources.models.DealsPointsHistoryResponse
import com.ralnotra.repository.deals.datasources.models.DealsRedeemOfferRequest
import com.ralnotra.repository.deals.datasources.models.asEmptyDealsRedeemedOfferResult
import com.ralnotra.repository.deals.datasources.models.DealsRedeemedOfferResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsUpdateLoyaltyPointsRequest
import com.ralnotra.repository.deals.datasources.models.DealsUpdateLoyaltyPointsResponse
import com.ralnotra.repository.deals.models.DoubleAccountRedeemException

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

import kotlin.time.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * The opt-in is needed because updateLoyaltyPoints builds its transaction ids with Uuid.random(),
 * which is marked experimental.
 */
@OptIn(ExperimentalUuidApi::class)
class DealsConsumerDataSourceImpl(
    private val client: HttpClient,
    private val baseUrl: () -> String,
    private val marketState: MarketStateHolder,
) : DealsConsumerDataSource {

    /**
     * Holds the prefix placed in front of a random UUID to form each points request's
     * transactionId.
     */
    object Consts {
        const val TRANSACTION_ID_PREFIX = "Campaign_Activation:"
    }

    /**
     * The base URL is joined with no separator, so it must end with a slash; a base of X/ yields
     * X/plexure/v2/con/v3/consumers.
     */
    private val consumersUrl: String
        get() = baseUrl() + "plexure/v2/con/v3/consumers"

    /**
     * Asks for a numeric token scoped to the current market's merchantId; any status other than
     * 200 throws KmmException, including other 2xx codes.
     */
    @Throws(KmmException::class)
    override suspend fun getVerificationCode(): DealsLoyaltyCodeResponse {
        val url = "$consumersUrl/me/verificationtoken"
        val response = client.get(url) {
            parameter("numericToken", true)
            parameter("merchantId", marketState.merchantId)
        }
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: " +
                    "${response.status.value} ${response.status.description}"
            )
        }
        // The decoded body is passed through SuccessResult, and its data is what the caller
        // receives.
        return SuccessResult(response.body<DealsLoyaltyCodeResponse>()).data
    }

    /**
     * Lists redeemed offers, sending the caller's client value in the PLEXURE_CLIENT header; any
     * status other than 200 throws KmmException before the body is read.
     */
    @Throws(KmmException::class)
    override suspend fun getRedeemedOffers(plexureClient: String): List<DealsRedeemedOfferResponseItem> {
        val url = "$consumersUrl/redeemedoffers"
        val response = client.get(url) {
            headers {
                append(SharedHeaders.PLEXURE_CLIENT, plexureClient)
            }
        }
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: " +
                    "${response.status.value} ${response.status.description}"
            )
        }
        return SuccessResult(response.body<List<DealsRedeemedOfferResponseItem>>()).data
    }

    /**
     * Posts to the same path that getRedeemedOffers reads, with a body built from offerKey; status
     * handling and any DoubleAccountRedeemException come from asEmptyDealsRedeemedOfferResult, and
     * nothing is returned.
     */
    @Throws(DoubleAccountRedeemException::class)
    override suspend fun redeemOffer(offerKey: DealsOfferKey) {
        val url = "$consumersUrl/redeemedoffers"
        client.post(url) {
            setBody(DealsRedeemOfferRequest.fromOfferKey(offerKey))
        }.asEmptyDealsRedeemedOfferResult()
    }

    /**
     * Treats 200 and 202 as success and decodes the activation response. A 409 becomes
     * DuplicateOfferActivationException carrying the error body's string form. Any other status
     * throws PlexureUnexpectedHttpStatusException with the message, the numeric status and the
     * errorCode from the error body.
     */
    @Throws(DuplicateOfferActivationException::class, PlexureUnexpectedHttpStatusException::class)
    override suspend fun activateOffer(
        loyaltyInstanceId: String,
        payload: DealsActivateOfferRequest,
        plexureClient: String,
    ): DealsActivateOfferResponse {
        val url = "$consumersUrl/loyaltycardinstances/${loyaltyInstanceId}/offeractivation"
        val response = client.post(url) {
            setBody(payload)
            headers {
                append(SharedHeaders.PLEXURE_CLIENT, plexureClient)
            }
        }
        return if (response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Accepted) {
            response.body<DealsActivateOfferResponse>()
        } else if (response.status == HttpStatusCode.Conflict) {
            val body = response.body<PlexureCommonErrorResponse>()
            throw DuplicateOfferActivationException(body.toString())
        } else {
            val message = "${response.request.method.value} ${response.request.url} responded with http status code: " +
                "${response.status.value} ${response.status.description}"
            val status = response.status.value
            // The error body is decoded only on this branch, after the message and status have
            // been captured from the response.
            throw PlexureUnexpectedHttpStatusException(
                message,
                status,
                response.body<PlexureCommonErrorResponse>().errorCode,
            )
        }
    }

    /**
     * Requests points for a single loyalty card, with fillMultipleCards always false. Each call
     * sends a new transactionId made of the Campaign_Activation: prefix followed by a random UUID
     * string.
     */
    @Throws(PlexureUnexpectedHttpStatusException::class)
    override suspend fun updateLoyaltyPoints(
        loyaltyCardId: Int,
        points: Int,
        autoActivateReward: Boolean,
    ): DealsUpdateLoyaltyPointsResponse {
        val url = "$consumersUrl/points"
        val rn = DealsUpdateLoyaltyPointsRequest(
            loyaltyCardId = loyaltyCardId,
            pointsRequested = points,
            transactionId = "${Consts.TRANSACTION_ID_PREFIX}${Uuid.random()}",
            autoActivateReward = autoActivateReward,
            fillMultipleCards = false,
        )
        val response = client.post(url) {
            setBody(rn)
            // Unlike the other methods, this request sends a fixed header string rather than a
            // value supplied by the caller.
            headers {
                append(
                    SharedHeaders.PLEXURE_CLIENT,
                    "com.example.deals/app-version/1.0.0"
                )
            }
        }
        // Accepts 200, 201 and 202. Any other status throws with the errorCode read from the error
        // body.
        if (response.status != HttpStatusCode.OK &&
            response.status != HttpStatusCode.Accepted &&
            response.status != HttpStatusCode.Created
        ) {
            val message = "${response.request.method.value} ${response.request.url} responded with http status code: " +
                "${response.status.value} ${response.status.description}"
            val status = response.status.value
            throw PlexureUnexpectedHttpStatusException(
                message,
                status,
                response.body<PlexureCommonErrorResponse>().errorCode,
            )
        }
        return response.body<DealsUpdateLoyaltyPointsResponse>()
    }

    /**
     * Lists the points requests for a card from startDate on. The endDate parameter is added only
     * when it is non-null, and Instants go into the query in their string form.
     */
    override suspend fun getPointsHistory(
        loyaltyCardId: Int,
        startDate: Instant,
        endDate: Instant?,
        plexureClient: String,
    ): List<DealsPointsHistoryResponse.DealsPointsHistoryResponseItem> {
        val url = "$consumersUrl/pointsrequests"
        val response = client.get(url) {
            parameter("loyaltyCardId", loyaltyCardId)
            parameter("startDate", startDate)
            endDate?.let { parameter("endDate", it) }
            headers {
                append(SharedHeaders.PLEXURE_CLIENT, plexureClient)
            }
        }
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: " +
                    "${response.status.value} ${response.status.description}"
            )
        }
        // Only the pointsRequests list inside the decoded wrapper is returned.
        return SuccessResult(response.body<DealsPointsHistoryResponse>())
            .data
            .pointsRequests
    }

    /**
     * Gets the points on the card that expire within expiringWithinDays. The card id goes in the
     * path, this request sends no client header, and only a 200 status counts as success.
     */
    override suspend fun getExpiringPoints(loyaltyCardId: Int, expiringWithinDays: Int): List<DealsExpiringPointsResponseItem> {
        val url = "$consumersUrl/loyaltycards/$loyaltyCardId/expiringpoints"
        val response = client.get(url) {
            parameter("expiringWithinDays", expiringWithinDays)
        }
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: " +
                    "${response.status.value} ${response.status.description}"
            )
        }
        return SuccessResult(response.body<List<DealsExpiringPointsResponseItem>>()).data
    }
}

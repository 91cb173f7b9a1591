/*
 * Reads and changes loyalty data (deals, the dealstack, food rewards, rewards and the points
 * balance) over HTTP through a Ktor client. Each method takes its path and method from a
 * LoyaltyApiContractV1 contract, prefixes the base URL fetched from the supplier for that call,
 * and sends the request. A 200 OK body is decoded as the typed response; any other status is
 * decoded as C3ErrorResponse and thrown inside a KmmException. Adding an offer first turns known
 * 409 Conflict reasons into specific exceptions. The class keeps no state of its own beyond its
 * two constructor values, so its methods need no call order.
 */
package com.ralnotra.repository.c3deals.datasources

import app.renridex.api.loyalty.v1.LoyaltyApiContractV1
import app.renridex.api.loyalty.v1.models.AddDealstackOfferRequestV1
import app.renridex.api.loyalty.v1.models.ClearDealstackQueryParamsV1
import app.renridex.api.loyalty.v1.models.DealDetailsPathParamsV1
import app.renridex.api.loyalty.v1.models.DealDetailsResponseV1
import app.renridex.api.loyalty.v1.models.DealsParametersV1
import app.renridex.api.loyalty.v1.models.DealsResponseV1
import app.renridex.api.loyalty.v1.models.DealstackOfferPathParamsV1
import app.renridex.api.loyalty.v1.models.DealstackQueryParamsV1
import app.renridex.api.loyalty.v1.models.DealstackResponseV1
import app.renridex.api.loyalty.v1.models.FoodRewardsParametersV1
import app.renridex.api.loyalty.v1.models.FoodRewardsResponseV1
import app.renridex.api.loyalty.v1.models.PointsBalanceResponseV1
import app.renridex.api.loyalty.v1.models.RemoveDealstackOfferQueryParamsV1
import app.renridex.api.loyalty.v1.models.RewardsParametersV1
import app.renridex.api.loyalty.v1.models.RewardsResponseV1
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.ParameterizedApiEndpoint

import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.utils.c3.from
import com.ralnotra.lib.networking.utils.c3.resolvePath
import com.ralnotra.repository.c3deals.models.DealstackFullException
import com.ralnotra.repository.c3deals.models.InsufficientPointsException
import com.ralnotra.repository.c3deals.models.OfferAlreadyOnDealstackException
import com.ralnotra.repository.c3deals.models.OfferUnavailableException

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpStatusCode

/**
 * The base URL is a function invoked on every request, so a changed value applies to the next call
 * without building a new instance.
 */
internal class C3LoyaltyDataSourceImpl(
    private val baseUrl: () -> String,
    private val httpClient: HttpClient,
): C3LoyaltyDataSource {

    @Throws(OfferUnavailableException::class, InsufficientPointsException::class, DealstackFullException::class, OfferAlreadyOnDealstackException::class)
    override suspend fun addDealstackOffer(request: AddDealstackOfferRequestV1): DealstackResponseV1 {
        val contract = LoyaltyApiContractV1.AddDealstackOffer
        // Plain string concatenation inserts no separator, so the base URL and the contract path
        // must join into a valid URL as they are.
        val requestUrl = baseUrl() + contract.endpoint.path

        return httpClient.request(requestUrl) {
            method = contract.endpoint.method
            // The request object is passed to setBody as is, so turning it into a body depends on
            // the serialization set up on the injected client.
            setBody(request)
        }.run {
            if (status == HttpStatusCode.OK) body<DealstackResponseV1>() else {
                // The error body is decoded for every non-OK status before the Conflict check. If
                // it does not parse as C3ErrorResponse, that decoding exception propagates in
                // place of any exception below.
                val errorResponse = body<C3ErrorResponse>()
                // A conflict names the reason the offer could not be added
                if (status == HttpStatusCode.Conflict) {
                    // Only the first error's reason is inspected. An empty error list or an
                    // unlisted reason matches no branch, so the when does nothing and control
                    // falls through to the generic KmmException. For example, a 409 with reason
                    // "X" ends there.
                    when (errorResponse.errors.firstOrNull()?.reason) {
                        "OFFER_UNAVAILABLE" -> throw OfferUnavailableException()
                        "INSUFFICIENT_POINTS" -> throw InsufficientPointsException()
                        "DEALSTACK_FULL" -> throw DealstackFullException()
                        "ALREADY_EXISTS" -> throw OfferAlreadyOnDealstackException()
                    }
                }
                // Reached for every non-OK status except a Conflict whose reason matched above,
                // for example a 500. The message embeds the error response's string form.
                throw KmmException("Call responded with: $errorResponse")
            }
        }
    }

    @Throws(KmmException::class)
    override suspend fun clearDealstack(params: ClearDealstackQueryParamsV1): DealstackResponseV1 {
        val contract = LoyaltyApiContractV1.ClearDealstack
        val requestUrl = baseUrl() + contract.endpoint.path

        return httpClient.request(requestUrl) {
            method = contract.endpoint.method
            // Every name/value pair from the params' query map is appended to the URL's query
            // string; this request carries no body.
            url { params.toQueryMap().forEach { (name, value) -> parameters.append(name, value) } }
        }.run {
            if (status == HttpStatusCode.OK) body<DealstackResponseV1>()
            else throw KmmException("Call responded with: ${body<C3ErrorResponse>()}")
        }
    }

    override suspend fun getDealDetails(offerId: String): DealDetailsResponseV1 {
        // The cast is what makes resolvePath reachable; if the contract's endpoint is not a
        // ParameterizedApiEndpoint, a ClassCastException is thrown before any request is made.
        val endpoint = LoyaltyApiContractV1.DealDetails.endpoint as ParameterizedApiEndpoint<*, *, *, *>
        val pathParameterValue = DealDetailsPathParamsV1.OfferPropositionId from offerId
        // The resolved path, not the raw endpoint path, is what gets prefixed with the base URL,
        // so the offer id becomes part of the URL path.
        val path = endpoint.resolvePath(pathParameterValue)
        val requestUrl = baseUrl() + path

        return httpClient.request(requestUrl) {
            method = endpoint.method
        }.run {
            if (status == HttpStatusCode.OK) body<DealDetailsResponseV1>()
            else throw KmmException("Call responded with: ${body<C3ErrorResponse>()}")
        }
    }

    @Throws(KmmException::class)
    override suspend fun getDeals(params: DealsParametersV1): DealsResponseV1 {
        // Same request pattern as clearDealstack, differing only in contract and response type.
        val contract = LoyaltyApiContractV1.Deals
        val requestUrl = baseUrl() + contract.endpoint.path

        return httpClient.request(requestUrl) {
            method = contract.endpoint.method
            url { params.toQueryMap().forEach { (name, value) -> parameters.append(name, value) } }
        }.run {
            if (status == HttpStatusCode.OK) body<DealsResponseV1>()
            else throw KmmException("Call responded with: ${body<C3ErrorResponse>()}")
        }
    }

    /**
     * Only the contract differs from clearDealstack; the status handling is the same, and any
     * non-OK status throws KmmException.
     */
    override suspend fun getDealstack(params: DealstackQueryParamsV1): DealstackResponseV1 {
        val contract = LoyaltyApiContractV1.GetDealstack
        val requestUrl = baseUrl() + contract.endpoint.path

        return httpClient.request(requestUrl) {
            method = contract.endpoint.method
            url { params.toQueryMap().forEach { (name, value) -> parameters.append(name, value) } }
        }.run {
            if (status == HttpStatusCode.OK) body<DealstackResponseV1>()
            else throw KmmException("Call responded with: ${body<C3ErrorResponse>()}")
        }
    }

    override suspend fun getFoodRewards(params: FoodRewardsParametersV1): FoodRewardsResponseV1 {
        val contract = LoyaltyApiContractV1.FoodRewards
        val requestUrl = baseUrl() + contract.endpoint.path

        return httpClient.request(requestUrl) {
            method = contract.endpoint.method
            url { params.toQueryMap().forEach { (name, value) -> parameters.append(name, value) } }
        }.run {
            if (status == HttpStatusCode.OK) body<FoodRewardsResponseV1>()
            else throw KmmException("Call responded with: ${body<C3ErrorResponse>()}")
        }
    }

    /**
     * The only call here with neither query parameters nor a body; the URL is just the base URL
     * plus the contract path.
     */
    override suspend fun getPoints(): PointsBalanceResponseV1 {
        val contract = LoyaltyApiContractV1.Points
        val requestUrl = baseUrl() + contract.endpoint.path

        return httpClient.request(requestUrl) {
            method = contract.endpoint.method
        }.run {
            if (status == HttpStatusCode.OK) body<PointsBalanceResponseV1>()
            else throw KmmException("Call responded with: ${body<C3ErrorResponse>()}")
        }
    }

    override suspend fun getRewards(params: RewardsParametersV1): RewardsResponseV1 {
        val contract = LoyaltyApiContractV1.Rewards
        val requestUrl = baseUrl() + contract.endpoint.path

        return httpClient.request(requestUrl) {
            method = contract.endpoint.method
            url { params.toQueryMap().forEach { (name, value) -> parameters.append(name, value) } }
        }.run {
            if (status == HttpStatusCode.OK) body<RewardsResponseV1>()
            else throw KmmException("Call responded with: ${body<C3ErrorResponse>()}")
        }
    }

    override suspend fun removeDealstackOffer(
        offerPropositionId: String,
        queryParams: RemoveDealstackOfferQueryParamsV1
    ): DealstackResponseV1 {
        // Combines both URL forms: the offer proposition id is resolved into the path, as in
        // getDealDetails, and queryParams are appended to the query string.
        val endpoint = LoyaltyApiContractV1.RemoveDealstackOffer.endpoint as ParameterizedApiEndpoint<*, *, *, *>
        val pathParameterValue = DealstackOfferPathParamsV1.OfferPropositionId from offerPropositionId
        val path = endpoint.resolvePath(pathParameterValue)
        val requestUrl = baseUrl() + path

        return httpClient.request(requestUrl) {
            method = endpoint.method
            url { queryParams.toQueryMap().forEach { (name, value) -> parameters.append(name, value) } }
        }.run {
            // A 200 OK yields the dealstack response; anything else throws KmmException, with no
            // mapping of Conflict reasons as in addDealstackOffer.
            if (status == HttpStatusCode.OK) body<DealstackResponseV1>()
            else throw KmmException("Call responded with: ${body<C3ErrorResponse>()}")
        }
    }
}

/*
 * Fetches loyalty accounts, loyalty programs and reward details over HTTP with a Ktor client. Each
 * method builds a URL under loyaltyBaseUrl, sends a GET with query parameters, and maps the
 * response status to either a decoded body or an exception built from a DealsErrorResponse. The
 * class shares no mutable state between calls. Only getLoyaltyAccounts turns 403 into null, and
 * only the first two methods send the plexure client header.
 */
package com.ralnotra.repository.deals.datasources

import com.ralnotra.core.errors.InternalServerException
import com.ralnotra.core.errors.RequestMissConfigurationException
import com.ralnotra.core.errors.UnexpectedPlexureOfferException
import com.ralnotra.repository.deals.datasources.models.DealsErrorResponse
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyAccountsResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyProgramResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyRewardDetailsResponse
import com.ralnotra.lib.networking.utils.SharedHeaders
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.http.HttpStatusCode

class DealsLoyaltyDataSourceImpl constructor(
        private val client: HttpClient,
        private val baseUrl: () -> String,
) : DealsLoyaltyDataSource {
    /**
     * The baseUrl lambda is called on every access, so a changed base URL takes effect on the next
     * request. No separator is inserted, so the base must end with a slash: "api/" gives
     * "api/plexure/v2/loy".
     */
    val loyaltyBaseUrl: String get() = baseUrl() + "plexure/v2/loy"

    @Throws(InternalServerException::class, RequestMissConfigurationException::class, UnexpectedPlexureOfferException::class)
    override suspend fun getLoyaltyAccounts(loyaltyProgramId: Int, marketId: Int, plexureClient: String): List<DealsLoyaltyAccountsResponseItem>? {
        val url = "$loyaltyBaseUrl/loyalty-accounts"
        val response = client.get(url) {
            parameter("loyaltyProgramId", loyaltyProgramId)
            parameter("marketId", marketId)
            // request headers built from the plexure client value
            headers { append(SharedHeaders.PLEXURE_CLIENT, plexureClient) }
        }
        // Every non-OK branch decodes the body as DealsErrorResponse. If the error body does not
        // match that shape, the decode itself throws instead of the mapped exception.
        return when (response.status) {
            HttpStatusCode.OK -> {
                response.body<List<DealsLoyaltyAccountsResponseItem>>()
            }
            // A 403 yields null rather than an exception, so callers must treat null as
            // "forbidden", not as "no accounts". An empty list still means OK with no items.
            HttpStatusCode.Forbidden -> {
                null
            }
            HttpStatusCode.BadRequest -> {
                val errors: DealsErrorResponse = response.body()
                // The message is the title followed by the errors field, separated by a comma and
                // a space.
                throw RequestMissConfigurationException("${errors.title}, ${errors.errors}")
            }
            HttpStatusCode.InternalServerError -> {
                val errors: DealsErrorResponse = response.body()
                throw InternalServerException("${errors.title}, ${errors.errors}")
            }
            else -> {
                val errors: DealsErrorResponse = response.body()
                // Any status not matched above lands here, such as 404 or 503. The whole error
                // object's string form becomes the message.
                throw UnexpectedPlexureOfferException(errors.toString())
            }
        }
    }

    @Throws(InternalServerException::class, RequestMissConfigurationException::class, UnexpectedPlexureOfferException::class)
    override suspend fun getLoyaltyPrograms(marketId: Int, plexureClient: String): List<DealsLoyaltyProgramResponseItem>? {
        val url = "$loyaltyBaseUrl/loyalty-programs"
        val response = client.get(url) {
            parameter("marketId", marketId)
            // request headers built from the plexure client value
            headers { append(SharedHeaders.PLEXURE_CLIENT, plexureClient) }
        }
        return when (response.status) {
            HttpStatusCode.OK -> {
                response.body<List<DealsLoyaltyProgramResponseItem>>()
            }
            HttpStatusCode.BadRequest -> {
                val errors: DealsErrorResponse = response.body()
                throw RequestMissConfigurationException("${errors.title}, ${errors.errors}")
            }
            HttpStatusCode.InternalServerError -> {
                val errors: DealsErrorResponse = response.body()
                throw InternalServerException("${errors.title}, ${errors.errors}")
            }
            else -> {
                // Unlike getLoyaltyAccounts, a 403 from this endpoint reaches this branch and
                // throws instead of returning null.
                val errors: DealsErrorResponse = response.body()
                throw UnexpectedPlexureOfferException(errors.toString())
            }
        }
    }

    override suspend fun getRewardsDetails(
        marketId: Int,
        loyaltyProgramId: Int,
        rewardId: Int
    ): DealsLoyaltyRewardDetailsResponse {
        // The IDs go into the path and marketId goes into the query. For example, program 5 and
        // reward 12 request ".../loyalty-programs/5/rewards/12?marketId=…".
        val url = "$loyaltyBaseUrl/loyalty-programs/${loyaltyProgramId}/rewards/${rewardId}"
        val response = client.get(url) {
            parameter("marketId", marketId)
        }
        return when (response.status) {
            HttpStatusCode.OK -> {
                response.body<DealsLoyaltyRewardDetailsResponse>()
            }
            HttpStatusCode.BadRequest -> {
                val errors: DealsErrorResponse = response.body()
                throw RequestMissConfigurationException("${errors.title}, ${errors.errors}")
            }
            HttpStatusCode.InternalServerError -> {
                val errors: DealsErrorResponse = response.body()
                throw InternalServerException("${errors.title}, ${errors.errors}")
            }
            else -> {
                val errors: DealsErrorResponse = response.body()
                throw UnexpectedPlexureOfferException(errors.toString())
            }
        }
    }

}

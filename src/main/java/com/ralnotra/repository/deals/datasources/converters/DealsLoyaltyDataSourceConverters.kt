/*
 * Converts Ktor HTTP responses from the deals loyalty endpoints into typed models, or throws,
 * depending on the status code. All three converters share one pattern: on 200 the body is
 * deserialized into the declared return type, and on any other status it is read as a
 * DealsErrorResponse. A 400 becomes RequestMissConfigurationException and a 500 becomes
 * InternalServerException, each with the error's title and errors. Any other status becomes
 * UnexpectedPlexureOfferException built from the error's toString.
 */
package com.ralnotra.repository.deals.datasources.converters

import com.ralnotra.core.errors.InternalServerException
import com.ralnotra.core.errors.RequestMissConfigurationException
import com.ralnotra.core.errors.UnexpectedPlexureOfferException
import com.ralnotra.repository.deals.datasources.models.DealsErrorResponse
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyAccountsResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyProgramResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyRewardDetailsResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

/**
 * Only this converter returns null, for 403, so callers can tell a forbidden account lookup apart
 * from a thrown failure.
 */
internal suspend fun HttpResponse.asLoyaltyAccountsResponse(): List<DealsLoyaltyAccountsResponseItem>? {
    return when (status) {
        // The element type comes from the declared return type, so body() deserializes a list of
        // account items here.
        HttpStatusCode.OK -> body()
        HttpStatusCode.Forbidden -> null
        HttpStatusCode.BadRequest -> {
            val error: DealsErrorResponse = body()
            throw RequestMissConfigurationException("${error.title}, ${error.errors}")
        }
        HttpStatusCode.InternalServerError -> {
            val error: DealsErrorResponse = body()
            throw InternalServerException("${error.title}, ${error.errors}")
        }
        else -> {
            // Any status not handled above lands here, including other 2xx codes such as 201 or
            // 204.
            val error: DealsErrorResponse = body()
            throw UnexpectedPlexureOfferException(error.toString())
        }
    }
}

/**
 * Unlike the accounts converter, a 403 here falls to the else branch and throws.
 */
internal suspend fun HttpResponse.asLoyaltyProgramsResponse(): List<DealsLoyaltyProgramResponseItem> {
    return when (status) {
        HttpStatusCode.OK -> body()
        HttpStatusCode.BadRequest -> {
            val error: DealsErrorResponse = body()
            throw RequestMissConfigurationException("${error.title}, ${error.errors}")
        }
        HttpStatusCode.InternalServerError -> {
            val error: DealsErrorResponse = body()
            throw InternalServerException("${error.title}, ${error.errors}")
        }
        else -> {
            val error: DealsErrorResponse = body()
            throw UnexpectedPlexureOfferException(error.toString())
        }
    }
}

/**
 * On 200 this returns a single object rather than a list.
 */
internal suspend fun HttpResponse.asLoyaltyRewardsDetailsResponse(): DealsLoyaltyRewardDetailsResponse {
    return when (status) {
        HttpStatusCode.OK -> body()
        HttpStatusCode.BadRequest -> {
            val error: DealsErrorResponse = body()
            throw RequestMissConfigurationException("${error.title}, ${error.errors}")
        }
        HttpStatusCode.InternalServerError -> {
            val error: DealsErrorResponse = body()
            throw InternalServerException("${error.title}, ${error.errors}")
        }
        else -> {
            val error: DealsErrorResponse = body()
            throw UnexpectedPlexureOfferException(error.toString())
        }
    }
}

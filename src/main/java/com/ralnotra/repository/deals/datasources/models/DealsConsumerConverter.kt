/*
 * Turns Ktor HTTP responses from the deals endpoints into typed results: a success status
 * deserializes the body into the expected response type, and any other status reads the body as a
 * PlexureCommonErrorResponse and throws. Offer activation also treats 409 Conflict as its own case
 * and throws DuplicateOfferActivationException. Both functions suspend because reading the body
 * suspends.
 */
package com.ralnotra.repository.deals.datasources.models

import com.ralnotra.core.errors.DuplicateOfferActivationException
import com.ralnotra.core.errors.PlexureUnexpectedHttpStatusException
import com.ralnotra.lib.networking.models.PlexureCommonErrorResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

suspend fun HttpResponse.asLoyaltyPointsResult(): DealsUpdateLoyaltyPointsResponse {

    return when (status) {
        // Only 200, 202 and 201 count as success; a 204, for example, falls to the else branch.
        HttpStatusCode.OK,
        HttpStatusCode.Accepted,
        HttpStatusCode.Created -> {
            call.body<DealsUpdateLoyaltyPointsResponse>()
        }
        else -> {
            // Message: "<method> <url> responded with http status code: <code> <description>"
            val message = "${request.method.value} ${request.url} responded with http status code: ${status.value} ${status.description}"
            val statusValue = status.value
            // The error body is read before the throw, so a body that can't be read as this type
            // fails here instead.
            val errorResponseObject = call.body<PlexureCommonErrorResponse>()
            throw PlexureUnexpectedHttpStatusException(
                message,
                statusValue,
                errorResponseObject.errorCode
            )
        }
    }
}

suspend fun HttpResponse.asOfferActivationResult(): DealsActivateOfferResponse {

    return when (status) {
        // Unlike the loyalty points case, 201 Created is not a success here and goes to the else
        // branch.
        HttpStatusCode.OK,
        HttpStatusCode.Accepted -> {
            call.body<DealsActivateOfferResponse>()
        }
        HttpStatusCode.Conflict -> {
            val errorResponseObject = call.body<PlexureCommonErrorResponse>()
            // The message is the error object's string form, not the method, URL and status line.
            throw DuplicateOfferActivationException(errorResponseObject.toString())
        }
        else -> {
            val message = "${request.method.value} ${request.url} responded with http status code: ${status.value} ${status.description}"
            val statusValue = status.value
            val errorResponseObject = call.body<PlexureCommonErrorResponse>()
            throw PlexureUnexpectedHttpStatusException(
                message,
                statusValue,
                errorResponseObject.errorCode
            )
        }
    }
}

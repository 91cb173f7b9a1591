/*
 * Turns Ktor HTTP responses from the loyalty endpoints into typed response models. Each extension
 * function checks that the status is exactly 200 OK and decodes the body into its expected model.
 * Otherwise it decodes the body as a C3ErrorResponse and throws a KmmException whose message
 * carries that error's text. Only the add-offer conversion maps 409 Conflict reasons to dedicated
 * exceptions. All of these suspend, so callers must run them inside a coroutine.
 */
package com.ralnotra.repository.c3deals.converters

import app.renridex.api.loyalty.v1.models.DealDetailsResponseV1
import app.renridex.api.loyalty.v1.models.DealsResponseV1
import app.renridex.api.loyalty.v1.models.DealstackResponseV1
import app.renridex.api.loyalty.v1.models.FoodRewardsResponseV1
import app.renridex.api.loyalty.v1.models.PointsBalanceResponseV1
import app.renridex.api.loyalty.v1.models.RewardsResponseV1
import app.mcdonalds.renridex.api.C3ErrorResponse

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3deals.models.DealstackFullException
import com.ralnotra.repository.c3deals.models.InsufficientPointsException
import com.ralnotra.repository.c3deals.models.OfferAlreadyOnDealstackException
import com.ralnotra.repository.c3deals.models.OfferUnavailableException

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

suspend fun HttpResponse.asC3DealsResponse(): DealsResponseV1 {
    // Any status other than exactly 200 counts as failure, so 201 or 204 responses also take the
    // error path.
    if (status != HttpStatusCode.OK) {
        // The non-200 body is decoded as the error model, and its string form becomes the
        // exception message on the next line.
        val error = call.body<C3ErrorResponse>()
        throw KmmException("Call responded with: $error")
    }
    return call.body<DealsResponseV1>()
}

suspend fun HttpResponse.asC3DealDetailsResponse(): DealDetailsResponseV1 {
    if (status != HttpStatusCode.OK) {
        val error = call.body<C3ErrorResponse>()
        throw KmmException("Call responded with: $error")
    }
    return call.body<DealDetailsResponseV1>()
}

suspend fun HttpResponse.asC3AddDealstackOfferResponse(): DealstackResponseV1 {
    if (status != HttpStatusCode.OK) {
        val error = call.body<C3ErrorResponse>()
        if (status == HttpStatusCode.Conflict) { // Status code 409 (Conflict)
            // Only the first error's reason is checked. An empty error list or an unlisted reason
            // matches no branch and falls through to the generic exception.
            when (error.errors.firstOrNull()?.reason) {
                "OFFER_UNAVAILABLE" -> throw OfferUnavailableException()
                "INSUFFICIENT_POINTS" -> throw InsufficientPointsException()
                "DEALSTACK_FULL" -> throw DealstackFullException()
                "ALREADY_EXISTS" -> throw OfferAlreadyOnDealstackException()
            }
        }
        // This is reached for every non-200 status except a 409 whose first reason is one of the
        // four listed codes.
        throw KmmException("Call responded with: $error")
    }
    return call.body<DealstackResponseV1>()
}

suspend fun HttpResponse.asC3DealstackResponse(): DealstackResponseV1 {
    if (status != HttpStatusCode.OK) {
        val error = call.body<C3ErrorResponse>()
        throw KmmException("Call responded with: $error")
    }
    return call.body<DealstackResponseV1>()
}

suspend fun HttpResponse.asC3RewardsResponse(): RewardsResponseV1 {
    if (status != HttpStatusCode.OK) {
        val error = call.body<C3ErrorResponse>()
        throw KmmException("Call responded with: $error")
    }
    return call.body<RewardsResponseV1>()
}

suspend fun HttpResponse.asC3FoodRewardsResponse(): FoodRewardsResponseV1 {
    if (status != HttpStatusCode.OK) {
        val error = call.body<C3ErrorResponse>()
        throw KmmException("Call responded with: $error")
    }
    return call.body<FoodRewardsResponseV1>()
}

suspend fun HttpResponse.asC3PointsBalanceResponse(): PointsBalanceResponseV1 {
    if (status != HttpStatusCode.OK) {
        val error = call.body<C3ErrorResponse>()
        throw KmmException("Call responded with: $error")
    }
    // On success the body is decoded as the points balance model. No try or catch surrounds it, so
    // a decoding failure propagates to the caller.
    return call.body<PointsBalanceResponseV1>()
}

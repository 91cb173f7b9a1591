/*
 * Converts Ktor HTTP responses from the offer search endpoints into decoded models or typed
 * exceptions. Each function switches on the response status. A 200 decodes the body into the
 * success model. Every other status decodes the body as DealsErrorResponse and then throws the
 * exception mapped to that status, with the error's title and errors joined into the message. Both
 * functions are suspend because reading the body suspends.
 */
package com.ralnotra.repository.deals.datasources.converters

import com.ralnotra.core.errors.ContentDoesntExistException
import com.ralnotra.core.errors.InternalServerException
import com.ralnotra.core.errors.RequestMissConfigurationException
import com.ralnotra.core.errors.UnexpectedPlexureOfferException
import com.ralnotra.repository.deals.datasources.models.DealsErrorResponse
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchDetailsResponse
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

@Throws(
    ContentDoesntExistException::class,
    InternalServerException::class,
    RequestMissConfigurationException::class,
    UnexpectedPlexureOfferException::class
)
suspend fun HttpResponse.asOfferSearchOfferDetailsResult(): DealsOfferSearchDetailsResponse = when (status) {
    HttpStatusCode.OK -> body()
    HttpStatusCode.BadRequest -> {
        body<DealsErrorResponse>().let { errorResponse ->
            throw RequestMissConfigurationException("${errorResponse.title}, ${errorResponse.errors}")
        }
    }
    HttpStatusCode.NotFound -> {
        // The decoded error body is not used here, so the message is always this fixed text.
        body<DealsErrorResponse>().let {
            throw ContentDoesntExistException("can't fetch offer search details, it is not available right now")
        }
    }
    HttpStatusCode.InternalServerError -> {
        body<DealsErrorResponse>().let { errorResponse ->
            throw InternalServerException("${errorResponse.title}, ${errorResponse.errors}")
        }
    }
    else -> {
        // Unexpected status code
        val errorResponse = body<DealsErrorResponse>()
        // Any status not listed above, such as 401 or 403, ends here.
        throw UnexpectedPlexureOfferException("${errorResponse.title}, ${errorResponse.errors}")
    }
}

@Throws(
    InternalServerException::class,
    RequestMissConfigurationException::class,
    UnexpectedPlexureOfferException::class
)
/**
 * There is no 404 branch here, so a 404 falls to the else case and throws
 * UnexpectedPlexureOfferException instead of ContentDoesntExistException.
 */
suspend fun HttpResponse.asOfferSearchOffersListResult(): DealsOfferSearchResponse = when (status) {
    HttpStatusCode.OK -> body()
    HttpStatusCode.BadRequest -> {
        body<DealsErrorResponse>().let { errorResponse ->
            throw RequestMissConfigurationException("${errorResponse.title}, ${errorResponse.errors}")
        }
    }
    HttpStatusCode.InternalServerError -> {
        body<DealsErrorResponse>().let { errorResponse ->
            throw InternalServerException("${errorResponse.title}, ${errorResponse.errors}")
        }
    }
    else -> {
        // Unexpected status code
        val errorResponse = body<DealsErrorResponse>()
        throw UnexpectedPlexureOfferException("${errorResponse.title}, ${errorResponse.errors}")
    }
}

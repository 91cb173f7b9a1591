/*
 * Fetches a restaurant's menu, its menu metadata and single product details over HTTP with Ktor,
 * and wraps each decoded body with the time it was fetched and how long it may be cached. Each
 * method builds its URL from the base URL supplier plus the contract's path, fills the braced
 * placeholders in the path segments, executes the request, and then either decodes an error body
 * and throws or decodes the success body. All three share parseMaxAge, which turns the
 * Cache-Control max-age seconds into milliseconds, while the injected clock supplies the fetch
 * timestamp.
 */
package com.ralnotra.repository.c3restaurantmenu.datasources

import app.renridex.api.menubff.v1.MenuApiContractV1
import app.renridex.api.menubff.v1.models.MenuPathParamsV1
import app.renridex.api.menubff.v1.models.MenuQueryParamsV1
import app.renridex.api.menubff.v1.models.MenuResponseV1
import app.renridex.api.menubff.v1.models.ProductDetailsResponseV1
import app.renridex.api.menubff.v1.models.RestaurantMenuMetaV1
import app.mcdonalds.renridex.api.C3ErrorResponse

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3restaurantmenu.models.ResponseWithCacheMetadata

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode

import kotlin.time.Clock

/**
 * baseUrl is a function that is called again on every request, so a changed base URL applies to
 * the next call without rebuilding this object.
 */
class RestaurantMenuDataSourceImpl(
    private val baseUrl: () -> String,
    private val httpClient: HttpClient,
    private val clock: Clock,
) : RestaurantMenuDataSource {

    override suspend fun getRestaurantMenu(
        restaurantId: String,
        channel: String,
        daypartId: String,
        queryParams: MenuQueryParamsV1,
    ): ResponseWithCacheMetadata<MenuResponseV1> {
        // Endpoint contract for this call
        val contract = MenuApiContractV1.Menu

        val statement = httpClient.prepareRequest(
            urlString = baseUrl() + contract.endpoint.path,
        ) {
            method = contract.endpoint.method
            // Each path segment containing the brace-wrapped parameter name has that text replaced
            // with the raw value, and segments without the placeholder pass through unchanged.
            url { pathSegments = pathSegments.map { it.replace("{${MenuPathParamsV1.RestaurantId.name}}", restaurantId) } }
            url { pathSegments = pathSegments.map { it.replace("{${MenuPathParamsV1.Channel.name}}", channel) } } // Channel path parameter
            url { pathSegments = pathSegments.map { it.replace("{${MenuPathParamsV1.DaypartId.name}}", daypartId) } }
            // The query parameters are appended to any already present in the URL, not substituted
            // for them.
            url { parameters.appendAll(queryParams.toParameters()) }
        }

        val response: HttpResponse = statement.execute()

        // Only exactly 200 counts as success, so another 2xx such as 204 takes the error branch. A
        // body that cannot be decoded as C3ErrorResponse fails inside body() before the
        // KmmException is thrown.
        if(response.status != HttpStatusCode.OK) {
            val errorResponse: C3ErrorResponse = response.call.body()
            throw KmmException("Call responded with: $errorResponse")
        } else {
            val menuResponse: MenuResponseV1 = response.call.body()

            val cacheControl = response.headers[HttpHeaders.CacheControl]
            // With "public, max-age=300" this gives 300 * 1000 = 300000 ms. With a missing or
            // unparsable header it gives 0.
            val maxAgeMs = parseMaxAge(cacheControl) * 1000
            // The timestamp is read after the body is decoded, and it comes from the injected
            // clock so tests can fix it.
            val updatedAtMs = clock.now().toEpochMilliseconds()
            return ResponseWithCacheMetadata(menuResponse, updatedAtMs, maxAgeMs)
        }
    }

    /**
     * Unlike the other two calls, this one fills only the restaurant placeholder and sends no
     * query parameters.
     */
    override suspend fun getRestaurantMenuMeta(restaurantId: String): ResponseWithCacheMetadata<RestaurantMenuMetaV1> {
        // Endpoint contract for this call
        val contract = MenuApiContractV1.MenuMeta

        val statement = httpClient.prepareRequest(
            urlString = baseUrl() + contract.endpoint.path,
        ) {
            method = contract.endpoint.method
            url { pathSegments = pathSegments.map { it.replace("{${MenuPathParamsV1.RestaurantId.name}}", restaurantId) } }
        }

        val response: HttpResponse = statement.execute()

        if(response.status != HttpStatusCode.OK) {
            val errorResponse: C3ErrorResponse = response.call.body()
            throw KmmException("Call responded with: $errorResponse")
        } else {
            val menuMetaResponse: RestaurantMenuMetaV1 = response.call.body()
            val cacheControl = response.headers[HttpHeaders.CacheControl]
            val maxAgeMs = parseMaxAge(cacheControl) * 1000
            val updatedAtMs = clock.now().toEpochMilliseconds()
            return ResponseWithCacheMetadata(menuMetaResponse, updatedAtMs, maxAgeMs)
        }
    }

    @Throws(KmmException::class)
    override suspend fun getProductDetails(
        restaurantId: String,
        channel: String,
        productId: String,
        queryParams: MenuQueryParamsV1,
    ): ResponseWithCacheMetadata<ProductDetailsResponseV1> {
        // Endpoint contract for this call
        val contract = MenuApiContractV1.ProductDetails

        val statement = httpClient.prepareRequest(
            urlString = baseUrl() + contract.endpoint.path,
        ) {
            method = contract.endpoint.method
            url { pathSegments = pathSegments.map { it.replace("{${MenuPathParamsV1.RestaurantId.name}}", restaurantId) } }
            url { pathSegments = pathSegments.map { it.replace("{${MenuPathParamsV1.Channel.name}}", channel) } } // Channel path parameter
            url { pathSegments = pathSegments.map { it.replace("{${MenuPathParamsV1.ProductId.name}}", productId) } }
            url { parameters.appendAll(queryParams.toParameters()) }
        }

        val response: HttpResponse = statement.execute()

        if(response.status != HttpStatusCode.OK) {
            val errorResponse: C3ErrorResponse = response.call.body()
            throw KmmException("Call responded with: $errorResponse")
        } else {
            val prodDetails: ProductDetailsResponseV1 = response.call.body()
            val cacheControl = response.headers[HttpHeaders.CacheControl]
            val maxAgeMs = parseMaxAge(cacheControl) * 1000
            val updatedAtMs = clock.now().toEpochMilliseconds()
            return ResponseWithCacheMetadata(prodDetails, updatedAtMs, maxAgeMs)
        }
    }

    companion object {
        private fun parseMaxAge(cacheControl: String?): Long {
            if (cacheControl.isNullOrBlank()) return 0L

            // The directives are split on commas and trimmed, and the first one beginning with
            // "max-age=" in any letter case wins. "s-maxage=60" does not match because it starts
            // with "s-".
            val maxAgeValue = cacheControl.split(",")
                .map { it.trim() }
                .find { it.startsWith("max-age=", ignoreCase = true) }
                ?.substringAfter("=")

            // A quoted value like "\"60\"" or text like "abc" yields 0, while "-5" parses and is
            // returned as -5.
            return maxAgeValue?.toLongOrNull() ?: 0L
        }
    }
}

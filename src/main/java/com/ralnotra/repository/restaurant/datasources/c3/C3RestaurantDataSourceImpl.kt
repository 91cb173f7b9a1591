/*
 * Performs the two restaurant HTTP calls with Ktor, building each request from its API contract's
 * path and method plus encoded query parameters. A status other than 200 OK has its body read as
 * C3ErrorResponse and is rethrown as KmmException; otherwise the body is deserialized into the
 * response model.
 */
package com.ralnotra.repository.restaurant.datasources.c3

import app.renridex.api.restaurant.v1.RestaurantApiContractV1
import app.renridex.api.restaurant.v1.models.PodParamsV1
import app.renridex.api.restaurant.v1.models.PodPathParamsV1
import app.renridex.api.restaurant.v1.models.PodResponseV1
import app.renridex.api.restaurant.v1.models.RestaurantResponseV1
import app.renridex.api.restaurant.v1.models.RestaurantSearchParamsV1
import app.mcdonalds.renridex.api.C3ErrorResponse
import com.ralnotra.core.errors.KmmException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodedPath

/**
 * baseUrl is a function invoked at the start of every request, so the base address used can differ
 * between calls.
 */
internal class C3RestaurantDataSourceImpl(
    private val baseUrl: () -> String,
    private val httpClient: HttpClient
) : C3RestaurantDataSource {

    override suspend fun getPointOfDistributions(
        restaurantId: String,
        queryParam: PodParamsV1
    ): PodResponseV1 {
        val contract = RestaurantApiContractV1.RestaurantPods
        val response = httpClient.prepareRequest("${baseUrl()}${contract.endpoint.path}") {
            method = contract.endpoint.method
            // Fills the restaurant id into the endpoint path.
            url {
                // Replaces the literal placeholder, the parameter name wrapped in braces, in the
                // already-encoded path; restaurantId is inserted as given, without further
                // encoding.
                encodedPath = encodedPath.replace("{${PodPathParamsV1.RestaurantId.name}}", restaurantId)
            }
            val queryParameters = PodParamsV1.encode(queryParam)
            url {
                parameters.appendAll(queryParameters)
            }
        }.execute()
        // Only exactly 200 counts as success; other 2xx codes such as 201 or 204 also take the
        // error path.
        if (response.status != HttpStatusCode.OK) {
            val error = response.body<C3ErrorResponse>()
            throw KmmException("Call responded with: $error")
        }
        return response.body<PodResponseV1>()
    }

    override suspend fun getRestaurants(searchParams: RestaurantSearchParamsV1): RestaurantResponseV1 {
        val contract = RestaurantApiContractV1.RestaurantSearch
        val response = httpClient.prepareRequest("${baseUrl()}${contract.endpoint.path}") {
            method = contract.endpoint.method
            // The search endpoint has no path placeholder, so only the query parameters are
            // appended.
            val queryParameters = RestaurantSearchParamsV1.encode(searchParams)
            url {
                parameters.appendAll(queryParameters)
            }
        }.execute()
        if (response.status != HttpStatusCode.OK) {
            val error = response.body<C3ErrorResponse>()
            throw KmmException("Call responded with: $error")
        }
        return response.body<RestaurantResponseV1>()
    }
}

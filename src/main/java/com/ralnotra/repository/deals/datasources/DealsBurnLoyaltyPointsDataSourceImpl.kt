/*
 * Posts a JSON points request for a loyalty card, calling the base URL function again on each
 * request so the current value is used.
 */
package com.ralnotra.repository.deals.datasources

import com.ralnotra.lib.networking.utils.asEmptyResult
import com.ralnotra.repository.deals.datasources.models.DealsBurnLoyaltyPointsRequest
import io.ktor.client.HttpClient
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

internal class DealsBurnLoyaltyPointsDataSourceImpl(
    private val client: HttpClient,
    private val baseUrl: () -> String
) : DealsBurnLoyaltyPointsDataSource {
    override suspend fun burnLoyaltyPoints(points: Int, loyaltyCardId: Int) {
        // The path has no leading slash, so baseUrl() must end with one; card 42 yields
        // ...loyalty/42/points after the base.
        val path = "loyalty/$loyaltyCardId/points"
        client.post(urlString = "${baseUrl()}${path}") {
            setBody(
                DealsBurnLoyaltyPointsRequest(
                    pointsRequested = points,
                )
            )
            // Marks the body as JSON so that format is used to serialize the request object; only
            // the points travel in the body, while the card id stays in the path.
            headers {
                append(
                    name = HttpHeaders.ContentType,
                    value = ContentType.Application.Json.toString(),
                )
            }
        }.asEmptyResult()
    }
}

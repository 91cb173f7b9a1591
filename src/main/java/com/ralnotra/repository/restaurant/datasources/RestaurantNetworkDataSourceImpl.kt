/*
 * Fetches a market's restaurants from the location finder HTTP API with Ktor and returns the
 * decoded response. getRestaurants first builds a locale tag and a lower-cased market id, then
 * puts both into the request path. The base URL and API key are lambdas, so they are read again on
 * every request and a change takes effect on the next call. Any status other than 200 ends the
 * call with a KmmException before the body is read.
 */
package com.ralnotra.repository.restaurant.datasources

import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.market.models.SelectedMarket
import com.ralnotra.lib.networking.utils.SuccessResult
import com.ralnotra.repository.restaurant.datasources.models.RestaurantsResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import java.util.Locale

class RestaurantNetworkDataSourceImpl(
    private val client: HttpClient,
    private val baseUrl: () -> String,
    private val apiKey: () -> String
) : RestaurantNetworkDataSource {

    /**
     * Joins the lower-cased language code and the upper-cased country code with a hyphen. For
     * example, "EN" and "us" give "en-US". Locale.ROOT keeps the case change the same on every
     * device locale.
     */
    internal fun buildLocale(market: SelectedMarket): String {
        return "${market.language.languageCode.lowercase(Locale.ROOT)}-${
            market.language.countryCode.uppercase(
                Locale.ROOT
            )
        }"
    }

    override suspend fun getRestaurants(labsFlag: Boolean, market: SelectedMarket): RestaurantsResponse {
        val locale = buildLocale(market)
        val marketId = market.marketId.lowercase(Locale.ROOT)

        // The path is added directly after baseUrl() with no separator, so the base URL needs a
        // trailing slash.
        val response = client.get("${baseUrl()}api/locationfinder/v2/restaurants/$marketId/$locale") {
            // A true labsFlag sends lab=all and a false one sends lab=false. acceptOffers is
            // always sent as "all".
            parameter("lab", if (labsFlag) "all" else "false")
            parameter("key", apiKey())
            parameter("acceptOffers", "all")
        }

        // Only an exact 200 passes this check, so 201 or 204 also throw. The message carries the
        // method, the full request URL, the status code and the status description.
        if (response.status != HttpStatusCode.OK) {
            throw KmmException("${response.request.method.value} ${response.request.url} responded with http status code: ${response.status.value} ${response.status.description}")
        }

        // The body is decoded into RestaurantsResponse only after the status check has passed.
        return SuccessResult(response.body<RestaurantsResponse>()).data
    }
}

/*
 * Runs the HTTP calls behind geolocation: it gets a GIS access token, does GIS reverse geocoding
 * and address search, and does Google geocoding by coordinates or by place id. The GIS calls go
 * through gisClient and the Google calls through googleClient. The GIS URLs are rebuilt from
 * remoteConfig.gisBaseUrl on every call, so a changed base URL takes effect on the next request.
 * The token from getAccessToken is what callers pass as accessToken to the other GIS calls, where
 * it becomes a Bearer header. Each method throws KmmException unless the status is exactly 200,
 * and otherwise returns the decoded body through SuccessResult.
 */
package com.ralnotra.repository.geolocation.datasource

import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.utils.SuccessResult
import com.ralnotra.repository.geolocation.datasource.models.gis.GisAddressSearchResponse
import com.ralnotra.repository.geolocation.datasource.models.gis.GisReverseGeocodeResponse
import com.ralnotra.repository.geolocation.datasource.models.gis.GisTokenRequest
import com.ralnotra.repository.geolocation.datasource.models.gis.GisTokenResponse
import com.ralnotra.repository.geolocation.datasource.models.google.GeolocationResponse
import com.ralnotra.repository.geolocation.datasource.models.google.LatLng
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

public class GeolocationDataSourceImpl(

    private val remoteConfig: GeolocationRemoteConfigDatasource,
    private val googleClient: HttpClient,
    private val gisClient: HttpClient

) : GeolocationDataSource {

    /**
     * Posts tokenRequest as a JSON body to the token endpoint under the configured GIS base URL.
     */
    public override suspend fun getAccessToken(tokenRequest: GisTokenRequest): GisTokenResponse {
        var `_result`: SuccessResult<GisTokenResponse>? = null
        val response = gisClient.post {
            method = HttpMethod.Post
            url(remoteConfig.gisBaseUrl + "/api/v1/create-token")
            contentType(ContentType.Application.Json)
            setBody(tokenRequest)
        }
        // Only 200 passes, so another 2xx such as 201 or 204 still throws. The message carries the
        // request method, the full URL and the status, for example "POST <url> responded with http
        // status code: 401 Unauthorized".
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: " +
                    "${response.status.value} ${response.status.description}"
            )
        }
        // Decoding happens only after the status check, so an error body is never parsed as
        // GisTokenResponse.
        _result = SuccessResult(response.body<GisTokenResponse>())
        return _result.data
    }

    @Throws(KmmException::class)
    public override suspend fun reverseGeocode(latLng: LatLng, accessToken: String):
            GisReverseGeocodeResponse {
        var `_result`: SuccessResult<GisReverseGeocodeResponse>? = null
        // The base URL is joined by plain concatenation, so a base ending in "/" yields a doubled
        // slash before "api".
        val response = gisClient.get(remoteConfig.gisBaseUrl + "/api/v1/address/reversegeocode") {
            header("Authorization", "Bearer $accessToken")

            // A fixed market header value is sent with every GIS call made here.
            header("mcd-marketid", "KR")

            parameter("lat", latLng.lat)

            // The longitude goes out under the name "long", not "lng".
            parameter("long", latLng.lng)
        }
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: " +
                    "${response.status.value} ${response.status.description}"
            )
        }
        _result = SuccessResult(response.body<GisReverseGeocodeResponse>())
        return _result.data
    }

    @Throws(KmmException::class)
    public override suspend fun reverseGeocodingWithLatLng(apiKey: String?, latLngString: String): GeolocationResponse {
        var `_result`: SuccessResult<GeolocationResponse>? = null
        // The Google call needs no token step; the key travels as a query parameter.
        val response = googleClient.get("https://maps.googleapis.com/maps/api/geocode/json") {
            // Ktor's parameter() adds nothing for a null value, so a null apiKey sends the request
            // without a key.
            parameter("key", apiKey)

            // The string is sent as given, for example "37.56,126.97", so the caller must format
            // it as latitude, comma, longitude.
            parameter("latlng", latLngString)
        }
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: " +
                    "${response.status.value} ${response.status.description}"
            )
        }
        _result = SuccessResult(response.body<GeolocationResponse>())
        return _result.data
    }

    @Throws(KmmException::class)
    public override suspend fun reverseGeocodingWithPlaceId(apiKey: String?, placeId: String): GeolocationResponse {
        var `_result`: SuccessResult<GeolocationResponse>? = null
        val response = googleClient.get("https://maps.googleapis.com/maps/api/geocode/json") {
            parameter("key", apiKey)

            // This hits the same endpoint as reverseGeocodingWithLatLng, but selects the place
            // with place_id instead of latlng.
            parameter("place_id", placeId)
        }
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: " +
                    "${response.status.value} ${response.status.description}"
            )
        }
        _result = SuccessResult(response.body<GeolocationResponse>())
        return _result.data
    }

    @Throws(KmmException::class)
    public override suspend fun searchAddress(query: String, accessToken: String): GisAddressSearchResponse {
        var `_result`: SuccessResult<GisAddressSearchResponse>? = null
        val response = gisClient.get(remoteConfig.gisBaseUrl + "/api/v1/address/search-address-list") {
            header("Authorization", "Bearer $accessToken")

            header("mcd-marketid", "KR")

            // The search text is URL-encoded by Ktor, so spaces and non-ASCII characters can be
            // passed raw.
            parameter("keyword", query)
        }
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: " +
                    "${response.status.value} ${response.status.description}"
            )
        }
        _result = SuccessResult(response.body<GisAddressSearchResponse>())
        return _result.data
    }
}

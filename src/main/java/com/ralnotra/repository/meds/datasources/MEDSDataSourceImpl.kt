/*
 * Calls the MEDS links endpoint under a given base URL with a Ktor HttpClient to turn a long link
 * or a short code into a deep link. On HTTP 200 both methods read the deeplink from a
 * MEDSGetLinkResponse body; any other status throws KmmException naming the method, URL and
 * status.
 */
package com.ralnotra.repository.meds.datasources

import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.utils.SuccessResult
import com.ralnotra.repository.meds.datasources.models.MEDSGetLinkResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

class MEDSDataSourceImpl(private val client: HttpClient) : MEDSDataSource {

    override suspend fun getQuavaZaLinkFromLongCode(baseUrl: String, longLink: String): String? {
        // With baseUrl B, this targets B/api/v1/links/ and sends longLink as the link query
        // parameter, which Ktor encodes.
        val msed = "$baseUrl/$MEDS_LINK_URL_SEGMENT/"
        val response = client.get {
            url(msed)
            parameter("link", longLink)
        }
        // Only 200 is accepted, so other success codes such as 204 also throw.
        if (response.status == HttpStatusCode.OK) {
            val meds: MEDSGetLinkResponse = response.body()
            return SuccessResult(meds).data.deeplink
        } else throw KmmException(errorMessage(response))
    }

    /**
     * removePrefix strips one leading slash so it is not doubled: /abc?x=1 and abc?x=1 both become
     * B/api/v1/links/abc?x=1.
     */
    override suspend fun getQuavazaLinkFromShortCode(baseUrl: String, shortLinkWithQueryParams: String): String? {
        // The short code and its query string are appended without a leading slash, so they must
        // already be URL-safe.
        val msed = "$baseUrl/$MEDS_LINK_URL_SEGMENT/${shortLinkWithQueryParams.removePrefix("/")}"
        val response = client.get(msed)
        if (response.status == HttpStatusCode.OK) {
            val meds: MEDSGetLinkResponse = response.body()
            return SuccessResult(meds).data.deeplink
        } else throw KmmException(errorMessage(response))
    }

    // Describes the failed request and the status it got back.
    private fun errorMessage(response: HttpResponse): String =
        "${response.request.method.value} ${response.request.url} responded with http status code: " +
            "${response.status.value} ${response.status.description}"

    companion object {
        const val MEDS_LINK_URL_SEGMENT = "api/v1/links"
    }
}

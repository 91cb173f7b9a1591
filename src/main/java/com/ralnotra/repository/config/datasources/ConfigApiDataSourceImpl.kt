/*
 * Fetches the configuration with a GET request and returns the decoded body, throwing KmmException
 * for any status other than 200.
 */
package com.ralnotra.repository.config.datasources

import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.utils.SuccessResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

internal class ConfigApiDataSourceImpl(
    private val client: HttpClient,
    private val baseUrl: () -> String
) : ConfigApiDataSource {
    override suspend fun getPlexureConfiguration(): ConfigurationResponse {
        // The path is appended with no separator, so the base URL must end with a slash; the base
        // is read on every call, so a changed base takes effect on the next fetch.
        val plexureBasePrefix = baseUrl() + "plexure/v2/cfg/v3/configurations"
        val response = client.request {
            url(plexureBasePrefix)
            method = HttpMethod.Get
        }
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: " +
                    "${response.status.value} ${response.status.description}"
            )
        }
        return SuccessResult(response.body<ConfigurationResponse>()).data
    }
}

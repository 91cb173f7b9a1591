/*
 * Downloads translations with Ktor from a URL read from remote config, then flattens the JSON
 * object into a key-to-string map through extractTranslations. A missing URL throws
 * IllegalArgumentException. Any status other than 200 throws KmmException naming the request
 * method, URL and status.
 */
package com.ralnotra.repository.remotestring.datasources

import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.utils.SuccessResult
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.repository.remotestring.utils.extractTranslations

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

import kotlinx.serialization.json.JsonObject

internal class RemoteStringDataSourceImpl(
    private val client: HttpClient,
    private val remoteConfig: RemoteConfig,
) : RemoteStringDataSource {

    @Throws(KmmException::class)
    override suspend fun getRemoteStrings(): Map<String, String> {
        val remoteStringBucketUrl = remoteConfig.getStringOrNull(Keys.REMOTE_STRING_BUCKET_URL)

        if (remoteStringBucketUrl == null) {
            throw IllegalArgumentException("Missing remote string bucket url in remote config")
        }

        val response = client.get(remoteStringBucketUrl)

        // Only 200 counts as success, so other 2xx codes such as 204 are rejected too.
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: " +
                    "${response.status.value} ${response.status.description}"
            )
        }

        val body = response.body<JsonObject>()

        return SuccessResult(body).data.extractTranslations()
    }

    object Keys {
        /**
         * Remote config key whose value is the translation file URL.
         */
        const val REMOTE_STRING_BUCKET_URL = "connectors_remoteString_url"
    }
}

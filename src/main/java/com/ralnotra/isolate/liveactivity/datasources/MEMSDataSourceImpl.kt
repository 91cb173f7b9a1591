/*
 * Sends an order's push token to MEMS as a Ktor PUT with an UpdateTokenRequest body.
 */
package com.ralnotra.isolate.liveactivity.datasources

import com.ralnotra.isolate.liveactivity.models.UpdateTokenRequest
import io.ktor.client.HttpClient
import io.ktor.client.request.put
import io.ktor.client.request.setBody

/**
 * Общая реализация для дата сорса для MEMS.
 *
 * @param client зависимость HttpClient.
 */
class MEMSDataSourceImpl(
    private val client: HttpClient,
) : MEMSDataSource {

    override suspend fun updateTokenForLiveActivity(orderId: String, token: String, baseUrl: String) {
        // Plain concatenation with no separator or encoding: baseUrl "api/" and orderId "42" give
        // "api/order/42/recipient/pushToken", so baseUrl must end with a slash.
        val requestUrl = baseUrl + "order/" + orderId + "/recipient/pushToken"
        client.put(requestUrl) {
            setBody(body = UpdateTokenRequest(token))
        }
    }
}

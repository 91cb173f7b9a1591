/*
 * Validates a bag against the cart validation endpoint. It builds the request from the base URL,
 * the restaurant id, the encoded query parameters and the body, executes it with the given client,
 * and converts the response into a BagResponseState.
 */
package com.ralnotra.repository.bag.datasource

import app.renridex.api.mop.v1.MopApiContractV1
import app.renridex.api.mop.v1.models.cartTotalization.BagRequestV1
import app.renridex.api.mop.v1.models.cartTotalization.BagValidationPathParamsV1
import app.renridex.api.mop.v1.models.cartTotalization.BagValidationQueryParamV1
import com.ralnotra.repository.bag.datasource.converters.asC3BagResponseState
import com.ralnotra.repository.bag.datasource.models.BagResponseState
import com.ralnotra.lib.networking.utils.c3.from
import com.ralnotra.lib.networking.utils.c3.resolvePath
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement

class BagDataSourceImpl(
    private val baseUrl: (() -> String),
    private val httpClient: HttpClient
) : BagDataSource {

    override suspend fun validateBag(
        body: BagRequestV1,
        query: BagValidationQueryParamV1,
        restaurantId: String
    ): BagResponseState {
        val endpoint = MopApiContractV1.CartValidation
        // The base URL lambda is invoked on every call, so a changed base URL applies to the next
        // request; restaurantId fills the OrderId path parameter.
        val url = baseUrl.invoke() + endpoint.endpoint.resolvePath(BagValidationPathParamsV1.OrderId from restaurantId)
        val builder = HttpRequestBuilder().apply { url(url) }
        builder.method = endpoint.endpoint.method
        // This runs after url(url) because setting the URL from a string replaces its parameters.
        builder.url { parameters.appendAll(BagValidationQueryParamV1.encode(query)) }
        builder.setBody(body)
        val httpResponse = HttpStatement(builder, httpClient).execute()

        return httpResponse.asC3BagResponseState()
    }
}

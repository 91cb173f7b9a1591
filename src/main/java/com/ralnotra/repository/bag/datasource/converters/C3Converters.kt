/*
 * Maps a bag validation HTTP response into a BagResponseState by status code, deserializing the
 * body as the model that matches that status.
 */
package com.ralnotra.repository.bag.datasource.converters

import app.renridex.api.mop.v1.models.cartTotalization.BagResponseV1
import app.mcdonalds.renridex.api.C3ErrorResponse
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.bag.datasource.models.BagResponseState
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

suspend fun HttpResponse.asC3BagResponseState(): BagResponseState {
    return when (status) {
        HttpStatusCode.OK -> {
            val response = call.body<BagResponseV1>()
            BagResponseState.Data(response)
        }
        // A 400 is an expected failure: its error body is returned as state, not thrown.
        HttpStatusCode.BadRequest -> {
            val errorResponse = call.body<C3ErrorResponse>()
            BagResponseState.Error(errorResponse)
        }
        else -> {
            // Any other status, including another 2xx such as 201, throws a KmmException that
            // carries the parsed error body.
            val errorResponse = call.body<C3ErrorResponse>()
            throw KmmException(
                "Call responded with: $errorResponse"
            )
        }
    }
}

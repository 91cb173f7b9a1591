/*
 * Sends one HTTP request from a Ktor client pipeline stage and hands the resulting call to the
 * next stage, with visibility checks suppressed so library-internal members can be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.engine.CLIENT_CONFIG
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.validateHeaders
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.utils.HttpRequestIsReadyForSending
import io.ktor.client.utils.HttpResponseReceived
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.InternalAPI
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.coroutines.job

/**
 * Builds the request from the pipeline context, executes it on the underlying [engine]
 * and proceeds with the resulting [HttpClientCall].
 * @see HttpRequestBuilder
 * @see HttpClientCall
 */
@OptIn(InternalAPI::class)
internal suspend fun PipelineContext<Any, HttpRequestBuilder>.httpRequestPipelineLambda(
    client: HttpClient,
    engine: HttpClientEngine,
    body: Any?,
) {
    val builder = HttpRequestBuilder().apply {
        // Copies the pipeline's current request builder, including its execution context, into a
        // fresh builder.
        takeFromWithExecutionContext(context)
    }

    when (body) {
        null -> {
            builder.body = NullBody
            // If reflection cannot produce the type, the body type is recorded as null instead of
            // failing the request.
            val type: KType? = try { typeOf<Any>() } catch (e: Throwable) { null }
            RequestBodyTypes.setBodyType(Any::class, type, builder)
        }

        is OutgoingContent -> {
            builder.body = body
            // Outgoing content is used as the body directly and its body type is cleared.
            builder.bodyType = null
        }

        else -> {
            builder.body = body
            val type: KType? = try { typeOf<Any>() } catch (e: Throwable) { null }
            RequestBodyTypes.setBodyType(Any::class, type, builder)
        }
    }

    // Raised before build, so subscribers still see, and can change, the mutable builder.
    client.monitor.raise(HttpRequestIsReadyForSending, builder)

    val requestData = builder.build()

    // The client config is attached and the headers are validated before the request reaches the
    // engine.
    requestData.attributes.put(CLIENT_CONFIG, client.config)
    requestData.validateHeaders()
    engine.d(requestData)

    val responseData = engine.i(requestData)
    val call = HttpClientCall(client, requestData, responseData)
    val response = call.response

    client.monitor.raise(HttpResponseReceived, response)

    // The handler runs once the response job completes, whether normally or by cancellation.
    response.coroutineContext.job.invokeOnCompletion(CallCompletionHandler(client, response, 23))

    proceedWith(call)
}

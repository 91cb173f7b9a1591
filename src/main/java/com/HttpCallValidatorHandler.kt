/*
 * Wraps one step of a Ktor client pipeline and picks its behaviour from kind. Kinds 0 and 1 run
 * the rest of the pipeline. If that throws, they pass the request and the cause to block and
 * rethrow whatever non-null Throwable it returns. Any other kind asks block to turn the request
 * body into OutgoingContent and, if it gets one, continues with it as the new subject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpCallValidatorKt
import io.ktor.client.plugins.api.TransformRequestBodyContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.reflect.TypeInfo

/**
 * block is cast unchecked in each branch, so it must have the function type that branch expects
 * for the given kind.
 */
internal class HttpCallValidatorHandler(
    private val kind: Int,
    private val block: Function<*>,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(obj: PipelineContext<Any, Any>, subject: Any) {
        when (kind) {
            0 -> {
                val pipeline = obj
                try {
                    pipeline.proceed()
                } catch (cause: Throwable) {
                    val request = (pipeline.context as HttpClientCall).request
                    val error = (block as suspend (HttpRequest, Throwable) -> Throwable?)
                        .invoke(request, cause)
                    // A null result drops the original failure, and invoke returns normally.
                    if (error != null) throw error
                }
            }

            1 -> {
                val pipeline = obj
                try {
                    pipeline.proceed()
                } catch (cause: Throwable) {
                    // The builder context has no HttpRequest, so one is made through a Ktor
                    // internal accessor, reachable only because of the file-level suppression.
                    val request = HttpCallValidatorKt.`_access$HttpRequest`(pipeline.context as HttpRequestBuilder)
                    val error = (block as suspend (HttpRequest, Throwable) -> Throwable?)
                        .invoke(request, cause)
                    if (error != null) throw error
                }
            }

            else -> {
                val pipeline = obj
                val typeInfo = (pipeline.context as HttpRequestBuilder).bodyType
                val transformed = (block as suspend (TransformRequestBodyContext, Any, Any, TypeInfo?) -> OutgoingContent?)
                    .invoke(TransformRequestBodyContext(), pipeline.context, pipeline.subject, typeInfo)
                // On null the subject stays unchanged and this step does not call proceed itself.
                if (transformed != null) {
                    pipeline.proceedWith(transformed)
                }
            }
        }
    }
}

/*
 * Runs one suspend call as either a Ktor pipeline interceptor or a flow-operator body, chosen by
 * mode. Modes 0, 1 and the fallback transform the pipeline subject and proceed with the result,
 * while modes 2 to 4 map values or errors into a FlowCollector.
 */
package com

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shared body for several pipeline interceptors and flow operators; [mode] picks which one runs.
 */
class PipelineInterceptorLambda private constructor(
    private val function: Any?,
    private val mode: Int,
    private val extra: Any?
) : suspend (Any?, Any?) -> Unit {

    constructor(function: Any?, mode: Int) : this(function, mode, null)

    /**
     * Binds mode 3, the catch branch, so extra is the value emitted when the predicate accepts a
     * throwable.
     */
    constructor(predicate: (Throwable) -> Boolean, extra: Any?) : this(predicate, 3, extra)

    override suspend fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val context = p1 as PipelineContext<Any, Any>
                val suspendBlock = function as suspend (HttpResponse) -> HttpResponse?
                val rawResponse = p2 as HttpResponse
                val processed = suspendBlock(rawResponse)
                // A null result skips proceedWith, leaving the current subject in place.
                if (processed != null) context.proceedWith(processed)
            }

            1 -> {
                val context = p1 as PipelineContext<Any, Any>
                // Any subject that is not OutgoingContent is passed over untouched.
                if (p2 !is OutgoingContent) return
                val suspendBlock = function as suspend (Any, OutgoingContent) -> Any
                val processed = suspendBlock(context.context, p2)
                context.proceedWith(processed)
            }

            2 -> {
                val collector = p1 as FlowCollector<Any?>
                val suspendBlock = function as suspend (Any?) -> Any?
                val processed = suspendBlock(p2)
                collector.emit(processed)
            }

            3 -> {
                val collector = p1 as FlowCollector<Any?>
                val predicate = function as (Throwable) -> Boolean
                val throwable = p2 as Throwable
                // A throwable the predicate rejects is rethrown; an accepted one is replaced by
                // emitting extra.
                if (!predicate(throwable)) throw throwable
                collector.emit(extra)
            }

            4 -> {
                val collector = p1 as FlowCollector<Any?>
                val suspendBlock = function as suspend (Any?, Any?) -> Any?
                val pair = p2 as Array<*>
                val processed = suspendBlock(pair[0], pair[1])
                collector.emit(processed)
            }

            else -> {
                val context = p1 as PipelineContext<Any, Any>
                val call = p2 as? HttpClientCall
                    ?: error("Error: HttpClientCall expected, but found $p2(${p2!!::class}).")
                val client = function as HttpClient
                // Runs the call's response through the client's receive pipeline and stores the
                // result back on the call before proceeding with it.
                val response = client.receivePipeline.execute(Unit, call.response)
                call.response = response
                context.proceedWith(call)
            }
        }
    }
}

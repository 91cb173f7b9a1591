/*
 * Wraps several unrelated suspending two-argument calls in one function object whose branch is
 * fixed at construction. Cases 0 and 1 run a stored block against the drag scope of a Compose
 * anchored-draggable state. Case 2 continues a Ktor pipeline, reporting a receive failure to the
 * client's monitor. Case 3 sends a request and turns transport failures into app exceptions. Case
 * 4 and every other value run a stored block on pipeline data. Each branch casts `function`,
 * `subject` and the arguments to the types it expects, so a constructor that does not match the
 * case fails with a ClassCastException when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import androidx.compose.foundation.gestures.DraggableState
import com.ralnotra.core.errors.NoConnectionException
import com.ralnotra.core.errors.RequestCancelledException
import com.ralnotra.core.errors.RequestTimeoutException
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.utils.HttpResponseReceiveFail
import io.ktor.client.utils.HttpResponseReceiveFailed
import io.ktor.http.encodedPath
import io.ktor.util.pipeline.PipelineContext
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Several suspending lambdas sharing one class; [caseKind] selects which one runs.
 */
class AnchoredDragCoroutine private constructor(
    private val caseKind: Int,
    private val function: Any?,
    private val subject: Any?,
) : suspend (Any?, Any?) -> Any? {

    /**
     * Gives case 3, which reads only the call arguments, so no function or subject is stored.
     */
    constructor() : this(3, null, null)

    /**
     * Only cases 0 and 1 read `subject`, and each expects the anchored-draggable inner state type
     * from its own material library.
     */
    constructor(state: DraggableState, function: Function2<*, *, *>, caseKind: Int) : this(caseKind, function, state)

    /**
     * Leaves `subject` null, which suits cases 2, 4 and the fallback, since they read only
     * `function`.
     */
    constructor(function: Any, caseKind: Int) : this(caseKind, function, null)

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (caseKind) {
            0 -> {
                val dragScope =
                    (subject as androidx.compose.material3.internal.`AnchoredDraggableState$draggableState$1`).dragScope
                (function as suspend (Any?) -> Any?).invoke(dragScope)
                // The block's own result is dropped; cases 0 and 1 ignore both call arguments.
                Unit
            }
            1 -> {
                val dragScope =
                    (subject as androidx.compose.material.`AnchoredDraggableState$draggableState$1`).dragScope
                (function as suspend (Any?) -> Any?).invoke(dragScope)
                Unit
            }
            2 -> {
                val pipelineContext = first as PipelineContext<*, *>
                val client = function as HttpClient
                try {
                    // Runs the rest of the pipeline; any throwable from it lands in the catch
                    // below.
                    pipelineContext.proceed()
                } catch (e: Throwable) {
                    // Subscribers get the call's response together with the throwable; the rethrow
                    // after it keeps the pipeline failing.
                    client.monitor.raise(
                        HttpResponseReceiveFailed,
                        HttpResponseReceiveFail((pipelineContext.context as HttpClientCall).response, e)
                    )
                    throw e
                }
                Unit
            }
            3 -> {
                val sender = first as Sender
                val request = second as HttpRequestBuilder
                try {
                    // The try is the branch's value, so a successful call is what invoke returns.
                    sender.execute(request)
                } catch (e: Throwable) {
                    // Order matters, since SocketTimeoutException is an IOException: a socket
                    // timeout on path "/deals" becomes RequestTimeoutException("/deals", e), not
                    // NoConnectionException.
                    throw when (e) {
                        is CancellationException -> {
                            RequestCancelledException(request.url.encodedPath, e)
                        }
                        is HttpRequestTimeoutException, is ConnectTimeoutException, is SocketTimeoutException -> {
                            RequestTimeoutException(request.url.encodedPath, e)
                        }
                        is IOException -> {
                            // Any other I/O failure is reported as no connection, and non-I/O
                            // throwables are rethrown unchanged.
                            NoConnectionException(request.url.encodedPath, e)
                        }
                        else -> e
                    }
                }
            }
            4 -> {
                // Calls the block with a fresh OnRequestContext, the pipeline's context and its
                // current subject.
                val pipelineContext = first as PipelineContext<*, *>
                (function as suspend (OnRequestContext, Any, Any) -> Any?).invoke(
                    OnRequestContext(),
                    pipelineContext.context,
                    pipelineContext.subject
                )
                Unit
            }
            else -> {
                // Reached for any caseKind outside 0 to 4, including negatives.
                val pipelineContext = first as PipelineContext<*, *>
                (function as suspend (Any) -> Any?).invoke(pipelineContext.context)
                Unit
            }
        }
    }
}

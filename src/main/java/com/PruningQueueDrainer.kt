/*
 * Alternates between receiving elements to prune and starting the next pending request, with
 * currentJob as the only request in flight.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.camera.camera2.pipe.core.Log
import androidx.camera.camera2.pipe.core.PruningProcessingQueue
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

/**
 * Processes the elements of [queue] one at a time while the scope stays active. Afterwards the queue is closed and its
 * unprocessed elements released; a failure other than [CancellationException] is rethrown.
 */
class PruningQueueDrainer(val queue: PruningProcessingQueue<*>){
    suspend operator fun invoke(
        scope: CoroutineScope
    ){
        var fatalException: Throwable? = null
        var currentJob: Deferred<*>? = null

        try{
            while (scope.isActive){
                // Each pass waits for either a value from queue.f, which is handed to pruneQueue,
                // or completion of the running job, which clears currentJob so the next request
                // may start.
                select<Unit> {
                    queue.f.onReceive {
                        queue.pruneQueue(it)
                    }

                    currentJob?.onAwait {
                        currentJob = null
                    }
                }

                // A request starts only when none is running, so requests in queue.g run strictly
                // in order.
                if(queue.g.isNotEmpty() && currentJob == null){
                    val request = queue.g.first()

                    val job = scope.async { queue.processRequest(request) }
                    // A job that is already cancelled when created ends the loop with its request
                    // still at the head of queue.g, because removeFirst has not run yet.
                    if(job.isCancelled){
                        if(Log.INFO_LOGGABLE){
                            Objects.toString(request)
                        }
                        break
                    }

                    queue.g.removeFirst()
                    currentJob = job
                }
            }
        }catch (e: CancellationException){
            Log.DEBUG_LOGGABLE
        }catch (tr: Throwable){
            // Only non-cancellation failures are kept, so after a cancellation the queue closes
            // with a null cause and the call returns normally.
            fatalException = tr

            Log.ERROR_LOGGABLE
        }

        queue.closeAndReleaseUnprocessedElements(fatalException)
        if(fatalException != null){
            throw fatalException
        }
    }
}

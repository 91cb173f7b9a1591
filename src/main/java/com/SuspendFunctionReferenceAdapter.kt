/*
 * Implements the suspend invoke for a bound function reference by casting the stored receiver and
 * the argument, then calling the chosen method. A receiver or argument of the wrong type fails
 * with ClassCastException at the cast.
 */
package com

import androidx.camera.camera2.pipe.graph.GraphLoop
import com.ralnotra.lib.networking.utils.c3.C3NetworkErrorInterceptor
import com.ralnotra.lib.networking.utils.plexure.PlexureNetworkErrorInterceptor
import com.telnevel.revolver.RevolverEvent
import com.telnevel.revolver.RevolverViewModel
import io.ktor.client.statement.HttpResponse
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound references to suspend functions; i selects the referenced function.
class SuspendFunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val i: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?): Any? =
        when (i) {
            // Branches 0 and 2 both run checkBasicResponseErrors on an HttpResponse, each on its
            // own interceptor type; any i outside 0..2, negatives included, falls to
            // RevolverViewModel.mapEvent.
            0 ->
                (this.receiver as C3NetworkErrorInterceptor).checkBasicResponseErrors(argument as HttpResponse)
            // The argument is cast to List<Nothing> without a check before it reaches
            // GraphLoop.process.
            1 ->
                (this.receiver as GraphLoop).process(argument as List<Nothing>)
            2 ->
                (this.receiver as PlexureNetworkErrorInterceptor).checkBasicResponseErrors(argument as HttpResponse)
            else ->
                (this.receiver as RevolverViewModel).mapEvent(argument as RevolverEvent)
        }
}

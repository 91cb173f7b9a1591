/*
 * Collects flow values in one of two ways chosen by an integer type, with every constructor
 * argument stored untyped and cast at use. Type 0 runs a collect coroutine built from the stored
 * objects in a given context without redispatching. Any other type treats each value as a
 * navigation event and hands it to the shared handler, together with the current controller,
 * destinations and two state updaters. The suppression lets the code call withContextUndispatched
 * from the coroutines library's internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController
import com.ralnotra.compose.integration.MopInitComponent
import com.ralnotra.compose.integration.handleNavigationEvent
import com.ralnotra.presentation.navigation.models.NavigationEvent
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched

class NavigationEventCollector(
    private val uriHandler: Any?,
    private val context: Any?,
    private val component: Any?,
    private val controllerState: Any?,
    private val destinationsState: Any?,
    private val state: Any?,
    private val type: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The same fields hold different kinds of objects per type. For example, uriHandler is a
        // coroutine context for type 0 but a URI handler otherwise, so a mismatched field fails
        // with ClassCastException at its cast.
        when (type) {
            0 -> {
                withContextUndispatched(
                    newContext = uriHandler as CoroutineContext,
                    value = Unit,
                    countOrElement = context as Any,
                    block = FlowCollectCoroutine(
                        component as ReceiveChannel<Any?>,
                        controllerState as FlowCollector<Any?>,
                        destinationsState as Function3<*, *, *, *>,
                        value,
                        state as CompletableJob,
                        null,
                    )
                )
            }
            else -> {
                val event = value as NavigationEvent
                // The controller and destination list are read from their State holders on each
                // emit, so every event sees the current values rather than those captured at
                // construction.
                handleNavigationEvent(
                    event,
                    (controllerState as State<*>).value as NavHostController,
                    uriHandler as UriHandler,
                    context as Context,
                    component as MopInitComponent,
                    (destinationsState as State<*>).value as List<Nothing>,
                    StateUpdater(state as MutableState<Any?>, 28),
                    StateUpdater(state as MutableState<Any?>, 29),
                )
            }
        }
    }
}

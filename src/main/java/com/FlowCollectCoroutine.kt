/*
 * Top-level suspend helpers that move data between coroutine channels, flows, files and Android
 * content observers, each looping until its source channel or flow finishes. Two of them only
 * start a collection and pass their arguments unchanged to FlowValueCollector. The file turns off
 * visibility checks so it can use internal kotlinx and Compose members such as NULL,
 * AbortFlowException and readAnimationScale.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.readAnimationScale
import com.ralnotra.compose.integration.MopInitComponent
import com.ralnotra.presentation.navigation.Navigation
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.jvm.javaio.copyTo
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch

// Sends each element whose selector key has not been sent before.
internal suspend inline fun <T, R> ProducerScope<T>.sendDistinct(
    channel: ReceiveChannel<T>,
    crossinline selector: suspend (T) -> R
) {
    // Keys stay in the set for the whole loop, so with keys a, b, a the second a is dropped;
    // memory grows with the number of distinct keys.
    val set = HashSet<R>()
    for (value in channel) {
        val key = selector(value)
        if (!set.contains(key)) {
            // The key is recorded only after send returns, so if send throws the key is not marked
            // as seen.
            send(value)
            set.add(key)
        }
    }
}

// Pairs the given value with the next channel element and emits the combined result.
internal suspend inline fun <R> collectWithFunction(
    channel: ReceiveChannel<Any?>,
    collector: FlowCollector<R>,
    function: suspend (Any?, Any?) -> R,
    value: Any?,
    job: CompletableJob
) {
    // A channel closed with a cause hands back that cause, while a normal close has none, so
    // collection ends with an AbortFlowException tied to job.
    val result = channel.receiveCatching()
    if (result.isFailure) {
        throw result.exceptionOrNull() ?: AbortFlowException(job)
    }
    val other = result.getOrThrow()
    // NULL is the marker kept in the channel in place of a null element; it is turned back into
    // null before function runs.
    collector.emit(function(value, if (other === NULL) null else other))
}

internal suspend fun collectFlowIntoChannel(
    flow: Flow<Any?>,
    context: CoroutineContext,
    countOrElement: Any?,
    channel: ReceiveChannel<Any?>,
    collector: FlowCollector<Any?>,
    function: Function3<Any?, Any?, Continuation<Any?>, Any?>,
    job: CompletableJob
) {
    // collect suspends until the flow completes, handing each emitted value to FlowValueCollector.
    flow.collect(FlowValueCollector(context, countOrElement, channel, collector, function, job, 0))
}

// Streams the channel into the file while a launched task writes the items into the channel.
internal suspend fun CoroutineScope.copyChannelToFile(
    storage: FileStorage,
    fileName: String,
    channel: ByteChannel,
    items: List<*>
): Long =
    BufferedOutputStream(FileOutputStream(File(storage.directory, fileName)), 8192).use { output ->
        @Suppress("UNCHECKED_CAST")
        launch(block = ChannelWriteTask(channel, items, storage, null, 8) as suspend CoroutineScope.() -> Unit)
        // copyTo reads until the channel is closed and returns the byte count, which becomes the
        // result; use closes the buffered stream, flushing it, even when copying fails.
        channel.copyTo(output)
    }

// Emits the current animation scale each time the observer signals a settings change.
internal suspend fun FlowCollector<Float>.observeAnimationScale(
    resolver: ContentResolver,
    uri: Uri,
    observer: ContentObserver,
    channel: Channel<*>,
    context: Context
) {
    // With notifyForDescendants set to false, only changes to this exact uri reach the observer.
    resolver.registerContentObserver(uri, false, observer)
    try {
        // The received element is ignored; each one only prompts a fresh read of the scale.
        for (change in channel) {
            emit(readAnimationScale(context))
        }
    } finally {
        // Runs on cancellation or error too, so the observer never stays registered after
        // collection ends.
        resolver.unregisterContentObserver(observer)
    }
}

internal suspend fun Navigation.navigateOnEvents(
    uriHandler: UriHandler,
    context: Context,
    component: MopInitComponent,
    state: State<*>,
    otherState: State<*>,
    mutableState: MutableState<*>
) {
    // Suspends for as long as events keeps emitting.
    events.collect(FlowValueCollector(uriHandler, context, component, state, otherState, mutableState, 1))
}

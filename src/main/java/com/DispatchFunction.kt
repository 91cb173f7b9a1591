/*
 * Routes one argument through a single callback, choosing the behaviour by kind. Most kinds cast
 * the argument, optionally configure it or pick a field of it, hand it to callback and return
 * Unit. Some kinds build Compose state holders with callback as their Boolean-returning function.
 * Others return a computed value: a Boolean, a millisecond count, a Throwable or null, or the
 * callback's own result. Kinds that use callback!! throw when callback is null, while kinds 8 to
 * 10 simply skip the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import android.graphics.Bitmap
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.ui.node.TraversableNode
import com.galsavik.order.fulfillment.pod.selection.SelectableDiningOption
import com.galsavik.order.fulfillment.pod.selection.SelectablePointOfDistribution
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.ralnotra.presentation.c3deals.models.C3OfferData
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionEvent
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview
import com.ralnotra.presentation.scanner.ScannerEvent
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.sse.SSEConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import io.ktor.utils.io.core.canRead
import kotlinx.coroutines.toDelayMillis
import kotlinx.io.Buffer
import kotlinx.serialization.json.Json
import kotlin.time.Duration

class DispatchFunction(
    private val callback: ((Any?) -> Any?)?,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {

            // The argument becomes the initial value, and callback is cast to a Boolean-returning
            // function for the second parameter.
            0 -> AnchoredDraggableState(value, callback as (Any?) -> Boolean)

            1 -> {
                val config = value as HttpClientConfig<*>
                // ContentNegotiation is installed before callback runs, so callback's own
                // configuration is applied after it. ignoreUnknownKeys lets JSON fields with no
                // matching property be skipped instead of failing decoding.
                config.install(ContentNegotiation) {
                    json(Json { ignoreUnknownKeys = true })
                }
                callback!!(config)
                Unit
            }

            2 -> {
                val config = value as SSEConfig
                callback!!(config)
                Unit
            }

            3 -> {
                val config = value as WebSockets.Config
                callback!!(config)
                Unit
            }

            4 -> {
                val builder = value as HttpRequestBuilder
                // The protocol and its default port are set before callback runs, so callback can
                // still override either of them.
                builder.url.protocol = URLProtocol.WSS
                builder.url.port = builder.url.protocol.defaultPort
                callback!!(builder)
                Unit
            }

            5 -> {
                val data = value as C3OfferData
                // Only the offer's id reaches callback, not the whole offer data.
                callback!!(data.id)
                Unit
            }

            6 -> {
                val option = value as SelectableDiningOption
                // Wraps the selected option's type in a pressed event. Kind 7 does the same for a
                // point of distribution.
                callback!!(C3OrderFulfillmentPodSelectionEvent.DiningOptionPressed(option.diningOption.type))
                Unit
            }

            7 -> {
                val option = value as SelectablePointOfDistribution
                callback!!(C3OrderFulfillmentPodSelectionEvent.PointOfDistributionPressed(option.pointOfDistribution.type))
                Unit
            }

            8 -> {
                val overview = value as RestaurantOverview
                callback?.invoke(overview)
                Unit
            }
            // Kinds 8, 9 and 10 behave identically, and a null callback makes them do nothing.
            9 -> {
                val overview = value as RestaurantOverview
                callback?.invoke(overview)
                Unit
            }
            10 -> {
                val overview = value as RestaurantOverview
                callback?.invoke(overview)
                Unit
            }

            11 -> {
                val scannedList = value as List<String>
                // Strips every character that is not allowed in a URL.
                val sanitizedList = scannedList.map {
                    // Any character outside the set is removed, so "ab c<d>" becomes "abcd".
                    it.replace(Regex("[^a-zA-Z0-9-._~:/?#\\[\\]@!$&'()*+,;=%]"), "")
                }
                callback!!(ScannerEvent.CodeScanned(sanitizedList))
                Unit
            }

            12 -> {
                val buffer = value as Buffer
                // Drains the buffer one byte at a time, calls callback once per byte, and always
                // returns true. An empty buffer returns true without any calls.
                while (buffer.canRead()) callback!!(buffer.readByte())
                true
            }

            13 -> {
                val config = value as HttpClientConfig<HttpClientEngineConfig>
                callback!!(config)
                // The engine block is empty and is applied after callback has configured the
                // client.
                config.engine { }
                Unit
            }

            14 -> {
                // Kinds 14, 15 and 16 behave identically.
                val builder = value as DefaultRequest.DefaultRequestBuilder
                callback!!(builder)
                Unit
            }

            15 -> {
                val builder = value as DefaultRequest.DefaultRequestBuilder
                callback!!(builder)
                Unit
            }

            16 -> {
                val builder = value as DefaultRequest.DefaultRequestBuilder
                callback!!(builder)
                Unit
            }

            17 -> {
                val value = value as DismissValue
                // Builds a material DismissState from the initial value, with callback used as its
                // Boolean check. Kinds 18 and 19 do the same for the material3 and material drawer
                // states.
                DismissState(value, callback as (DismissValue) -> Boolean)
            }

            18 -> {
                val value = value as DrawerValue
                DrawerState(value, callback as (DrawerValue) -> Boolean)
            }

            19 -> {
                val value = value as androidx.compose.material.DrawerValue
                androidx.compose.material.DrawerState(
                    value,
                    callback as (androidx.compose.material.DrawerValue) -> Boolean
                )
            }

            20 -> {
                val cause = value as Throwable
                // The copy is only kept when it carries the original message.
                runCatching {
                    val copy = callback!!(cause) as Throwable
                    if (cause.message != copy.message && copy.message != cause.toString()) null else copy
                }.getOrNull()
            }

            21 -> {
                val data = value as PendingDynamicLinkData?
                val appUrl = data?.link?.getQueryParameter("appUrl")
                callback!!(appUrl)
                Unit
            }

            // Callback maps the argument to a Duration, and the result is that Duration as a delay
            // in milliseconds.
            22 -> (callback!!(value) as Duration).toDelayMillis()

            23 -> {
                val config = value as HttpClientConfig<*>
                config.install(Logging) {
                    // Request logging goes to the Android logger at INFO level.
                    logger = Logger.ANDROID
                    level = LogLevel.INFO
                }
                callback!!(config)
                Unit
            }

            24 -> {
                val config = value as HttpClientConfig<*>
                config.install(ContentNegotiation) {
                    json()
                }
                callback!!(config)
                Unit
            }

            25 -> {
                val node = value as TraversableNode
                // A node that is not a GestureNode throws IllegalStateException. Otherwise the
                // node's target goes to callback, whose result must be a Boolean.
                check(node is GestureNode) { "Node is not a GestureNode instance" }
                val situation = callback!!(node.target)
                situation as Boolean
            }

            26 -> {
                val bitmap = value as Bitmap?
                if (bitmap != null) callback!!(bitmap)
                Unit
            }

            27 -> {
                callback!!(value)
                Unit
            }

            28 -> {
                // A non-Boolean argument throws ClassCastException before callback is called.
                callback!!(value as Boolean)
                Unit
            }

            else -> {
                val list = value as List<*>
                val result = mutableMapOf<String, Any?>()
                // An odd-length list fails here. For example, ["a", 1, "b", 2] becomes {a=1, b=2},
                // and a repeated key keeps its last value. The callback's result is returned as
                // is.
                check(list.size % 2 == 0) { "non-zero remainder" }
                // Keys sit at even indices, each followed by its value.
                for (i in 0 until list.size step 2) {
                    result[list[i] as String] = list[i + 1]
                }
                callback!!(result)
            }
        }
    }
}

/*
 * Packs many unrelated one-argument callbacks into one class. The id fixed at construction picks a
 * branch of invoke, which casts the untyped argument to the type that branch expects and then
 * either configures it or derives a value from it. An id paired with an argument of the wrong type
 * throws ClassCastException. Any id that no branch names falls through to the last branch, which
 * expects an Offset. The branches cover HTTP client setup, analytics event parameters, JSON
 * options, semantics flags and a few value mappings.
 */
package com

import androidx.compose.material.DismissValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup

import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionResponse
import app.gmal.mop.mcd.delivery.states.DeliveryAttributeKeySerializers
import app.gmal.mop.state.StateStoreBuilder

import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters.ContentGroup
import com.ralnotra.lib.analytics.AnalyticsParameters.ContentId
import com.ralnotra.lib.analytics.AnalyticsParameters.ContentType
import com.ralnotra.lib.analytics.AnalyticsParameters.ScreenName
import com.ralnotra.lib.networking.clients.DefaultHttpClientLogger
import com.ralnotra.lib.networking.clients.defaultTimeoutMillis

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.SaveBodyPluginConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.c
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.http.URLBuilder

import java.util.concurrent.TimeUnit

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.serialization.json.JsonBuilder

import okhttp3.OkHttpClient

import org.slf4j.Logger

import unnamed.GeneralUtils

/** Shared lambda class; [id] selects which body runs. */
class KtorClientConfigurer(val id: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (id) {

        // The header is appended, not set, so it adds a JSON Content-Type to the defaults applied
        // to each request.
        0 -> (arg as DefaultRequest.DefaultRequestBuilder).run {
            headers.append("Content-Type", "application/json")
            Unit
        }

        1 -> (arg as LoggingConfig).run {
            // HEADERS logs request and response lines with their headers, but not bodies.
            level = LogLevel.HEADERS
            logger = DefaultHttpClientLogger()
        }

        // All three timeouts share one value, so a whole request, an idle socket and a connection
        // attempt give up after the same time.
        2 -> (arg as HttpTimeoutConfig).run {
            requestTimeoutMillis = defaultTimeoutMillis
            socketTimeoutMillis = defaultTimeoutMillis
            connectTimeoutMillis = defaultTimeoutMillis
        }

        // Cast-only branch, like several below: the argument's type is checked and nothing is
        // configured, and a wrong type throws.
        3 -> {
            arg as HttpClientConfig<*>
            Unit
        }

        4 -> (arg as OkHttpConfig).run {
            // A new instance with id 5 serves as the OkHttp builder block. The cast to a receiver
            // function type holds because the receiver arrives as invoke's one argument.
            config(KtorClientConfigurer(5) as OkHttpClient.Builder.() -> Unit)
        }

        5 -> (arg as OkHttpClient.Builder).run {
            retryOnConnectionFailure(true)
            // In OkHttp a zero timeout means no limit, so connection attempts do not time out
            // here, while failed connections are retried.
            connectTimeout(0, TimeUnit.SECONDS)
            Unit
        }

        6 -> (arg as AnalyticsEventData).run {
            GeneralUtils.logContentTypeParam(ContentType, this, ContentType)
            param(ContentId, ContentId.Value("start puzzle"))
            Unit
        }

        // This sets the same parameters as branch 8.
        7 -> (arg as AnalyticsEventData).run {
            param(ScreenName, "server error puzzle")
            param(ContentGroup, "error")
            Unit
        }

        8 -> (arg as AnalyticsEventData).run {
            param(ScreenName, "server error puzzle")
            param(ContentGroup, "error")
            Unit
        }

        9 -> (arg as AnalyticsEventData).run {
            GeneralUtils.logContentTypeParam(ContentType, this, ContentType)
            param(ContentId, ContentId.Value("restart puzzle"))
            Unit
        }

        10 -> (arg as AnalyticsEventData).run {
            param(ContentType, ContentType.Value("animation"))
            param(ContentId, ContentId.Value("puzzle complete"))
            Unit
        }

        // Unknown keys are skipped instead of failing decoding, and NaN and infinities are
        // accepted. Strict parsing stays on, and polymorphic values use the object form rather
        // than arrays.
        11 -> (arg as JsonBuilder).run {
            isLenient = false
            ignoreUnknownKeys = true
            allowSpecialFloatingPointValues = true
            useArrayPolymorphism = false
        }

        12 -> (arg as SemanticsPropertyReceiver).run { isTraversalGroup = true }

        // Restores from a saved list: [0] is an Int, [1] a Float.
        13 -> (arg as List<*>).run {
            PageCountPagerState(this[0] as Int, this[1] as Float, SavedListLambda(this, 4))
        }

        14 -> {
            arg as URLBuilder
            Unit
        }

        15 -> (arg as SemanticsPropertyReceiver).run { isTraversalGroup = true }

        16 -> (arg as SemanticsPropertyReceiver).run { isTraversalGroup = true }

        17 -> (arg as SemanticsPropertyReceiver).run { invisibleToUser() }

        // Returns the argument unchanged as a String, and throws for anything else.
        18 -> arg as String

        19 -> (arg as DeliveryOptionResponse.Option).run {
            store.mcdStoreId
        }

        20 -> (arg as StateStoreBuilder).run {
            addSerializers(DeliveryAttributeKeySerializers.all)
            expiresAfter = 90.toDuration(DurationUnit.DAYS)
        }

        21 -> {
            arg as Boolean
            Unit
        }

        22 -> {
            arg as Placeable.PlacementScope
            Unit
        }

        23 -> {
            arg as Placeable.PlacementScope
            Unit
        }

        24 -> {
            arg as SemanticsPropertyReceiver
            Unit
        }

        25 -> {
            arg as DismissValue
            // Accepts every dismiss value by always answering true.
            true
        }

        26 -> (arg as ClientPluginBuilder<*>).run {
            // The interceptor is registered in the Before phase, so it runs ahead of the later
            // receive phases.
            client.receivePipeline.intercept(HttpReceivePipeline.Before, PipelineInterceptorLambda(3, null))
            Unit
        }

        27 -> (arg as ClientPluginBuilder<*>).run {
            // Both paths only log a warning. The disabled flag changes the message, not what this
            // branch does.
            if ((pluginConfig as SaveBodyPluginConfig).disabled) {
                (c.value as Logger).warn("It is no longer possible to disable body saving for all requests. Use client.prepareRequest(...).execute { ... } syntax to prevent saving the body in memory.\n\nThis API is deprecated and will be removed in Ktor 4.0.0\nIf you were relying on this functionality, share your use case by commenting on this issue: https://youtrack.jetbrains.com/issue/KTOR-8367/")
            } else {
                (c.value as Logger).warn("The SaveBodyPlugin plugin is deprecated and can be safely removed. Request bodies are now saved in memory by default for all non-streaming responses.")
            }
        }

        28 -> {
            arg as PointerInputChange
            Unit
        }

        else -> {
            // Every id other than 0 to 28 lands here, so such an id must be paired with an Offset.
            arg as Offset
            Unit
        }
    }
}

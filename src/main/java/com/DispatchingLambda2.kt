/*
 * Maps an integer case index to one of many unrelated single-argument actions, so that a single
 * class can stand in for many lambdas. Each instance fixes its case in the constructor, and every
 * call casts the receiver to the type that case expects; a wrong receiver type fails with
 * ClassCastException. The cases cover three kinds of work: Koin module definitions, Ktor client
 * plugin installation, and small Compose semantics, analytics, regex and URL helpers. No state is
 * shared between calls except what the receiver itself holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import coil.ImageLoader
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.GroundOverlay
import com.ralnotra.compose.integration.MopInitComponent
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.mobileapp.providers.DebugInfoProvider
import com.ralnotra.mobileapp.providers.deeplinks.UniversalLinkResolverProvider
import com.ralnotra.presentation.helpandsupport.utils.TechnicalDetailsBuilder
import com.ralnotra.presentation.initialization.models.AkamaiProvider
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpPlainTextConfig
import io.ktor.client.plugins.HttpRedirectConfig
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.ReceiveError
import io.ktor.client.plugins.RenderRequestHook
import io.ktor.client.plugins.RequestError
import io.ktor.client.plugins.SetupRequestContext
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.SetupRequest
import io.ktor.client.plugins.defaultTransformers
import io.ktor.http.HeadersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodeURLParameterValue
import io.ktor.utils.io.charsets.name
import java.nio.charset.Charset
import kotlin.math.roundToInt
import mcdonalds.app.MopKoinSetup
import mcdonalds.dataprovider.google.firebase.analytic.FireBaseTracking
import mcdonalds.dataprovider.google.firebase.analytic.GA4Tracking
import mcdonalds.dataprovider.performance.FirebasePerformanceProvider
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.CommerceTrackingKeys
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * The case index is fixed for the life of the instance, and the when below picks a branch from it;
 * any value without its own branch, negative ones included, falls to the else branch.
 */
class DispatchingLambda2(@JvmField val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Only the first element is returned, cast to CharSequence?, so a pair whose first
                // element is not text throws here, while a null first element is returned as null.
                val pair = receiver as Pair<*, *>
                return pair.first as CharSequence?
            }
            1 -> {
                val module = receiver as Module
                // Every definition in this branch shares the Singleton kind, so Koin builds each
                // type once and reuses that instance.
                val kind = Kind.Singleton

                // Each definition is bound at the root scope with no qualifier and no secondary
                // types, and the DefinitionDispatchLambda index chooses what builds the instance;
                // the same steps repeat for each type below.
                val factory = KoinDefinitions.singleInstanceFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, AkamaiProvider::class, null,
                        DefinitionDispatchLambda(18), kind, emptyList()), module)
                // Eager creation is only registered once the factory exists, and only when the
                // module asks for it; otherwise the instance is built on first resolution.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // The KoinDefinition wrapper is built but not kept; registration has already
                // happened through the factory call.
                KoinDefinition(module, factory)

                val factory1 = KoinDefinitions.singleInstanceFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, MopKoinSetup::class, null,
                        DefinitionDispatchLambda(19), kind, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1)

                val factory2 = KoinDefinitions.singleInstanceFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, MopInitComponent::class, null,
                        DefinitionDispatchLambda(20), kind, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2)

                val factory3 = KoinDefinitions.singleInstanceFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, DebugInfoProvider::class, null,
                        DefinitionDispatchLambda(21), kind, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                KoinDefinition(module, factory3)

                val factory4 = KoinDefinitions.singleInstanceFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, UniversalLinkResolverProvider::class, null,
                        DefinitionDispatchLambda(22), kind, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                KoinDefinition(module, factory4)

                val factory5 = KoinDefinitions.singleInstanceFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ImageLoader::class, null,
                        DefinitionDispatchLambda(23), kind, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory5)
                }
                KoinDefinition(module, factory5)
                // A Unit return marks the action branches; only cases 0, 11 and 28 return a
                // computed value.
                return Unit
            }
            2 -> {
                val module = receiver as Module
                val kind = Kind.Singleton

                // The definition pattern is the same as in case 1, but here it covers the tracking
                // keys and the performance provider.
                val factory = KoinDefinitions.singleInstanceFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, CommerceTrackingKeys::class, null,
                        DefinitionDispatchLambda(24), kind, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)

                val factory1 = KoinDefinitions.singleInstanceFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, FirebasePerformanceProvider::class, null,
                        DefinitionDispatchLambda(25), kind, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1)

                // Each call builds new tracker instances and registers them after the two
                // definitions have been added to the module.
                TrackingManager.registerTracker(FireBaseTracking())
                TrackingManager.registerTracker(GA4Tracking())
                return Unit
            }
            3 -> {
                receiver as MapView
                return Unit
            }
            4 -> {
                receiver as GroundOverlay
                return Unit
            }
            5 -> {
                receiver as HeadersBuilder
                return Unit
            }
            6 -> {
                val module = receiver as Module
                // Factory kind means Koin builds a new TechnicalDetailsBuilder on every
                // resolution, so no prepareForCreationAtStart check is made here.
                val factory = KoinDefinitions.factoryInstanceFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, TechnicalDetailsBuilder::class, null,
                        FactoryDispatchLambda(6), Kind.Factory, emptyList()), module)
                KoinDefinition(module, factory)
                return Unit
            }
            7 -> {
                val data = receiver as AnalyticsEventData
                val type = AnalyticsParameters.ContentType
                // Each parameter constant supplies its own allowed value, so the event gets a
                // content type of COPY and a content id of HELP_AND_SUPPORT.
                data.param(type, type.COPY)
                val id = AnalyticsParameters.ContentId
                data.param(id, id.HELP_AND_SUPPORT)
                return Unit
            }
            8, 9, 10 -> {
                (receiver as SemanticsPropertyReceiver).heading()
                return Unit
            }
            11 -> {
                val result = receiver as MatchResult
                // Returns only the last character of the matched text, for example "ab" gives "b";
                // an empty match gives an empty string.
                return result.value.takeLast(1)
            }
            12 -> {
                val builder = receiver as ClientPluginBuilder<HttpCallValidatorConfig>
                // Both lists are reversed, so handlers run in the opposite order to the one they
                // were added in the config.
                val responseValidators = builder.pluginConfig.responseValidators.reversed()
                val exceptionHandlers = builder.pluginConfig.responseExceptionHandlers.reversed()
                // The config is read once, at install time, and each handler receives the values
                // it needs.
                val expectSuccess = builder.pluginConfig.expectSuccess
                builder.on(SetupRequest, CallValidatorSetupRequestHandler(expectSuccess, null))
                builder.on(Send, CallValidatorSendHandler(responseValidators, null))
                // The same exception handlers serve request and receive failures; the last
                // argument tells the two phases apart.
                builder.on(RequestError, CallValidatorErrorHandler(exceptionHandlers, null, 0))
                builder.on(ReceiveError, CallValidatorErrorHandler(exceptionHandlers, null, 1))
                return Unit
            }
            13 -> {
                (receiver as HttpClient).defaultTransformers()
                return Unit
            }
            14 -> {
                receiver!!
                return Unit
            }
            15 -> {
                receiver as HttpClientEngineConfig
                return Unit
            }
            16 -> {
                receiver!!
                return Unit
            }
            17 -> {
                receiver as HttpClientEngineConfig
                return Unit
            }
            18 -> {
                receiver as HttpClientConfig<*>
                return Unit
            }
            19 -> {
                receiver as HttpClientConfig<*>
                return Unit
            }
            20 -> {
                receiver!!
                return Unit
            }
            21 -> {
                val builder = receiver as ClientPluginBuilder<HttpPlainTextConfig>
                // Charsets with an explicit quality are sorted from highest to lowest weight so
                // that the header lists preferred ones first.
                val withQuality = builder.pluginConfig.charsetQuality.toList().sortedByDescending { it.second }
                val responseCharsetFallback = builder.pluginConfig.responseCharsetFallback
                // Charsets that also have a quality entry are left out here so they appear only
                // once, and the rest are sorted by name for a stable order.
                val withoutQuality = builder.pluginConfig.charsets
                    .filter { !builder.pluginConfig.charsetQuality.containsKey(it) }
                    .sortedBy { it.name }

                // Accept-Charset value: plain charsets first, then the weighted ones
                val acceptCharset = StringBuilder()
                for (charset in withoutQuality) {
                    // A comma is added only between entries, so the header never starts with a
                    // separator.
                    if (acceptCharset.isNotEmpty()) {
                        acceptCharset.append(",")
                    }
                    acceptCharset.append(charset.name)
                }
                for ((charset, quality) in withQuality) {
                    if (acceptCharset.isNotEmpty()) {
                        acceptCharset.append(",")
                    }
                    val d = quality.toDouble()
                    // A quality outside 0..1 fails with IllegalStateException and stops the plugin
                    // from installing.
                    check(0.0 <= d && d <= 1.0)
                    // Rounds to two decimals, for example 0.456 gives 45.6, then 46, then 0.46;
                    // with charsets {UTF-8} and quality {ISO-8859-1 to 0.1} the header becomes
                    // "UTF-8,ISO-8859-1;q=0.1".
                    val rounded = (100 * quality).roundToInt() / 100.0
                    acceptCharset.append(charset.name + ";q=" + rounded)
                }
                // When no charsets are configured at all, the header falls back to the response
                // fallback charset alone, so it is never empty.
                if (acceptCharset.isEmpty()) {
                    acceptCharset.append(responseCharsetFallback.name)
                }
                val s = acceptCharset.toString()
                // An explicit send charset wins. Next comes the first unweighted charset, then the
                // highest-weighted one, and UTF-8 is used only when all of these are missing.
                val sendCharset: Charset = builder.pluginConfig.sendCharset
                    ?: withoutQuality.firstOrNull()
                    ?: withQuality.firstOrNull()?.first
                    ?: Charsets.UTF_8
                // The finished Accept-Charset string and the send charset are handed to the render
                // hook, while decoding of response bodies uses the fallback charset.
                builder.on(RenderRequestHook, PlainTextRenderRequestHandler(s, sendCharset, null))
                builder.transformResponseBody(PlainTextResponseTransformer(responseCharsetFallback, null))
                return Unit
            }
            22 -> {
                val builder = receiver as ClientPluginBuilder<HttpRedirectConfig>
                // Both redirect options are read at install time and passed to the Send handler,
                // along with the builder.
                val checkHttpMethod = builder.pluginConfig.checkHttpMethod
                val allowHttpsDowngrade = builder.pluginConfig.allowHttpsDowngrade
                builder.on(Send, RedirectSendHandler(checkHttpMethod, allowHttpsDowngrade, builder, null))
                return Unit
            }
            23, 24 -> {
                receiver as URLBuilder
                return Unit
            }
            25 -> {
                val builder = receiver as ClientPluginBuilder<*>
                // The builder is passed in so the handler can reach the client when each request
                // context is set up.
                builder.on(SetupRequestContext, RequestLifecycleSetupHandler(builder, null))
                return Unit
            }
            26 -> {
                val builder = receiver as ClientPluginBuilder<HttpRequestRetryConfig>
                // All retry settings are read once at install time, and the Send handler receives
                // the full set.
                val shouldRetry = builder.pluginConfig.shouldRetry
                val shouldRetryOnException = builder.pluginConfig.shouldRetryOnException
                val delayMillis = builder.pluginConfig.delayMillis
                val delay = builder.pluginConfig.delay
                val maxRetries = builder.pluginConfig.maxRetries
                val modifyRequest = builder.pluginConfig.modifyRequest
                // The request hook needs only maxRetries, while retry decisions and delays happen
                // in the Send handler.
                builder.onRequest(RetryOnRequestHandler(maxRetries, null))
                builder.on(Send,
                    RetrySendHandler(shouldRetry, shouldRetryOnException, maxRetries, delayMillis, modifyRequest, builder, delay, null))
                return Unit
            }
            27 -> {
                val builder = receiver as ClientPluginBuilder<HttpTimeoutConfig>
                // The three timeouts are passed to the Send handler in the order request, connect,
                // socket.
                val requestTimeoutMillis = builder.pluginConfig.requestTimeoutMillis
                val connectTimeoutMillis = builder.pluginConfig.connectTimeoutMillis
                val socketTimeoutMillis = builder.pluginConfig.socketTimeoutMillis
                builder.on(Send,
                    TimeoutSendHandler(requestTimeoutMillis, connectTimeoutMillis, socketTimeoutMillis, null))
                return Unit
            }
            28 -> {
                val pair = receiver as Pair<*, *>
                // The key is encoded with spaces as '+', for example "a b" becomes "a+b"; a
                // non-String key throws ClassCastException.
                val s = (pair.first as String).encodeURLParameter(true)
                // A null value yields the encoded key alone, for example ("q", null) gives "q";
                // otherwise the value's toString is encoded after "=", for example ("n", 1) gives
                // "n=1".
                return if (pair.second != null) s + "=" + pair.second.toString().encodeURLParameterValue() else s
            }
            else -> {
                (receiver as SemanticsPropertyReceiver).role = Role.Checkbox
                return Unit
            }
        }
    }
}

/*
 * Implements one Function1 whose behaviour is picked by dispatchId, so a single class can stand in
 * for many unrelated one-argument callbacks: Compose drawing, focus and drag-and-drop, media3 test
 * playback, Ktor client lifecycle, analytics event building and Koin module setup. Each call casts
 * receiver and p1 to the types its branch expects, and a mismatched pair fails with
 * ClassCastException. An instance holds only its fixed receiver and id. Some branches create
 * further dispatchers, as case 23 does to hand its recorded layer to case 24.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import androidx.compose.foundation.draganddrop.DragAndDropStartDetectorScope
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.material.BottomDrawerState
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.FilledTextFieldTokens
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.test.utils.FakePlayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import com.google.firebase.sessions.SessionDataSerializer
import com.ralnotra.core.Environment
import com.ralnotra.core.LibVersions
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.logging.CommonLogLevel
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.providers.BrazeProvider
import com.ralnotra.lib.analytics.providers.FacebookAnalyticsProvider
import com.ralnotra.lib.analytics.providers.FirebaseAnalyticsProvider
import com.ralnotra.lib.analytics.providers.FirebaseCrashlyticsProvider
import com.ralnotra.lib.analytics.providers.FirebaseMessagingProvider
import com.ralnotra.lib.analytics.providers.FirebasePerformanceProvider
import com.ralnotra.lib.analytics.providers.KochavaAnalyticsProvider
import com.ralnotra.lib.analytics.providers.MParticleAnalyticsProvider
import com.ralnotra.lib.analytics.providers.SentryCrashlyticsProvider
import com.ralnotra.lib.c3consent.OneTrustProvider
import com.ralnotra.lib.deferreddeeplink.DeferredDeepLinkProvider
import com.ralnotra.lib.fraudcheck.AldabexImpl
import com.ralnotra.lib.fraudcheck.provider.AldabexProvider
import com.ralnotra.lib.localnotifications.providers.LocalNotificationsProvider
import com.ralnotra.lib.location.LocationHandlerProvider
import com.ralnotra.lib.mustache.MustacheStringFormatterProvider
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.remoteconfig.RemoteConfigProvider
import com.ralnotra.lib.remoteconfig.featureTogglesInjection
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatterProvider
import com.ralnotra.presentation.helpandsupport.HelpAndSupportEvent
import com.ralnotra.presentation.home.models.HomeHeaderComponent
import com.ralnotra.presentation.initialization.models.InitializationConfig
import com.ralnotra.provider.places.PlacesProvider
import com.ralnotra.repository.deals.models.GlobalCampaignData
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.Attributes
import java.io.RandomAccessFile
import java.lang.reflect.Method
import java.util.concurrent.CompletableFuture
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import mcdonalds.dataprovider.quavaza3.KMMAccountBridge
import okio.ForwardingFileSystem
import okio.Path
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import shared.utils.EdgeToEdgeController

// Runs one of several small single-argument lambdas, chosen by dispatchId.
class LambdaDispatcher5(val receiver: Any?, val dispatchId: Int) : Function1<Any?, Any?> {
    /**
     * The result is whatever the chosen branch yields. Side-effect branches return Unit, and case
     * 16 returns its onDispose result. Any id not listed, including negative ones, falls through
     * to the grid span lookup at the end.
     */
    override operator fun invoke(p1: Any?): Any? = when (dispatchId) {
        0 -> (receiver as DragAndDropStartDetectorScope).requestDragAndDropTransfer(p1 as Offset)
        // The handler's result is cast to Boolean, so a handler that returns anything else throws
        // here instead of passing the value on.
        1 -> (receiver as DragAndDropHandler).eventHandler.invoke(p1 as DragAndDropEvent) as Boolean
        2 -> {
            (receiver as DragShadowHolder).shadowDrawer.drawDragShadow(p1 as DrawScope)
            Unit
        }
        3 -> {
            // requireOffset throws if the drawer's offset has not been established yet, so this
            // must run only after the drawer has been laid out.
            val state = receiver as BottomDrawerState
            IntOffset(0, MathUtils.roundToInt(state.requireOffset()))
        }
        4 -> {
            // The reflected method is invoked with the throwable as its target and no arguments.
            // If the call throws, for example because error is null, or its result is not a
            // Throwable, runCatching turns the failure into a null result.
            val method = receiver as Method
            val error = p1 as Throwable?
            runCatching { method.invoke(error) as Throwable? }.getOrNull()
        }
        5 -> {
            val player = receiver as FakePlayer
            val builder = p1 as SimpleBasePlayer.State.Builder
            // The default is state 3. An empty timeline switches it to 4. A positive delay posts a
            // FakePlayerTask and switches it to 2, and the posted task runs after delayMs.
            var playbackState = 3
            if (player.k.timeline.isEmpty()) {
                playbackState = 4
            } else {
                val delayMs = player.i
                if (delayMs > 0L) {
                    player.j.postDelayed(FakePlayerTask(player, 0), delayMs)
                    playbackState = 2
                }
            }
            // The player error is cleared on every path, so a previous error never survives into
            // the new state.
            builder.setPlayerError(null).setPlaybackState(playbackState)
            Unit
        }
        6 -> {
            (receiver as Lazy<RandomAccessFile>).value.close()
            Unit
        }
        // p1 is ignored, and the serializer's default value is returned for any argument.
        7 -> (receiver as SessionDataSerializer).defaultValue
        8 -> {
            val results = receiver as MutableVector<MeasureResult>
            // Children are placed in the vector's order, one result after another.
            results.forEach { it.placeChildren() }
            Unit
        }
        9 -> {
            (receiver as AldabexImpl).tokenFlow.value = p1 as String
            Unit
        }
        // Each path produced by a recursive listing goes through the forwarding hook, tagged with
        // the operation name, before it reaches the caller.
        10 -> (receiver as ForwardingFileSystem).onPathResult(p1 as Path, "listRecursively")
        11 -> FragmentEntryObserver(receiver as FragmentNavigator, p1 as NavBackStackEntry, 1)
        12 -> {
            val future = receiver as CompletableFuture<Unit>
            val error = p1 as Throwable?
            if (error == null) {
                future.complete(Unit)
            } else {
                future.completeExceptionally(error)
            }
            Unit
        }
        13 -> {
            val data = receiver as GlobalCampaignData
            val event = p1 as AnalyticsEventData
            // rewardId is stringified because the parameter carries text, and the offer type is
            // fixed to the deal value for every campaign.
            event.param(AnalyticsParameters.OfferId, data.rewardId.toString())
            event.param(AnalyticsParameters.OfferType, AnalyticsParameters.OfferType.DEAL)
            Unit
        }
        14 -> {
            val pressed = receiver as HelpAndSupportEvent.HelpAndSupportItemPressed
            val event = p1 as AnalyticsEventData
            // The content id is the fixed text for every item, and only the content name varies,
            // taken from the pressed item's title.
            event.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value("report an issue"))
            event.param(AnalyticsParameters.ContentName, pressed.helpAndSupportItem.title)
            event.param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.MAIN_MENU)
            Unit
        }
        15 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription =
                (receiver as HomeHeaderComponent.Loyalty).accessibilityPointsBalance
            Unit
        }
        16 -> {
            val controller = receiver as EdgeToEdgeController
            val scope = p1 as DisposableEffectScope
            // Both insets and scaffold padding are turned off while the effect is active. The
            // returned onDispose result turns them back on in the same order when the effect
            // leaves composition, so the two calls must stay paired.
            controller.disableDefaultInsets()
            controller.disableScaffoldPadding()
            scope.onDispose {
                controller.enableDefaultInsets()
                controller.enableScaffoldPadding()
            }
        }
        17 -> {
            val client = receiver as HttpClient
            // A null cause leaves the client alone. Any non-null throwable calls cancel on the
            // client's a.
            if (p1 as Throwable? != null) {
                client.a.cancel()
            }
            Unit
        }
        18 -> {
            val plugin = receiver as HttpClientPlugin<Any, Any>
            val scope = p1 as HttpClient
            // The installed-plugins attribute is created on first use and reused afterwards, so
            // every plugin install records into the same map.
            val installed = scope.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST, ValueFactories(24) as () -> Attributes)
            // The non-null assertion throws if no configuration block was registered under this
            // plugin's key.
            val pluginConfig = scope.config.b[plugin.key]!!
            val prepared = plugin.prepare(pluginConfig as Any.() -> Unit)
            plugin.install(prepared, scope)
            // The plugin is recorded only after install returns, so a failing install leaves no
            // entry for its key.
            installed.put(plugin.key, prepared)
            Unit
        }
        19 -> {
            (receiver as HttpClientEngine).close()
            Unit
        }
        20 -> {
            (receiver as DisposableHandle).dispose()
            Unit
        }
        21 -> {
            val builder = receiver as HttpRequestBuilder
            val error = p1 as Throwable?
            val job = builder.executionContext as CompletableJob
            if (error == null) {
                job.complete()
            } else {
                job.completeExceptionally(error)
            }
            Unit
        }
        22 -> {
            (receiver as Job).cancel()
            Unit
        }
        23 -> {
            val producer = receiver as ColorProducer?
            val scope = p1 as CacheDrawScope
            // The layer is recorded once when the draw cache is built. Case 24 later draws it on
            // each content pass.
            val layer = scope.obtainGraphicsLayer()
            with(scope) {
                layer.record(block = DrawLambdas(4) as ContentDrawScope.() -> Unit)
            }
            if (producer != null) {
                // The producer is read at cache-build time, so the tint reflects the colour at
                // that moment. Without a producer the layer is drawn untinted.
                layer.colorFilter = ColorFilter.tint(producer())
            }
            scope.onDrawWithContent(LambdaDispatcher5(layer, 24) as ContentDrawScope.() -> Unit)
        }
        24 -> {
            (p1 as ContentDrawScope).drawLayer(receiver as GraphicsLayer)
            Unit
        }
        25 -> {
            val node = receiver as IndicatorLineNode
            val scope = p1 as CacheDrawScope
            // The stroke width is converted from Dp to pixels using the cache scope's density.
            val strokeWidth = with(scope) { (node.A.value as Dp).toPx() }
            val shapePath = androidx.compose.ui.graphics.Path()
            shapePath.addOutline(
                (node.z ?: node.currentValueOf(LocalShapes).fromToken(FilledTextFieldTokens.ContainerShape))
                    .createOutline(scope.size, scope.layoutDirection, scope)
            )
            val linePath = androidx.compose.ui.graphics.Path()
            // This rectangle is a strip of strokeWidth at the bottom edge. For example, with
            // height 56px and stroke 2px it spans y 54 to 56 across the full width.
            linePath.addRect(
                Rect(0f, scope.size.height - strokeWidth, scope.size.width, scope.size.height)
            )
            // Intersecting the strip with the shape outline trims the line to the shape's rounded
            // bottom corners, rather than letting it run square past them.
            val clippedPath = linePath.and(shapePath)
            scope.onDrawWithContent(PathDrawLambdas(clippedPath, node, 24) as ContentDrawScope.() -> Unit)
        }
        26 -> {
            val config = receiver as InitializationConfig
            val module = p1 as Module
            // Each provider type is paired with a dispatch number of InitializationConfigLambdas,
            // and every registration here shares the same config. A type given the wrong number
            // would resolve to the wrong object, so the pairs must be changed together.
            registerSingleton(module, Environment::class, InitializationConfigLambdas(config, 10))
            registerSingleton(module, PlatformConfiguration::class, InitializationConfigLambdas(config, 2))
            registerSingleton(module, RemoteConfigProvider::class, InitializationConfigLambdas(config, 6))
            registerSingleton(module, FirebaseAnalyticsProvider::class, InitializationConfigLambdas(config, 7))
            registerSingleton(module, FacebookAnalyticsProvider::class, InitializationConfigLambdas(config, 8))
            registerSingleton(module, FirebaseCrashlyticsProvider::class, InitializationConfigLambdas(config, 9))
            registerSingleton(module, SentryCrashlyticsProvider::class, InitializationConfigLambdas(config, 11))
            registerSingleton(module, KochavaAnalyticsProvider::class, InitializationConfigLambdas(config, 12))
            registerSingleton(module, FirebaseMessagingProvider::class, InitializationConfigLambdas(config, 13))
            registerSingleton(module, FirebasePerformanceProvider::class, InitializationConfigLambdas(config, 14))
            registerSingleton(module, PhoneNumberFormatterProvider::class, InitializationConfigLambdas(config, 15))
            registerSingleton(module, LocationHandlerProvider::class, InitializationConfigLambdas(config, 16))
            registerSingleton(module, LocalNotificationsProvider::class, InitializationConfigLambdas(config, 17))
            registerSingleton(module, CommonLogLevel::class, InitializationConfigLambdas(config, 18))
            registerSingleton(module, LibVersions::class, InitializationConfigLambdas(config, 19))
            registerSingleton(module, MustacheStringFormatterProvider::class, InitializationConfigLambdas(config, 20))
            registerSingleton(module, DeferredDeepLinkProvider::class, InitializationConfigLambdas(config, 21))
            registerSingleton(module, AldabexProvider::class, InitializationConfigLambdas(config, 22))
            registerSingleton(module, MParticleAnalyticsProvider::class, InitializationConfigLambdas(config, 0))
            registerSingleton(module, BrazeProvider::class, InitializationConfigLambdas(config, 1))
            registerSingleton(module, PlacesProvider::class, InitializationConfigLambdas(config, 3))
            registerSingleton(module, OneTrustProvider::class, InitializationConfigLambdas(config, 4))
            registerSingleton(module, AkamaiSensorDataProvider::class, InitializationConfigLambdas(config, 5))
            // The feature-toggle module built from the config is included after all singletons are
            // declared.
            module.includes(featureTogglesInjection(config.featureToggles))
            Unit
        }
        27 -> {
            (receiver as FocusManager).moveFocus(FocusDirection.Next)
            Unit
        }
        28 -> {
            val bridge = receiver as KMMAccountBridge
            val flag = p1 as Boolean?
            runBlocking(block = SuspendLambdas(flag, bridge, null, 25) as suspend CoroutineScope.() -> Unit)
            Unit
        }
        else -> (receiver as LazyGridSpanLayoutProvider).getLineIndexOfItem(p1 as Int)
    }

    // Declares a root-scoped singleton of the given type in the module.
    private fun registerSingleton(module: Module, type: KClass<*>, definition: Any) {
        // The definition is bound to the root scope, has no qualifier and no extra bound types,
        // and has singleton kind, so each type resolves to one shared instance.
        val factory = KoinHelpers.createSingleFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                type,
                null,
                definition as Definition<Any>,
                Kind.Singleton,
                emptyList()
            ),
            module
        )
        // Modules marked to create eagerly get the factory queued for creation when the container
        // starts. Otherwise the instance is built on first request.
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory)
        }
        KoinDefinition(module, factory)
    }
}

/*
 * Packs many unrelated two-argument lambdas into one class, picking the body by the kind fixed at
 * construction. Kinds 0–4 and 18–25 build objects for dependency definitions, reading the first
 * argument as a Koin Scope and resolving collaborators from it. Kinds 5, 6, 8, 9 and 14 turn UI
 * state into saveable values for a SaverScope. Kinds 26–28 and every other unlisted value push the
 * second argument onto a map ground overlay. Each branch casts its arguments to the types it
 * expects, so passing the wrong kind or argument types ends in a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.camera.camera2.adapter.EncoderProfilesProviderAdapter
import androidx.camera.core.impl.Quirks
import androidx.compose.material.DismissState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntRect
import coil.ImageLoader
import com.google.maps.android.compose.GroundOverlayNode
import com.ralnotra.compose.integration.MopInitComponent
import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import com.ralnotra.mobileapp.koinModule
import com.ralnotra.mobileapp.providers.DebugInfoProviderImpl
import com.ralnotra.mobileapp.providers.deeplinks.FirebaseUniversalLinkResolver
import com.ralnotra.mobileapp.providers.deeplinks.MEDSUniversalLinkResolver
import com.ralnotra.mobileapp.providers.deeplinks.UniversalLinkResolverProvider
import com.ralnotra.mobileapp.security.AkamaiDataProviderImpl
import com.ralnotra.mobileapp.util.MopAppBuildConfigImpl
import com.ralnotra.presentation.deals.dealsPresentationModule
import com.ralnotra.presentation.deals.utils.DaysOfWeekStringFormatterImpl
import com.ralnotra.presentation.deals.utils.DealsListBuilderImpl
import com.ralnotra.presentation.deals.utils.DealsRedemptionTimerContentBuilderImpl
import com.ralnotra.presentation.deals.utils.DealsRedemptionTimerFormatter
import com.ralnotra.presentation.deals.utils.DealsRedemptionTimerFormatterImpl
import com.ralnotra.presentation.deals.utils.DealsScanCodeFormatterImpl
import com.ralnotra.repository.deals.DealsRepository
import java.io.IOException
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import mcdonalds.app.MopKoinSetup
import mcdonalds.dataprovider.google.firebase.googleModule
import mcdonalds.dataprovider.google.firebase.analytic.FirebaseCommerceTrackingKeys
import mcdonalds.dataprovider.google.firebase.performance.FireBasePerformance
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * One instance always runs the same branch, because kind is set once and never changes.
 */
class DefinitionDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The meaning of scope and parameters differs per kind: Koin Scope, SaverScope, pointer
     * change, IntRect, String, Int or GroundOverlayNode for scope, and state, Offset, Quirks,
     * exception or plain value for parameters.
     */
    override fun invoke(scope: Any?, parameters: Any?): Any? {
        when (this.kind) {
            0 -> {
                // The value of dealsPresentationModule is discarded; only evaluating the property
                // happens here, as in the other branches that open with a module name.
                dealsPresentationModule;
                return DealsScanCodeFormatterImpl()
            }
            1 -> {
                dealsPresentationModule;
                // Resolves RemoteStringRepository from the scope with no qualifier and no
                // parameters; Koin throws if no such definition exists.
                return DaysOfWeekStringFormatterImpl(
                    (scope as Scope).get<RemoteStringRepository>(
                        RemoteStringRepository::class, null, null
                    )
                )
            }
            2 -> {
                dealsPresentationModule;
                // Uses the real system clock, and the formatter must be resolvable from the scope,
                // for example the object branch 3 builds.
                return DealsRedemptionTimerContentBuilderImpl(
                    Clock.System,
                    (scope as Scope).get<DealsRedemptionTimerFormatter>(
                        DealsRedemptionTimerFormatter::class, null, null
                    )
                )
            }
            3 -> {
                dealsPresentationModule;
                return DealsRedemptionTimerFormatterImpl()
            }
            4 -> {
                dealsPresentationModule;
                // Resolves four collaborators directly plus PlatformConfiguration, of which only
                // deviceInfo is kept.
                val koinScope: Scope = scope as Scope
                val imageUrlBuilder: ImageUrlBuilder =
                    koinScope.get<ImageUrlBuilder>(
                        ImageUrlBuilder::class, null, null
                    )
                val remoteStringRepository: RemoteStringRepository =
                    koinScope.get<RemoteStringRepository>(
                        RemoteStringRepository::class, null, null
                    )
                val deviceInfo: DeviceInfo =
                    koinScope.get<PlatformConfiguration>(
                        PlatformConfiguration::class, null, null
                    ).deviceInfo
                val dealsRepository: DealsRepository =
                    koinScope.get<DealsRepository>(
                        DealsRepository::class, null, null
                    )
                val dateFormatter: LocalDateFormatterWithRC =
                    koinScope.get<LocalDateFormatterWithRC>(
                        LocalDateFormatterWithRC::class, null, null
                    )
                // The zone is read once, when this definition runs, and the builder gets that
                // value.
                val systemDefault: TimeZone = TimeZone.currentSystemDefault()
                var dealsListBuilder: DealsListBuilderImpl = DealsListBuilderImpl(
                    imageUrlBuilder,
                    remoteStringRepository,
                    dealsRepository,
                    dateFormatter,
                    deviceInfo,
                    systemDefault
                )
                return dealsListBuilder
            }
            5 -> {
                val saverScope: SaverScope = scope as SaverScope
                val pagerState: PageCountPagerState = parameters as PageCountPagerState
                // Saves the pager as [currentPage, offset, pageCount] with the offset clamped to
                // -0.5..0.5; page 2 at offset 0.7 becomes [2, 0.5, pageCount], so restore code
                // must read the same order.
                return listOf(
                    pagerState.currentPage,
                    pagerState.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f),
                    pagerState.pageCount
                )
            }
            6 -> {
                val saverScope: SaverScope = scope as SaverScope
                // Only the dismiss value is saved; the saver scope is not used.
                return (parameters as DismissState).currentValue
            }
            7 -> {
                // Casts both arguments and returns Unit, so a wrong type still fails here.
                val change: PointerInputChange = scope as PointerInputChange
                val it: Offset = parameters as Offset
                return Unit
            }
            8 -> {
                val saverScope: SaverScope = scope as SaverScope
                // This is the Material 3 DrawerState; branch 9 handles the distinct Material
                // DrawerState class the same way.
                return (parameters as DrawerState).currentValue
            }
            9 -> {
                val saverScope: SaverScope = scope as SaverScope
                return (parameters as androidx.compose.material.DrawerState).currentValue
            }
            10 -> {
                val it: IntRect = scope as IntRect
                val it2: IntRect = parameters as IntRect
                return Unit
            }
            11 -> {
                val it: IntRect = scope as IntRect
                val it2: IntRect = parameters as IntRect
                return Unit
            }
            12 -> {
                // Both arguments must be Int or the cast throws; the result is always Unit.
                scope as Int
                parameters as Int
                return Unit
            }
            13 -> {
                // scope must be a String and parameters a Quirks; both go straight into the
                // adapter's constructor.
                scope as String
                parameters as Quirks
                var `instance`: EncoderProfilesProviderAdapter =
                    EncoderProfilesProviderAdapter(scope, parameters)
                return `instance` as EncoderProfilesProviderAdapter
            }
            14 -> {
                val saverScope: SaverScope = scope as SaverScope
                val flingState: FlingScrollState = parameters as FlingScrollState
                // Saves three values in order: primary float, secondary float, then savedValue.
                return listOf(
                    flingState.primaryFloatState.floatValue,
                    flingState.secondaryFloatState.floatValue,
                    flingState.savedValue
                )
            }
            15 -> {
                val it: IntRect = scope as IntRect
                val it2: IntRect = parameters as IntRect
                return Unit
            }
            // Rethrows the given IOException; a value of any other type fails the cast instead of
            // being thrown.
            16 -> throw parameters as IOException
            // Uses equals, so two nulls compare equal and a null against a non-null gives false.
            17 -> return scope == parameters
            18 -> {
                koinModule;
                // androidApplication() needs Koin started with an Android context, otherwise it
                // throws.
                return AkamaiDataProviderImpl((scope as Scope).androidApplication())
            }
            19 -> {
                koinModule;
                // Each call builds a new MopKoinSetup with a fresh MopAppBuildConfigImpl.
                return MopKoinSetup(
                    (scope as Scope).androidApplication(),
                    MopAppBuildConfigImpl()
                )
            }
            20 -> {
                koinModule;
                return MopInitComponent()
            }
            21 -> {
                koinModule;
                return DebugInfoProviderImpl(
                    (scope as Scope).androidContext()
                )
            }
            22 -> {
                koinModule;
                val medsResolver = MEDSUniversalLinkResolver()
                val firebaseResolver = FirebaseUniversalLinkResolver()
                // The MEDS resolver is created first but passed second; the provider receives
                // Firebase, then MEDS.
                return UniversalLinkResolverProvider(
                    firebaseResolver,
                    medsResolver
                )
            }
            23 -> {
                koinModule;
                val koinScope: Scope = scope as Scope
                // The OkHttpClient is resolved inside the lambda, so Coil looks it up only when it
                // first needs a client, not when the loader is built.
                return ImageLoader.Builder(koinScope.androidContext())
                    .okHttpClient { koinScope.get<OkHttpClient>() }.build()
            }
            24 -> {
                googleModule;
                // Both Google-module branches take no arguments and return a new object on each
                // call.
                return FirebaseCommerceTrackingKeys()
            }
            25 -> {
                googleModule;
                return FireBasePerformance()
            }
            26 -> {
                val node: GroundOverlayNode = scope as GroundOverlayNode
                // The tag accepts any value, null included, without a cast.
                node.groundOverlay.setTag(parameters)
                return Unit
            }
            27 -> {
                val node: GroundOverlayNode = scope as GroundOverlayNode
                // parameters must be a Float; the Maps SDK expects transparency between 0 and 1.
                node.groundOverlay.setTransparency(parameters as Float)
                return Unit
            }
            28 -> {
                val node: GroundOverlayNode = scope as GroundOverlayNode
                // parameters must be a Boolean or the cast throws.
                node.groundOverlay.setVisible(parameters as Boolean)
                return Unit
            }
            else -> {
                // Every kind not matched above, negative or above 28, lands here and sets the
                // overlay's z-index.
                val node: GroundOverlayNode = scope as GroundOverlayNode
                node.groundOverlay.setZIndex(parameters as Float)
                return Unit
            }
        }
    }
}

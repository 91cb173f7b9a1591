/*
 * One two-argument function type serves many call sites, and classId fixes which branch runs. Ids
 * 1 to 5 and 11 to 21 update a map node: they store a click or drag callback on a
 * GroundOverlayNode or InputHandlerNode, or push bearing, clickability, image or position onto its
 * GroundOverlay. Ids 6, 22 to 28 and any unlisted id build objects from a dependency scope. Id 7
 * picks a staggered-grid span, and ids 8 and 9 test a char.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.ui.geometry.Offset
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.GroundOverlay
import com.google.maps.android.compose.GroundOverlayNode
import com.google.maps.android.compose.GroundOverlayPosition
import com.google.maps.android.compose.InputHandlerNode
import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.LibVersions
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.presentation.advertisement.models.NewsCard
import com.ralnotra.presentation.helpandsupport.helpAndSupportPresentationModule
import com.ralnotra.presentation.helpandsupport.utils.TechnicalDetailsBuilderImpl
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.market.MarketRepository
import com.ralnotra.repository.service.ServiceRepository
import io.ktor.client.plugins.HttpRetryModifyRequestContext
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.cio.a
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import mcdonalds.dataprovider.quavaza3.DefaultHeaderDecorator
import mcdonalds.dataprovider.quavaza3.createPlexureStaticHeaders
import mcdonalds.fake.module
import mcdonalds.fake.account.KMMAccountRepository
import mcdonalds.fake.config.KMMConfigurationManager
import mcdonalds.fake.deal.KMMMopDealRepository
import mcdonalds.fake.payment.MopPaymentProviderImpl
import mcdonalds.fake.restaurants.MopRestaurantProviderImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Lets the expected property type decide the target of an unchecked cast.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T

/**
 * classId is set once, so an instance always runs the same branch. Any id outside 0 to 28 falls to
 * the last branch.
 */
class MapSceneLambda(val classId: Int) : (Any?, Any?) -> Any? {
  override fun invoke(first: Any?, second: Any?): Any? {
    // Each branch casts its arguments first, so a wrong argument type throws ClassCastException,
    // even in branches that then only return Unit.
    return when (classId) {
      0 -> {
        first as GroundOverlayNode
        second as Offset?
        Unit
      }
      1 -> {
        val node = first as GroundOverlayNode
        // The unchecked cast does not verify the callback's parameter types, so a mismatched
        // function fails only when the node calls it.
        node.onGroundOverlayClick = second.uncheckedCast()
        Unit
      }
      2 -> {
        val node = first as GroundOverlayNode
        // second must be a non-null Float. A null value throws rather than being skipped.
        node.groundOverlay.setBearing(second as Float)
        Unit
      }
      3 -> {
        val node = first as GroundOverlayNode
        node.groundOverlay.setClickable(second as Boolean)
        Unit
      }
      4 -> {
        val node = first as GroundOverlayNode
        node.groundOverlay.setImage(second as BitmapDescriptor)
        Unit
      }
      5 -> {
        val node = first as GroundOverlayNode
        val groundOverlayPosition = second as GroundOverlayPosition
        val groundOverlay: GroundOverlay = node.groundOverlay
        // Bounds win: when latLngBounds is set, location, width and height are all ignored.
        if (groundOverlayPosition.latLngBounds != null) {
          groundOverlay.setPositionFromBounds(groundOverlayPosition.latLngBounds!!)
        } else {
          if (groundOverlayPosition.location != null) {
            groundOverlay.setPosition(groundOverlayPosition.location!!)
          }
          // A width alone sets the width only, and a width with a height sets both. A height
          // without a width is ignored.
          if (groundOverlayPosition.width != null && groundOverlayPosition.height == null) {
            groundOverlay.setDimensions(groundOverlayPosition.width!!)
          } else if (groundOverlayPosition.width != null && groundOverlayPosition.height != null) {
            groundOverlay.setDimensions(groundOverlayPosition.width!!, groundOverlayPosition.height!!)
          }
        }
        Unit
      }
      6 -> {
        val scope = first as Scope
        val holder = second as ParametersHolder
        helpAndSupportPresentationModule
        val accountStateHolder = scope.get<AccountStateHolder>(
          ScopeHelpers.kotlinClassOf(scope, "\$this\$factory", holder, "it", AccountStateHolder::class.java),
          null,
          null
        )
        // Each lookup uses no qualifier and no parameters. In Koin, a type with no definition in
        // the scope makes get throw.
        val serviceRepository = scope.get<ServiceRepository>(ServiceRepository::class, null, null)
        val remoteStringRepository = scope.get<RemoteStringRepository>(RemoteStringRepository::class, null, null)
        val marketStateHolder = scope.get<MarketStateHolder>(MarketStateHolder::class, null, null)
        val marketRepository = scope.get<MarketRepository>(MarketRepository::class, null, null)
        val authenticationRepository = scope.get<AuthenticationRepository>(AuthenticationRepository::class, null, null)
        // Only the deviceInfo of the platform configuration is passed on.
        val deviceInfo: DeviceInfo = scope.get<PlatformConfiguration>(PlatformConfiguration::class, null, null).deviceInfo
        val libVersions = scope.get<LibVersions>(LibVersions::class, null, null)
        // The new builder is this branch's result. It is built fresh on every call.
        TechnicalDetailsBuilderImpl(
          accountStateHolder,
          marketStateHolder,
          marketRepository,
          serviceRepository,
          authenticationRepository,
          remoteStringRepository,
          deviceInfo,
          libVersions
        )
      }
      7 -> {
        first as Int
        val newsCard = second as NewsCard
        // A RestaurantMap card spans the whole row. Every other card takes a single lane.
        if (newsCard is NewsCard.RestaurantMap) StaggeredGridItemSpan.FullLine else StaggeredGridItemSpan.SingleLane
      }
      8 -> {
        val charValue = first as Char
        second as Int
        a
        // Only the plain space character gives true, so a tab or newline gives false.
        charValue == ' '
      }
      9 -> {
        val charValue = first as Char
        second as Int
        a
        // Same test as id 8: only ' ' gives true.
        charValue == ' '
      }
      10 -> {
        first as HttpRetryModifyRequestContext
        second as HttpRequestBuilder
        Unit
      }
      11 -> {
        val node = first as InputHandlerNode
        node.onInfoWindowClose = second.uncheckedCast()
        Unit
      }
      12 -> {
        val node = first as InputHandlerNode
        node.onInfoWindowLongClick = second.uncheckedCast()
        Unit
      }
      // Drag start, drag and drag end are separate fields. Each id replaces only its own callback
      // and leaves the others as they were.
      13 -> {
        val node = first as InputHandlerNode
        node.onMarkerDrag = second.uncheckedCast()
        Unit
      }
      14 -> {
        val node = first as InputHandlerNode
        node.onMarkerDragEnd = second.uncheckedCast()
        Unit
      }
      15 -> {
        val node = first as InputHandlerNode
        node.onMarkerDragStart = second.uncheckedCast()
        Unit
      }
      16 -> {
        val node = first as InputHandlerNode
        node.onCircleClick = second.uncheckedCast()
        Unit
      }
      17 -> {
        val node = first as InputHandlerNode
        node.onGroundOverlayClick = second.uncheckedCast()
        Unit
      }
      18 -> {
        val node = first as InputHandlerNode
        node.onPolygonClick = second.uncheckedCast()
        Unit
      }
      19 -> {
        val node = first as InputHandlerNode
        node.onPolylineClick = second.uncheckedCast()
        Unit
      }
      20 -> {
        val node = first as InputHandlerNode
        node.onMarkerClick = second.uncheckedCast()
        Unit
      }
      21 -> {
        val node = first as InputHandlerNode
        node.onInfoWindowClick = second.uncheckedCast()
        Unit
      }
      22 -> {
        first as Scope
        second as ParametersHolder
        module
        // Ids 22 to 28 and the fallback branch construct a new object on every call, so any
        // sharing depends on how the caller registers this function.
        KMMConfigurationManager()
      }
      23 -> {
        first as Scope
        second as ParametersHolder
        module
        KMMMopDealRepository()
      }
      24 -> {
        first as Scope
        second as ParametersHolder
        module
        KMMAccountRepository()
      }
      25 -> {
        val scope = first as Scope
        second as ParametersHolder
        module
        // The static headers are built from the Android Application held by the scope.
        // androidApplication throws when none is registered.
        DefaultHeaderDecorator(createPlexureStaticHeaders(scope.androidApplication()))
      }
      26 -> {
        first as Scope
        second as ParametersHolder
        module
        // SupervisorJob keeps one failing child from cancelling its siblings, and
        // Dispatchers.Default runs work on the shared background pool.
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
      }
      27 -> {
        first as Scope
        second as ParametersHolder
        module
        // Builds the same type as id 24, again as a new instance.
        KMMAccountRepository()
      }
      28 -> {
        val scope = first as Scope
        second as ParametersHolder
        module
        // The CoroutineScope is resolved from the same scope, so a definition for it must exist
        // there before this runs.
        MopRestaurantProviderImpl(scope.get<CoroutineScope>(CoroutineScope::class, null, null))
      }
      else -> {
        first as Scope
        second as ParametersHolder
        module
        // Reached by any unmatched id, so an unknown classId builds a payment provider instead of
        // failing.
        MopPaymentProviderImpl()
      }
    }
  }
}

/*
 * Dispatches on id so that one class can serve as many two-argument callbacks, each casting the
 * untyped p1 and p2 to the types its case expects. Ids 0–6 copy a value onto a MarkerNode. Ids 7,
 * 10 and 17 choose what a Compose saver keeps. Id 11 folds one MokkeryContext element into an
 * accumulated context. Ids 12–16, 19–28 and any unmatched id are Koin definitions that build one
 * object, resolving its dependencies through scope.get. The only state an instance holds is id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaverScope
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController

import app.gmal.mop.GmalMopApplicationInterface
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalog
import app.gmal.mop.mcd.wallet.Wallet

import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.MarkerNode
import com.google.maps.android.compose.MarkerState
import com.ralnotra.dataprovider.mop.McMPaymentRepository
import com.ralnotra.dataprovider.mop.OrderRepository
import com.ralnotra.dataprovider.mop.SiftFraudRepository
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.ordering.PreferenceManager
import com.ralnotra.ordering.analytics.OrderingAnalyticsViewModel
import com.ralnotra.ordering.bag.viewmodel.BagViewModel
import com.ralnotra.ordering.base.ToastManager
import com.ralnotra.ordering.checkout.viewmodel.CheckOutFragmentViewModel
import com.ralnotra.ordering.orders.RecentOrdersViewModel
import com.ralnotra.ordering.pickupoption.viewmodel.PickupOptionsFragmentViewModel
import com.ralnotra.ordering.viewmodel.OfferDetailViewModel
import com.ralnotra.ordering.viewmodel.OrderViewModel
import com.ralnotra.ordering.viewmodel.ProductViewModel
import com.ralnotra.presentation.confirmandpay.ConfirmAndPayViewModel
import com.ralnotra.presentation.mop.providers.MopNavigationProvider
import com.ralnotra.presentation.mop.providers.MopPickupLocationProvider
import com.ralnotra.presentation.orderwall.OrderWallViewModel

import dev.mokkery.context.MokkeryContext
import dev.mokkery.internal.context.CombinedContext

import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.TaxIdentificationNumberManager
import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.quavaza3.DefaultHeaderDecorator
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore
import mcdonalds.dataprovider.loyalty.MOPDealRepository
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.payment.MopPaymentProvider
import mcdonalds.dataprovider.payment.PaymentHost
import mcdonalds.dataprovider.restaurants.MopRestaurantProvider
import mcdonalds.dataprovider.tracking.model.CommerceTrackingKeys

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// One two-argument lambda per id: marker property updates, savers, Mokkery context folding and Koin definitions.
class ScopeDefinitionBlock(val id: Int) : (Any?, Any?) -> Any? {
  /**
   * Each case casts p1 and p2 before using them, and no case catches a failure. Arguments of
   * another type throw ClassCastException, and a null cast to a non-null type throws as well.
   */
  override fun `invoke`(p1: Any?, p2: Any?): Any? {
    return when(id) {
      // Writes visibility straight onto the node's Google Maps Marker each time it is called.
      0 -> {
        val node: MarkerNode = p1 as MarkerNode
        val value: Boolean = p2 as Boolean
        node.marker.setVisible(value)
        Unit
     }
      1 -> {
        val node: MarkerNode = p1 as MarkerNode
        // p2 must already be a boxed Float, because as does not convert numbers: an Int or Double
        // here throws.
        val value: Float = p2 as Float
        node.marker.setZIndex(value)
        Unit
     }
      2 -> {
        val node: MarkerNode = p1 as MarkerNode
        // The cast checks only that p2 is a one-argument function. Its parameter and return types
        // are erased, so a lambda of the wrong shape fails only when it is later called.
        val value: (Marker) -> Boolean = p2 as (Marker) -> Boolean
        node.onMarkerClick = value
        Unit
     }
      3 -> {
        val node: MarkerNode = p1 as MarkerNode
        val value: (Marker) -> Unit = p2 as (Marker) -> Unit
        node.onInfoWindowClick = value
        Unit
     }
      4 -> {
        val node: MarkerNode = p1 as MarkerNode
        val value: (Marker) -> Unit = p2 as (Marker) -> Unit
        node.onInfoWindowClose = value
        Unit
     }
      5 -> {
        val node: MarkerNode = p1 as MarkerNode
        val value: (Marker) -> Unit = p2 as (Marker) -> Unit
        node.onInfoWindowLongClick = value
        Unit
     }
      6 -> {
        val node: MarkerNode = p1 as MarkerNode
        // Because this cast is nullable, passing null clears any custom info-window content.
        val value: (@Composable (Marker) -> Unit)? = p2 as (@Composable (Marker) -> Unit)?
        node.infoContent = value
        Unit
     }
      7 -> {
        // In this saver case the saved value is the marker's position. saverScope only fills the
        // save signature and is never read.
        val saverScope: SaverScope = p1 as SaverScope
        val state: MarkerState = p2 as MarkerState
        state.position
     }
      8 -> {
        val url: String = p1 as String
        val output: Function1<*, *> = p2 as Function1<*, *>
        Unit
     }
      9 -> {
        val mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType = p1 as ActivityResultContracts.PickVisualMedia.VisualMediaType
        val output: Function1<*, *> = p2 as Function1<*, *>
        Unit
     }
      10 -> {
        // Only the sheet's currentValue is kept, not the state object itself.
        val saverScope: SaverScope = p1 as SaverScope
        val state: ModalBottomSheetState = p2 as ModalBottomSheetState
        state.currentValue
     }
      11 -> {
        val acc: MokkeryContext = p1 as MokkeryContext
        val element: MokkeryContext.Element = p2 as MokkeryContext.Element
        // Removes any element already held under element's key, so the new element replaces it
        // instead of duplicating it. Example: if acc holds A under key K and element is B under K,
        // minus leaves Empty and B alone is returned. If acc also holds C under another key, minus
        // leaves C and the result is CombinedContext(C, B), with B last.
        val removed: MokkeryContext = acc.minus(element.key)
        // The identity check against the Empty singleton keeps a lone element from being wrapped
        // with an empty left side.
        if (removed === MokkeryContext.Empty) {
    	element
    } else {
    	CombinedContext(removed, element)
    }
     }
      12 -> {
        // Resolves seven dependencies by type, with no qualifier and no parameters, and ignores
        // params. If any of these types has no definition in scope, Koin throws and nothing is
        // built.
        val scope: Scope = p1 as Scope
        val params: ParametersHolder = p2 as ParametersHolder
        OrderRepository(scope.get<RestaurantCatalog>(RestaurantCatalog::class, null, null), scope.get<Order>(Order::class, null, null), scope.get<MOPDealRepository>(MOPDealRepository::class, null, null), scope.get<Wallet>(Wallet::class, null, null), scope.get<Delivery>(Delivery::class, null, null), scope.get<MopRestaurantProvider>(MopRestaurantProvider::class, null, null), scope.get<MopPaymentProvider>(MopPaymentProvider::class, null, null))
     }
      // Ids 13 to 16 call no-argument constructors and ignore both scope and params.
      13 -> {
        val scope: Scope = p1 as Scope
        val params: ParametersHolder = p2 as ParametersHolder
        McMPaymentRepository()
     }
      14 -> {
        val scope: Scope = p1 as Scope
        val params: ParametersHolder = p2 as ParametersHolder
        SiftFraudRepository()
     }
      15 -> {
        val scope: Scope = p1 as Scope
        val params: ParametersHolder = p2 as ParametersHolder
        MopKmpIntegration()
     }
      16 -> {
        val scope: Scope = p1 as Scope
        val params: ParametersHolder = p2 as ParametersHolder
        OrderViewModelStore()
     }
      17 -> {
        // Saves the navigation state as whatever Bundle saveState returns, which can be null.
        val saverScope: SaverScope = p1 as SaverScope
        val controller: NavHostController = p2 as NavHostController
        controller.saveState()
     }
      18 -> {
        val items: List<*> = p1 as List<*>
        val flag: Boolean = p2 as Boolean
        Unit
     }
      19 -> {
        val scope: Scope = p1 as Scope
        val params: ParametersHolder = p2 as ParametersHolder
        // This OrderViewModel is not resolved from scope. The caller must supply it as injected
        // parameter 0, and elementAt throws if it is absent or of another type.
        val orderViewModel = params.elementAt<OrderViewModel>(0, OrderViewModel::class)
        val repository = scope.get<OrderingRepository>(OrderingRepository::class, null, null)
        val pickupLocationProvider = scope.get<MopPickupLocationProvider>(MopPickupLocationProvider::class, null, null)
        val navigationProvider = scope.get<MopNavigationProvider>(MopNavigationProvider::class, null, null)
        // orderViewModel is fetched first but passed as the last constructor argument.
        PickupOptionsFragmentViewModel(repository, pickupLocationProvider, navigationProvider, orderViewModel)
     }
      20 -> {
        // RenriDexGlideUrlConstructor is a type that the id 24 case builds, and that case in turn
        // needs a DefaultHeaderDecorator from scope.
        val scope: Scope = p1 as Scope
        val params: ParametersHolder = p2 as ParametersHolder
        OfferDetailViewModel(scope.get<OrderingRepository>(OrderingRepository::class, null, null), scope.get<RenriDexGlideUrlConstructor>(RenriDexGlideUrlConstructor::class, null, null))
     }
      21 -> {
        val scope: Scope = p1 as Scope
        val params: ParametersHolder = p2 as ParametersHolder
        ProductViewModel(scope.get<OrderingRepository>(OrderingRepository::class, null, null), scope.get<Crashlytics>(Crashlytics::class, null, null))
     }
      22 -> {
        val scope: Scope = p1 as Scope
        val params: ParametersHolder = p2 as ParametersHolder
        RecentOrdersViewModel(scope.get<UserPrefManager>(UserPrefManager::class, null, null), scope.get<Order>(Order::class, null, null))
     }
      23 -> {
        val scope: Scope = p1 as Scope
        val params: ParametersHolder = p2 as ParametersHolder
        OrderingAnalyticsViewModel(scope.get<ConfigurationManager>(ConfigurationManager::class, null, null), scope.get<Order>(Order::class, null, null), scope.get<Wallet>(Wallet::class, null, null), scope.get<Delivery>(Delivery::class, null, null), scope.get<CommerceTrackingKeys>(CommerceTrackingKeys::class, null, null), scope.get<Crashlytics>(Crashlytics::class, null, null))
     }
      24 -> {
        val scope: Scope = p1 as Scope
        val params: ParametersHolder = p2 as ParametersHolder
        RenriDexGlideUrlConstructor(scope.get<DefaultHeaderDecorator>(DefaultHeaderDecorator::class, null, null))
     }
      25 -> {
        val scope: Scope = p1 as Scope
        val params: ParametersHolder = p2 as ParametersHolder
        // androidContext() reads the Context registered when Koin was started and throws if none
        // was registered, so ids 25 and 26 need an Android start-up.
        ToastManager(scope.androidContext(), scope.get<ConfigurationManager>(ConfigurationManager::class, null, null))
     }
      26 -> {
        val scope: Scope = p1 as Scope
        val params: ParametersHolder = p2 as ParametersHolder
        PreferenceManager(scope.androidContext())
     }
      27 -> {
        val scope: Scope = p1 as Scope
        val params: ParametersHolder = p2 as ParametersHolder
        BagViewModel(scope.get<ConfigurationManager>(ConfigurationManager::class, null, null), scope.get<OrderingRepository>(OrderingRepository::class, null, null), scope.get<MOPDealRepository>(MOPDealRepository::class, null, null))
     }
      28 -> {
        val scope: Scope = p1 as Scope
        val params: ParametersHolder = p2 as ParametersHolder
        // All thirteen lookups run before construction, in an order that differs from the
        // constructor's. This includes the OrderingAnalyticsViewModel, ToastManager and
        // PreferenceManager types that ids 23, 25 and 26 build. The definition resolves only where
        // the scope can supply a SavedStateHandle; elsewhere Koin throws.
        val handle = scope.get<SavedStateHandle>(SavedStateHandle::class, null, null)
        val configurationManager = scope.get<ConfigurationManager>(ConfigurationManager::class, null, null)
        val taxIdManager = scope.get<TaxIdentificationNumberManager>(TaxIdentificationNumberManager::class, null, null)
        val applicationInterface = scope.get<GmalMopApplicationInterface>(GmalMopApplicationInterface::class, null, null)
        val userPrefManager = scope.get<UserPrefManager>(UserPrefManager::class, null, null)
        val order = scope.get<Order>(Order::class, null, null)
        val repository = scope.get<OrderingRepository>(OrderingRepository::class, null, null)
        val analyticsViewModel = scope.get<OrderingAnalyticsViewModel>(OrderingAnalyticsViewModel::class, null, null)
        val toastManager = scope.get<ToastManager>(ToastManager::class, null, null)
        val paymentHost = scope.get<PaymentHost>(PaymentHost::class, null, null)
        val preferenceManager = scope.get<PreferenceManager>(PreferenceManager::class, null, null)
        val crashlytics = scope.get<Crashlytics>(Crashlytics::class, null, null)
        val orderWallViewModel = scope.get<OrderWallViewModel>(OrderWallViewModel::class, null, null)
        OrderViewModel(handle, configurationManager, applicationInterface, userPrefManager, taxIdManager, order, repository, analyticsViewModel, orderWallViewModel, toastManager, preferenceManager, paymentHost, crashlytics)
     }
      else -> {
        // This is the fallback for every id not matched above, negatives included, and it builds
        // CheckOutFragmentViewModel. The caller must pass OrderViewModel and BagViewModel as
        // parameters 0 and 1, for example parametersOf(orderVm, bagVm). Swapping them makes
        // elementAt fail its type check.
        val scope: Scope = p1 as Scope
        val params: ParametersHolder = p2 as ParametersHolder
        val orderViewModel = params.elementAt<OrderViewModel>(0, OrderViewModel::class)
        val bagViewModel = params.elementAt<BagViewModel>(1, BagViewModel::class)
        val configurationManager = scope.get<ConfigurationManager>(ConfigurationManager::class, null, null)
        val repository = scope.get<OrderingRepository>(OrderingRepository::class, null, null)
        val delivery = scope.get<Delivery>(Delivery::class, null, null)
        val accountRepository = scope.get<AccountRepository>(AccountRepository::class, null, null)
        val analyticsViewModel = scope.get<OrderingAnalyticsViewModel>(OrderingAnalyticsViewModel::class, null, null)
        val confirmAndPayViewModel = scope.get<ConfirmAndPayViewModel>(ConfirmAndPayViewModel::class, null, null)
        // bagViewModel is the first constructor argument even though it arrives as parameter 1.
        CheckOutFragmentViewModel(bagViewModel, configurationManager, orderViewModel, repository, delivery, accountRepository, analyticsViewModel, confirmAndPayViewModel)
     }
    }
  }
}

// scrollPosition of LazyStaggeredGridState is internal to Compose
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.app.Application
import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.state.StateStoreStorageAndroid
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatterImpl
import com.ralnotra.lib.stringutils.currency.OptionsCurrencyFormatterImpl
import com.ralnotra.lib.stringutils.datasources.CurrencyFormatterRemoteConfigDataSource
import com.ralnotra.lib.stringutils.datasources.DateFormatterRemoteConfigDataSource
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberLocalFormatterImpl
import com.ralnotra.lib.stringutils.time.LocalDateParserImpl
import com.ralnotra.mds.address.PlacesApi
import com.ralnotra.mds.address.editornative.DeliveryAddressEditorViewModel
import com.ralnotra.mds.address.provider.AddressProviderViewModel
import com.ralnotra.mds.analytics.MDSAnalyticsViewModel
import com.ralnotra.mds.cancelorder.CancelOrderViewModel
import com.ralnotra.mds.deliverysettings.DeliverySettingsViewModel
import com.ralnotra.mds.deliverytracking.DeliveryTrackingViewModel
import com.ralnotra.mds.orderdetails.DeliveryOrderDetailsViewModel
import com.ralnotra.mds.provideSharedPreferences
import com.ralnotra.mds.scheduleorder.TimePickerViewModel
import com.ralnotra.ordering.base.ToastManager
import com.ralnotra.repository.authentication.DeviceIdRepositoryImpl
import com.ralnotra.repository.authentication.datasources.DeviceIdDataSource
import com.ralnotra.repository.authentication.utils.c3.C3CodeVerifierBuilderImpl
import com.ralnotra.repository.initialization.utils.DeviceStorageHelperImpl
import com.ralnotra.repository.initialization.utils.GoogleAdvertIdAcceptedHandlerImpl
import com.ralnotra.repository.service.datasources.ServiceAppStoreDataSource
import com.ralnotra.repository.service.datasources.ServiceAppStoreDataSourceImpl
import com.ralnotra.repository.service.utils.VersionComparisonHelperImpl
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.config.delivery_autocomplete_minimum_character
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.tracking.model.CommerceTrackingKeys
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds objects for dependency-injection definitions and for state-saving callbacks, choosing one
 * branch by the index fixed at construction. In most branches p1 is a Koin Scope from which
 * dependencies are fetched with get(). In some branches p2 is a ParametersHolder whose first value
 * is destructured into a keyspace or id. Indices 12 to 19 instead read p2 as a lazy list, grid or
 * staggered-grid state, or as a SaveableRegistry, and return its scroll position or saved values
 * without reading p1. The index is the only state, so one instance can be invoked repeatedly, and
 * each constructor branch returns a new instance per call.
 */
class KoinDefinitionFactory3(private val definitionIndex: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * Any index outside 0 to 28, including a negative one, falls to the else branch and builds a
     * CancelOrderViewModel rather than failing. Each branch casts p1 or p2 to the type it expects,
     * so a wrong or null argument fails at that cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (definitionIndex) {
        0 -> {
            // Only p1 is read here; p2 is ignored, as in every branch that takes no injection
            // parameters.
            val scope = p1 as Scope
            // Given:
            val deviceIdDataSource: DeviceIdDataSource = scope.get()
            // When:
            DeviceIdRepositoryImpl(
                deviceIdDataSource = deviceIdDataSource
            )
        }
        1 -> {
            val scope = p1 as Scope
            // Given:
            val consentStateHolder: ConsentStateHolder = scope.get()
            // When:
            GoogleAdvertIdAcceptedHandlerImpl(
                consentStateHolder = consentStateHolder
            )
        }
        2 -> {
            val scope = p1 as Scope
            // Given:
            val context: Context = scope.get()
            // When:
            ServiceAppStoreDataSourceImpl(
                context = context
            )
        }
        3 -> {
            val scope = p1 as Scope
            // p2 holds the parameters given at injection time, and the destructuring below takes
            // the first one as the keyspace, so callers must supply it.
            val holder = p2 as ParametersHolder
            // Given:
            val (keyspace: String) = holder
            // The storage name passed below is a fixed string, so two storages built by this
            // branch differ only in their keyspace.
            val context: Context = scope.androidContext()
            // When:
            StateStoreStorageAndroid(
                keyspace = keyspace,
                stateStoreStorageName = "app.gmal.mop.state.StateStoreStorage",
                context = context,
            )
        }
        // This class needs no dependencies, so neither p1 nor p2 is read.
        4 -> {
            // When:
            C3CodeVerifierBuilderImpl()
        }
        5 -> {
            // When:
            DeviceStorageHelperImpl()
        }
        6 -> {
            val scope = p1 as Scope
            // Given:
            val serviceAppStoreDataSource: ServiceAppStoreDataSource = scope.get()
            // The package-name resolver is not resolved as its own type; it is the deviceInfo of
            // the PlatformConfiguration from the scope, and it is passed positionally as the
            // second constructor argument.
            val packageNameResolver = scope.get<PlatformConfiguration>().deviceInfo
            // When:
            VersionComparisonHelperImpl(
                serviceAppStoreDataSource,
                packageNameResolver
            )
        }
        7 -> {
            val scope = p1 as Scope
            // Given:
            val dateFormatterRemoteConfigDataSource: DateFormatterRemoteConfigDataSource = scope.get()
            // When:
            LocalDateParserImpl(
                formatterConfig = dateFormatterRemoteConfigDataSource,
            )
        }
        8 -> {
            val scope = p1 as Scope
            // Given:
            val currencyRemoteConfigDataSource: CurrencyFormatterRemoteConfigDataSource = scope.get()
            // When:
            DefaultCurrencyFormatterImpl(
                currencyFormatRemoteConfigDataSource = currencyRemoteConfigDataSource
            )
        }
        // This resolves the same data source type as index 8; the two branches differ only in
        // which formatter class they build.
        9 -> {
            val scope = p1 as Scope
            // Given:
            val currencyRemoteConfigDataSource: CurrencyFormatterRemoteConfigDataSource = scope.get()
            // When:
            OptionsCurrencyFormatterImpl(
                currencyFormatRemoteConfigDataSource = currencyRemoteConfigDataSource
            )
        }
        10 -> {
            // When:
            PhoneNumberLocalFormatterImpl()
        }
        // Every grid item spans a single cell
        11 -> GridItemSpan(1)
        // p1 is not used. The result is a two-element list, for example [12, 40] when item 12 is
        // the first visible item and is scrolled 40 pixels past its top, which is enough to
        // restore the position later.
        12 -> {
            val state = p2 as LazyGridState
            listOf(
                state.firstVisibleItemIndex,
                state.firstVisibleItemScrollOffset
            )
        }
        // This body is the same as index 12, so indices 12, 13 and 14 give identical results for
        // the same grid state.
        13 -> {
            val state = p2 as LazyGridState
            listOf(
                state.firstVisibleItemIndex,
                state.firstVisibleItemScrollOffset
            )
        }
        14 -> {
            val state = p2 as LazyGridState
            listOf(
                state.firstVisibleItemIndex,
                state.firstVisibleItemScrollOffset
            )
        }
        // This returns the same index-and-offset pair as the grid branches, but p2 must be a
        // LazyListState, so passing a grid state here fails the cast.
        15 -> {
            val state = p2 as LazyListState
            listOf(
                state.firstVisibleItemIndex,
                state.firstVisibleItemScrollOffset
            )
        }
        16 -> {
            val state = p2 as LazyListState
            listOf(
                state.firstVisibleItemIndex,
                state.firstVisibleItemScrollOffset
            )
        }
        17 -> {
            val state = p2 as LazyListState
            listOf(
                state.firstVisibleItemIndex,
                state.firstVisibleItemScrollOffset
            )
        }
        18 -> {
            // Here p2 is a registry rather than a scroll state, and p1 is ignored.
            val holder = p2 as SaveableRegistry
            // An empty result from performSave becomes null, so the caller gets null instead of an
            // empty collection.
            holder.performSave().ifEmpty { null }
        }
        19 -> {
            // Unlike the other scroll branches, the two elements are the indices and scrollOffsets
            // taken from scrollPosition, not a single index and offset pair.
            val state = p2 as LazyStaggeredGridState
            listOf(
                state.scrollPosition.indices,
                state.scrollPosition.scrollOffsets
            )
        }
        20 -> {
            val scope = p1 as Scope
            // Given:
            val orderRepo = scope.get<Delivery>()
            val toastManager = scope.get<ToastManager>()
            // When:
            TimePickerViewModel(
                orderRepo = orderRepo,
                toastManager = toastManager
            )
        }
        21 -> {
            val scope = p1 as Scope
            // Given:
            val application = scope.androidApplication()
            val delivery = scope.get<Delivery>()
            // The ConfigurationManager is given to PlacesApi as its placesKeyProvider, alongside
            // the application and the Delivery instance.
            val configurationManager = scope.get<ConfigurationManager>()
            // When:
            PlacesApi(
                application = application,
                placesKeyProvider = configurationManager,
                delivery = delivery
            )
        }
        22 -> {
            // Only the application taken from the scope is needed to build the preferences.
            val scope = p1 as Scope
            // When:
            provideSharedPreferences(
                application = scope.androidApplication()
            )
        }
        23 -> {
            val scope = p1 as Scope
            // Given:
            val trackingKeyProvider = scope.get<CommerceTrackingKeys>()
            // Both the tracking keys and the Order are resolved from the same scope before the
            // view model is built.
            val order = scope.get<Order>()

            // When:
            MDSAnalyticsViewModel(
                trackingKeyProvider = trackingKeyProvider,
                order = order
            )
        }
        24 -> {
            val scope = p1 as Scope
            // Given:
            val configurationManager = scope.get<ConfigurationManager>()
            // The Delivery instance is passed as deliveryRepository.
            val deliveryRepository = scope.get<Delivery>()
            // When:
            DeliverySettingsViewModel(
                configurationManager = configurationManager,
                deliveryRepository = deliveryRepository
            )
        }
        25 -> {
            val scope = p1 as Scope
            // Given:
            val order = scope.get<Order>()
            val delivery = scope.get<Delivery>()
            val placesApi = scope.get<PlacesApi>()
            val configuration = scope.get<ConfigurationManager>()
            // Resolving PlacesApi and MDSAnalyticsViewModel here means both types must be
            // resolvable from this scope, or get() fails before the editor is built.
            val mdsAnalyticsViewModel = scope.get<MDSAnalyticsViewModel>()
            // The application is fetched by type with get<Application>() rather than through
            // androidApplication(), which the neighbouring branches use.
            val application = scope.get<Application>()
            // When:
            DeliveryAddressEditorViewModel(
                incomingOrder = order,
                delivery = delivery,
                placesApi = placesApi,
                configuration = configuration,
                application = application,
                mdsAnalyticsViewModel = mdsAnalyticsViewModel
            )
        }
        26 -> {
            // placesApi, crashlytics and configurationManager are resolved with get(), their types
            // inferred from the constructor parameters. minimumInput is read from the
            // ConfigurationManager's delivery_autocomplete_minimum_character when the view model
            // is built.
            val scope = p1 as Scope
            // When:
            AddressProviderViewModel(
                application = scope.androidApplication(),
                placesApi = scope.get(),
                crashlytics = scope.get(),
                minimumInput = scope.get<ConfigurationManager>().delivery_autocomplete_minimum_character,
                configurationManager = scope.get()
            )
        }
        27 -> {
            val scope = p1 as Scope
            // The first parameter is the order id, so a request without parameters fails at the
            // destructuring below.
            val holder = p2 as ParametersHolder
            // Given:
            val (orderId: String) = holder
            val order = scope.get<Order>()
            val configurationManager = scope.get<ConfigurationManager>()
            // When:
            DeliveryTrackingViewModel(
                orderId = orderId,
                order = order,
                configurationManager = configurationManager
            )
        }
        28 -> {
            val scope = p1 as Scope
            val holder = p2 as ParametersHolder
            // Given:
            val (id: String) = holder
            // The Order instance is passed as order, while the local name here is orderRepository.
            val orderRepository = scope.get<Order>()
            val accountRepository = scope.get<AccountRepository>()
            val orderingRepository = scope.get<OrderingRepository>()
            // When:
            DeliveryOrderDetailsViewModel(
                id = id,
                order = orderRepository,
                accountRepository = accountRepository,
                orderingRepository = orderingRepository
            )
        }
        else -> {
            // This branch is reached by index 29 and above and by any negative index, not only by
            // one fixed index.
            val scope = p1 as Scope
            // Given:
            val orderRepository = scope.get<Order>()
            // When:
            CancelOrderViewModel(orderRepository = orderRepository)
        }
    }
}

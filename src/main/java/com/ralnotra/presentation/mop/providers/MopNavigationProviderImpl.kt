/*
 * Builds KmmRoute values for the MOP screens by filling a RouteInstance with route-specific params
 * and passing it to navigation.buildKmmRoute. Each route property has a custom getter, so every
 * read rebuilds the route, reads the remote config flags again and registers any result request id
 * with navigation again. A screen that returns a value is opened with a requestId that was first
 * given to navigation.registerForResult, which ties its result to that id. The selected restaurant
 * goes the other way: setSelectedRestaurant emits into a shared flow that callers observe through
 * selectedRestaurantObservable.
 */
package com.ralnotra.presentation.mop.providers

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.AccountDetailsParams
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.presentation.mop.datasource.MopRemoteConfigDataSource
import com.ralnotra.presentation.navigation.Navigation
import com.telnevel.revolver.flow.CSharedFlow
import com.telnevel.revolver.flow.cSharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class MopNavigationProviderImpl(
    private val linkMapper: NavigationLinkMapper,
    private val remoteStringRepository: RemoteStringRepository,
    private val remoteConfigDataSource: MopRemoteConfigDataSource,
    private val navigation: Navigation,
) : MopNavigationProvider {
    /**
     * A default MutableSharedFlow has no replay and no buffer. A value emitted while nobody
     * collects is dropped, and emit suspends until every active collector has taken it.
     */
    private val selectedRestaurantFlow = MutableSharedFlow<String>()
    /**
     * Wrapped once and kept, so every read of selectedRestaurantObservable returns the same
     * instance.
     */
    private val selectedRestaurantShared: CSharedFlow<String> = selectedRestaurantFlow.cSharedFlow()

    override val selectedRestaurantObservable: CSharedFlow<String>
        get() = selectedRestaurantShared

    /**
     * Opens the login tutorial, which sends the user to the Order route whether login succeeds or
     * fails. The Order route is built first because the tutorial params take it as a finished
     * KmmRoute.
     */
    override val mopLoginRoute: KmmRoute get() {
        val orderInstance = RouteInstance.from(Route.Order, Route.Order.Params())
        val kmmOrderRoute = navigation.buildKmmRoute(orderInstance)

        val instance = RouteInstance.from(
            Route.RegistrationLoginTutorial,
            Route.RegistrationLoginTutorial.Params(
                redirectOnSuccessRoute = kmmOrderRoute,
                redirectOnFailedRoute = kmmOrderRoute
            )
        )

        return navigation.buildKmmRoute(instance)
    }

    /**
     * Translates a deep link URL through the link mapper. If the mapper returns null for the URL,
     * this throws IllegalArgumentException instead of returning a fallback route.
     */
    override fun getRouteFromUrl(url: String): KmmRoute {
        val routeInstance = linkMapper.translateLinkToKmmRoute(url)

        return routeInstance
            ?.let { instance ->
                navigation.buildKmmRoute(instance)
            }
            ?: throw IllegalArgumentException("Could not create KMM route for given url")
    }

    override val restaurantFinderMopRoute: KmmRoute get() {
        // Registers under the same code that is passed as requestId below, so the selected
        // restaurant comes back to this registration.
        navigation.registerForResult(RESTAURANT_FINDER_SELECT_RESTAURANT_CODE)
        val routeInstance = RouteInstance.from(
            route = Route.RestaurantFinder,
            params = Route.RestaurantFinder.Params(
                origin = Route.RestaurantFinder.Origin.Mop,
                requestId = RESTAURANT_FINDER_SELECT_RESTAURANT_CODE
            )
        )
        return navigation.buildKmmRoute(routeInstance)
    }

    /**
     * Suspends until the current collectors of selectedRestaurantObservable receive the id. With
     * no collectors the id is dropped, not stored.
     */
    override suspend fun setSelectedRestaurant(restaurantId: String) {
        selectedRestaurantFlow.emit(restaurantId)
    }

    override val packagingSummaryRoute: KmmRoute get() {
        val instance = RouteInstance.from(
            Route.PackagingSummary,
            params = Route.PackagingSummary.Params()
        )
        return navigation.buildKmmRoute(instance)
    }

    override val paymentsInvoiceMethodRoute: KmmRoute get() {
        val instance = RouteInstance.from(Route.PaymentsInvoiceMethod)
        return navigation.buildKmmRoute(instance)
    }

    /**
     * Opens the account details screen on its Loyalty section, using AccountDetailsParams rather
     * than a route-specific Params type.
     */
    override val mopLoyaltyConsentRoute: KmmRoute get() {
        val instance = RouteInstance.from(
            Route.AccountLoyaltyConsent,
            params = AccountDetailsParams(AccountDetailsParams.DetailsScreen.Loyalty)
        )
        return navigation.buildKmmRoute(instance)
    }

    override fun getCustomTippingRoute(prefilledValue: String?): KmmRoute {
        val instance = RouteInstance.from(
            route = Route.CustomTipping,
            params = Route.CustomTipping.Params(prefilledValue = prefilledValue)
        )
        return navigation.buildKmmRoute(instance)
    }

    /**
     * Picks the table pickup route from two remote config flags. With showQrCodeScanner and
     * enableLocationInputButton both true, it opens a QR scanner whose manual input button has the
     * translated label and a route to the table location input (origin Scanner). With the scanner
     * on and the button off, the scanner has no button text or route. With the scanner off, the
     * location input opens directly.
     */
    override val pickupOptionTableNumberRoute: KmmRoute get() {
        val showQrCodeScanner = remoteConfigDataSource.showQrCodeScanner
        val enableGoToTableButton = remoteConfigDataSource.enableLocationInputButton
        val goToTableLabel = if (enableGoToTableButton) {
            remoteStringRepository.translate(PhraseKeys.SCANNER_MANUAL_INPUT_LABEL)
        } else {
            null
        }
        // Turned into a KmmRoute here because ScannerConfig takes a built route. It stays null
        // when the button is disabled.
        val locationInputRoute = (if (enableGoToTableButton) {
            RouteInstance.from(
                route = Route.OrderPickupLocationInput,
                params = Route.OrderPickupLocationInput.Params(
                    origin = Route.OrderPickupLocationInput.Origin.Scanner,
                    locationType = Route.OrderPickupLocationInput.LocationType.TableService,
                    requestId = MOP_TABLE_NUMBER_REQUEST_ID
                )
            )
        } else {
            null
        })?.let(navigation::buildKmmRoute)

        // Every screen this route can lead to, including the nested manual input, uses
        // MOP_TABLE_NUMBER_REQUEST_ID. The table number therefore comes back through this one
        // registration, whichever screen returns it.
        navigation.registerForResult(MOP_TABLE_NUMBER_REQUEST_ID)
        val route = when (showQrCodeScanner) {
            true -> RouteInstance.from(
                route = Route.Scanner,
                params = Route.Scanner.Params(
                    requestId = MOP_TABLE_NUMBER_REQUEST_ID,
                    config = Route.Scanner.Params.ScannerConfig(
                        mode = Route.Scanner.Params.ScannerMode.QrCodeScanning,
                        manualInputButtonText = goToTableLabel,
                        manualInputButtonRoute = locationInputRoute,
                        origin = Route.Scanner.Params.Origin.Mop,
                        tooltip = remoteStringRepository.translate(PhraseKeys.SCANNER_QRCODE_POSITION_TOOLTIP)
                    )
                )
            )

            // Without the scanner the location input opens directly, so its origin is MOP rather
            // than Scanner.
            false -> RouteInstance.from(
                route = Route.OrderPickupLocationInput,
                params = Route.OrderPickupLocationInput.Params(
                    origin = Route.OrderPickupLocationInput.Origin.MOP,
                    locationType = Route.OrderPickupLocationInput.LocationType.TableService,
                    requestId = MOP_TABLE_NUMBER_REQUEST_ID,
                )
            )
        }

        return navigation.buildKmmRoute(route)
    }

    /**
     * Curbside has no scanner path. It always opens the location input with origin MOP, registered
     * under its own curbside id.
     */
    override val pickupOptionCurbsideNumberRoute: KmmRoute get() {
        navigation.registerForResult(MOP_CURBSIDE_NUMBER_REQUEST_ID)
        val curbsideNumberInputInstance = RouteInstance.from(
            route = Route.OrderPickupLocationInput,
            params = Route.OrderPickupLocationInput.Params(
                origin = Route.OrderPickupLocationInput.Origin.MOP,
                locationType = Route.OrderPickupLocationInput.LocationType.Curbside,
                requestId = MOP_CURBSIDE_NUMBER_REQUEST_ID
            )
        )
        return navigation.buildKmmRoute(curbsideNumberInputInstance)
    }

    /**
     * Uses the same flag logic as pickupOptionTableNumberRoute with LocationType
     * TableServiceSingle. The difference is that the manual input label is translated even when
     * the button is disabled, and the scanner config gets no origin.
     */
    override val pickupOptionSingleTableNumberRoute: KmmRoute get() {
        val showQrCodeScanner = remoteConfigDataSource.showQrCodeScanner
        val enableGoToTableButton = remoteConfigDataSource.enableLocationInputButton
        val locationInputRoute = when (enableGoToTableButton) {
            true -> RouteInstance.from(
                route = Route.OrderPickupLocationInput,
                params = Route.OrderPickupLocationInput.Params(
                    origin = Route.OrderPickupLocationInput.Origin.Scanner,
                    locationType = Route.OrderPickupLocationInput.LocationType.TableServiceSingle,
                    requestId = MOP_TABLE_NUMBER_REQUEST_ID
                )
            )

            false -> null
        }?.let(navigation::buildKmmRoute)

        navigation.registerForResult(MOP_TABLE_NUMBER_REQUEST_ID)
        // With the scanner flag on, this opens the scanner with the QR code position tooltip.
        // Otherwise the TableServiceSingle location input opens directly.
        val route = when (showQrCodeScanner) {
            true -> RouteInstance.from(
                route = Route.Scanner,
                params = Route.Scanner.Params(
                    requestId = MOP_TABLE_NUMBER_REQUEST_ID,
                    config = Route.Scanner.Params.ScannerConfig(
                        mode = Route.Scanner.Params.ScannerMode.QrCodeScanning,
                        manualInputButtonText = remoteStringRepository.translate(PhraseKeys.SCANNER_MANUAL_INPUT_LABEL),
                        manualInputButtonRoute = locationInputRoute,
                        tooltip = remoteStringRepository.translate(PhraseKeys.SCANNER_QRCODE_POSITION_TOOLTIP)
                    )
                )
            )

            false -> RouteInstance.from(
                route = Route.OrderPickupLocationInput,
                params = Route.OrderPickupLocationInput.Params(
                    origin = Route.OrderPickupLocationInput.Origin.MOP,
                    locationType = Route.OrderPickupLocationInput.LocationType.TableServiceSingle,
                    requestId = MOP_TABLE_NUMBER_REQUEST_ID,
                )
            )
        }

        return navigation.buildKmmRoute(route)
    }

    /**
     * Same flow as the single-table route, with LocationType TableServiceFamily in both the nested
     * manual input route and the direct location input.
     */
    override val pickupOptionFamilyTableNumberRoute: KmmRoute get() {
        val showQrCodeScanner = remoteConfigDataSource.showQrCodeScanner
        val enableGoToTableButton = remoteConfigDataSource.enableLocationInputButton
        val locationInputRoute = when (enableGoToTableButton) {
            true -> RouteInstance.from(
                route = Route.OrderPickupLocationInput,
                params = Route.OrderPickupLocationInput.Params(
                    origin = Route.OrderPickupLocationInput.Origin.Scanner,
                    locationType = Route.OrderPickupLocationInput.LocationType.TableServiceFamily,
                    requestId = MOP_TABLE_NUMBER_REQUEST_ID
                )
            )

            false -> null
        }?.let(navigation::buildKmmRoute)

        navigation.registerForResult(MOP_TABLE_NUMBER_REQUEST_ID)
        val route = when (showQrCodeScanner) {
            true -> RouteInstance.from(
                route = Route.Scanner,
                params = Route.Scanner.Params(
                    requestId = MOP_TABLE_NUMBER_REQUEST_ID,
                    config = Route.Scanner.Params.ScannerConfig(
                        mode = Route.Scanner.Params.ScannerMode.QrCodeScanning,
                        manualInputButtonText = remoteStringRepository.translate(PhraseKeys.SCANNER_MANUAL_INPUT_LABEL),
                        manualInputButtonRoute = locationInputRoute,
                        tooltip = remoteStringRepository.translate(PhraseKeys.SCANNER_QRCODE_POSITION_TOOLTIP)
                    )
                )
            )

            false -> RouteInstance.from(
                route = Route.OrderPickupLocationInput,
                params = Route.OrderPickupLocationInput.Params(
                    origin = Route.OrderPickupLocationInput.Origin.MOP,
                    locationType = Route.OrderPickupLocationInput.LocationType.TableServiceFamily,
                    requestId = MOP_TABLE_NUMBER_REQUEST_ID,
                )
            )
        }

        return navigation.buildKmmRoute(route)
    }

    /**
     * Table and curbside use separate ids so their results can be told apart.
     * RESTAURANT_FINDER_SELECT_RESTAURANT_CODE serves both for registration and as the finder's
     * request id.
     */
    companion object {
        const val MOP_CURBSIDE_NUMBER_REQUEST_ID = "mop_curbside_number_request_id"
        const val MOP_TABLE_NUMBER_REQUEST_ID = "mop_table_number_request_id"
        const val RESTAURANT_FINDER_SELECT_RESTAURANT_CODE = "mop_request_id"
    }
}

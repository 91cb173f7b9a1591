/*
 * Runs the delivery module: it keeps saved addresses, the selected address per market, the
 * scheduled time and the chosen delivery option, and turns the selected address into a delivery
 * status. Module-only values live in state, while the scheduled time, delivery fee id and delivery
 * data are written to sharedState. fetchDeliveryOption is the main path: it sends the selected
 * address to the delivery API, checks each returned store's overrides in turn, stores the first
 * usable option and records a DeliveryStatus. The flow methods expose these state entries as PFlow
 * streams, and Module.create builds an instance from configuration.
 */
package app.gmal.mop.mcd.delivery

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.mcd.delivery.api.DeliveryApi
import app.gmal.mop.mcd.delivery.api.DeliveryApiImpl
import app.gmal.mop.mcd.delivery.api.util.BadRequest
import app.gmal.mop.mcd.delivery.api.util.Forbidden
import app.gmal.mop.mcd.delivery.api.util.IAmATeaPot
import app.gmal.mop.mcd.delivery.api.util.Result
import app.gmal.mop.mcd.delivery.api.util.Success
import app.gmal.mop.mcd.delivery.api.util.UnprocessableEntity
import app.gmal.mop.mcd.delivery.api.util.handleNonSuccessfulResponseResult
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryData
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryOption
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryStatus
import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.delivery.configuration.DeliveryConfiguration
import app.gmal.mop.mcd.delivery.configuration.createAddressFormatter
import app.gmal.mop.mcd.delivery.configuration.createMopBffApi
import app.gmal.mop.mcd.delivery.configuration.requireMarketId
import app.gmal.mop.mcd.delivery.errorhandlers.DeliveryApiError
import app.gmal.mop.mcd.delivery.errorhandlers.DeliveryError
import app.gmal.mop.mcd.delivery.errorhandlers.asDeliveryOptionError
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import kotlinx.coroutines.flow.filterNotNull
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionResponse
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionsOverridesResponse
import app.gmal.mop.mcd.delivery.internalmodels.InternalDeliveryOption
import app.gmal.mop.mcd.delivery.repository.AddressRepository
import app.gmal.mop.mcd.delivery.repository.AddressRepositoryImpl
import app.gmal.mop.mcd.delivery.repository.ScheduledOrderRepository
import app.gmal.mop.mcd.delivery.repository.ScheduledOrderRepositoryImpl
import app.gmal.mop.mcd.delivery.states.DeliveryAttribute
import app.gmal.mop.mcd.delivery.utils.CreateDeliveryOptionRequest
import app.gmal.mop.mcd.delivery.utils.ResponseToDeliveryOption
import app.gmal.mop.mcd.order.clientmodels.DeliveryInformation
import app.gmal.mop.mcd.restaurantcatalog.api.MopBffApi
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.DeliveryDataStateProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.ScheduledOrderStateProvider
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.state.buildStateStore
import app.gmal.mop.state.deliveryDataAttribute
import app.gmal.mop.state.largeOrderAttribute
import app.gmal.mop.state.nullableProp
import app.gmal.mop.state.scheduledTimeAttribute
import app.gmal.mop.text.AddressFormatter
import app.gmal.mop.time.isWithin
import app.gmal.mop.time.toLocalDateTime
import app.gmal.mop.util.ModuleStateDisposable
import app.gmal.mop.util.PersistableStateStore
import app.gmal.mop.util.StatefulStateStore
import app.gmal.mop.util.asPFlow

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.core.geolocation.DeliverySearchAddressData
import com.ralnotra.core.geolocation.GeocodeRequest
import com.ralnotra.core.geolocation.GeocodeResults
import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.PNullableResult
import com.ralnotra.core.utils.PResult
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import com.ralnotra.lib.gmalmopcore.utils.Disposable
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatter
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.geolocation.GeolocationRepository
import com.ralnotra.repository.geolocation.datasource.models.google.LatLng

import io.github.aakira.napier.Napier
import io.ktor.http.Url

import kotlin.time.Clock

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Implements seven interfaces; most address, delivery data and scheduled time calls are passed to
 * the helper objects built below, so this class mainly wires them to the two state objects.
 */
class DeliveryImplementation(
    private val crashlytics: Crashlytics,
    internal val state: State,
    private val sharedState: State,
    private val stateStore: StateStore,
    private val deliveryApi: DeliveryApi,
    private val geolocationRepository: GeolocationRepository,
    private val marketId: String,
    private val addressFormatter: AddressFormatter,
    private val mopBffApi: MopBffApi,
    private val streetNameFormattedElements: List<String>,
    private val scheduledOrderRepository: ScheduledOrderRepository,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val accountRepository: AccountRepository,
    private val remoteStringRepository: RemoteStringRepository
) : Delivery,
    AddressRepository,
    ScheduledOrderProvider,
    Persistable,
    Stateful,
    Disposable,
    DeliveryDataProvider {

    /**
     * Address storage works on the module state and the current market; the address methods below
     * only forward to it.
     */
    private val addressRepository = AddressRepositoryImpl(state, marketId)
    /**
     * Built on the shared state, so scheduledTime reads and writes go through the application
     * state rather than the module state.
     */
    private val scheduledOrderStateProvider = ScheduledOrderStateProvider(sharedState)
    /**
     * Backs clearSavedState, pairing the module state with the same store that save() writes to.
     */
    private val persistableStateStore: PersistableStateStore = PersistableStateStore(
        state,
        stateStore
    )
    /**
     * Backs clearAllState and clearAllStateIfExpired; it is given three entry names and the
     * store's hasExpired check, so expiry is judged by stateStore.
     */
    private val statefulStateStore: StatefulStateStore = StatefulStateStore(
        state,
        listOf(
            "DeliveryAddressMap",
            "SelectedDeliveryAddress",
            "ScheduledTime"
        ),
        stateStore::hasExpired
    )

    init {
        ModuleStateDisposable(state)
    }

    /**
     * Delivery data such as remarks and phone number is built from the shared state, with the
     * given phone number formatter and account repository.
     */
    private val deliveryDataStateProvider = DeliveryDataStateProvider(
        sharedState,
        phoneNumberFormatter,
        accountRepository
    )

    /**
     * Maps market id to the selected address and is stored in module state under
     * selectedDeliveryAddress; only the current marketId entry is read here, but entries for other
     * markets are kept when a new address is chosen.
     */
    private var selectedAddress: Map<String, MCMAddress>? by state.nullableProp(
        DeliveryAttribute.selectedDeliveryAddress,
        null
    )
    /**
     * Holds the option stored by handleDeliveryOptionOverride; deliveryOption() and
     * deliveryOptionOrNull() turn it into a client DeliveryOption.
     */
    internal var deliveryOptionResult: InternalDeliveryOption? by state.nullableProp(
        DeliveryAttribute.deliveryOptionResult,
        null
    )

    /**
     * Read from module state on each access, so a later override result is seen.
     */
    internal val deliveryOptionOverrides: DeliveryOptionsOverridesResponse?
        get() = state.getOrNull(
            DeliveryAttribute.deliveryOptionOverridesResult
        )?.data

    /**
     * Both address line helpers pass the components map straight to the configured formatter.
     */
    override fun addressLine1(addressComponents: Map<String, String>): String {
        return addressFormatter.formatAddressLine1(addressComponents)
    }

    override fun addressLine2(addressComponents: Map<String, String>): String {
        return addressFormatter.formatAddressLine2(addressComponents)
    }

    // Returns true when a delivery option was stored for the given override result
    private fun handleDeliveryOptionOverride(
        initialRestaurantId: String?,
        deliveryOptionSuccess: Success<DeliveryOptionResponse, ErrorResponse>,
        deliveryOptionResult: Result<DeliveryOptionsOverridesResponse, ErrorResponse>
    ): Boolean {
        // Stores one option: it logs the previously known store id, then records the new store id
        // in shared state, the option in module state, and the delivery fee PLU when there is one.
        fun storeDeliveryOption(option: DeliveryOptionResponse.Option) {
            val knownStored = sharedState.getOrNull(DeliveryAttribute.initialDeliveryOptionRestaurantId)
            crashlytics.log("Client visible state - Setting new delivery option, restaurantId: ${option.store.mcdStoreId}, known stored: $knownStored")
            sharedState.put(DeliveryAttribute.initialDeliveryOptionRestaurantId, option.store.mcdStoreId)
            state.put(
                DeliveryAttribute.deliveryOptionResult,
                InternalDeliveryOption(option)
            )
            // Only the first fee titled exactly DeliveryFee is looked at; if there is no such fee
            // or its plu is null, deliveryFeeId is not written and keeps any earlier value.
            option.fees?.find {
                it.title == "DeliveryFee"
            }?.plu?.let { deliveryFeeId ->
                sharedState.put(
                    DeliveryAttribute.deliveryFeeId,
                    deliveryFeeId
                )
            }
        }

        // An override result that is not a Success counts as no override: the store that was asked
        // about is stored as is and true is returned.
        return if (deliveryOptionResult is Success) {
            // Is it closed?
            val data = deliveryOptionResult.data
            // Only the first opening-hours entry is checked; no entries or null hours count as
            // closed, so false is returned without a time check.
            val openingHours =
                data.podOpeningHours.firstOrNull()?.openingHours

            val restaurantClosed = (openingHours == null || openingHours.status == RestaurantOrderSettingOverrideResponse.OpeningHours.Status.CLOSED)
            val isWithinOpeningHours = if (restaurantClosed) false else {
                // The time checked is the scheduled time when one is set, otherwise the current
                // time, both in the system default time zone. Example: opensAt 10:00 with no
                // closesAt gives a window of 10:00 to 23:59:59.999999999, so 09:30 falls outside
                // and 22:00 inside.
                val nTime = scheduledTime?.toLocalDateTime(TimeZone.currentSystemDefault())?.time
                    ?: Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).time
                // A missing opensAt falls back to midnight and a missing closesAt to the end of the
                // day, so a missing bound does not narrow the window.
                val opensAtTime = openingHours.opensAt ?: LocalTime(0, 0, 0, 0)
                val closesAtTime = openingHours.closesAt ?: LocalTime(23, 59, 59, 999_999_999)

                // isWithin is called with nTime as receiver, so how the bounds themselves are
                // treated is decided by that extension.
                with(
                    nTime
                ) {
                    isWithin(opensAtTime, closesAtTime)
                }
            }

            // The override result reaches module state only when the chosen time is inside the
            // opening hours. Outside them nothing is written and false is returned, so the next
            // option is tried.
            if (isWithinOpeningHours) {
                state.put(
                    DeliveryAttribute.deliveryOptionOverridesResult,
                    deliveryOptionResult
                )

                // Picks the option whose store id equals the override's restaurantId as text; if
                // none matches, first throws NoSuchElementException after the override result was
                // already stored, and the exception reaches the catch in fetchDeliveryOption.
                val deliveryOption =
                    deliveryOptionSuccess.data.options.first { option ->
                        option.store.mcdStoreId == data.restaurantId.toString()
                    }
                crashlytics.log("Handle delivery option override, success. Setting restaurantId: ${deliveryOption.store.mcdStoreId}")
                storeDeliveryOption(deliveryOption)
                true
            } else {
                false
            }
        } else {
            // In fetchDeliveryOption initialRestaurantId is the id of the option being checked, so
            // this match finds that store, the first one if ids repeat.
            val deliveryOption =
                deliveryOptionSuccess.data.options.first { option ->
                    option.store.mcdStoreId == initialRestaurantId
                }
            crashlytics.log("Handle delivery option override, no override. Setting restaurantId: ${deliveryOption.store.mcdStoreId}")
            storeDeliveryOption(deliveryOption)
            true
        }
    }

    /**
     * Both clear calls are handled by statefulStateStore.
     */
    override fun clearAllState() {
        statefulStateStore.clearAllState()
    }

    override fun clearAllStateIfExpired() {
        statefulStateStore.clearAllStateIfExpired()
    }


    /**
     * Delegates to persistableStateStore, which holds this module state and stateStore.
     */
    override fun clearSavedState() {
        persistableStateStore.clearSavedState()
    }

    /**
     * Drops null values from the delivery information flow so collectors only receive built
     * DeliveryInformation.
     */
    override fun deliveryDataFlow(): PFlow<DeliveryInformation> = deliveryInformationFlow.filterNotNull().asPFlow()

    /**
     * Rebuilds the client option whenever the stored option or the shared large order flag
     * changes; as with combine, nothing is emitted until both flows have emitted, and a null
     * stored option gives null.
     */
    override fun deliveryOption(): PFlow<DeliveryOption?> {
        return combine(
            state.flow(
                DeliveryAttribute.deliveryOptionResult
            ),
            sharedState.flow(largeOrderAttribute)
        ) { deliveryOption, largeOrder ->
            deliveryOption?.let {
                ResponseToDeliveryOption(it, remoteStringRepository).build(largeOrder)
            }
        }.asPFlow()
    }

    /**
     * Snapshot form of deliveryOption(): it reads the stored option and the large order flag once,
     * at call time.
     */
    override fun deliveryOptionOrNull(): DeliveryOption? {
        return deliveryOptionResult?.let {
            ResponseToDeliveryOption(it, remoteStringRepository).build(sharedState.getOrNull(largeOrderAttribute))
        }
    }

    /**
     * Unknown until fetchDeliveryOption has recorded a status.
     */
    override fun deliveryStatus(): DeliveryStatus =
        state.getOrNull(DeliveryAttribute.deliveryStatus) ?: DeliveryStatus.Unknown

    /**
     * Only the module state is disposed; sharedState, which create takes from the application, is
     * left as is.
     */
    override fun dispose() {
        state.dispose()
    }

    /**
     * Returns Success(true) after a successful lookup, even when every store turns out closed,
     * Success(false) for error responses mapped to a status, and Failure for anything thrown,
     * including the exceptions raised on purpose below.
     */
    override suspend fun fetchDeliveryOption(): PResult<Boolean> {
        return try {
            // Without a selected address for the current market nothing is sent; the exception is
            // caught below and returned as Failure.
            val deliverySearchAddress =
                selectedAddress?.get(marketId)
                    ?: throw GmalMopException(
                        DeliveryError.MissingSelectedAddress,
                        "Could not fetch delivery option. No selected address",
                        null,
                        emptyMap()
                    )
            // The request carries the selected address, the scheduled time, which may be null, and
            // the configured street name elements.
            val deliveryOptionRequest = CreateDeliveryOptionRequest(
                deliverySearchAddress,
                scheduledTime,
                streetNameFormattedElements
            ).build()

            val response = deliveryApi.deliveryOptions(deliveryOptionRequest)

            if (response is Success) {
                // Reads the scheduled time once, so the validation and the override dates below
                // use the same value even if the property changes while the suspending calls run.
                val scheduledTime = scheduledTime
                // Validated in the repository's own time zone; with no scheduled time the state is
                // NotApplicable.
                val scheduledTimeState = scheduledTime
                    ?.let {
                        scheduledOrderRepository.validateScheduledTime(
                            it.toLocalDateTime(scheduledOrderRepository.timeZone)
                        )
                    }
                    ?: ScheduledTimeState.NotApplicable

                val deliveryOptions = response.data.options

                crashlytics.log(
                    "Fetched delivery options (restaurantId) list: [${deliveryOptions.joinToString(
                        ", "
                    ) {
                        it.store.mcdStoreId
                    }}] addressId: ${deliverySearchAddress.id}"
                )

                // any stops at the first option that handleDeliveryOptionOverride accepts, so
                // overrides are fetched one store at a time and later stores are not queried.
                // Example: for options A and B, if A's override is a Success whose hours exclude
                // the time, B is queried; if B's lookup is not a Success, B is stored and the
                // store counts as open. An empty option list makes any false, so the status
                // becomes StoreIsClosed.
                val storeIsClosed = !deliveryOptions.any { option ->
                    // Checks whether a still valid override exists, which decides
                    // whether the originally found store is used
                    val overrideResult = mopBffApi.restaurantOverridesV3(
                        option.store.mcdStoreId,
                        scheduledTime?.toLocalDateTime(TimeZone.currentSystemDefault())?.date?.toString() ?: Clock.System.now().toLocalDateTime(
                            TimeZone.currentSystemDefault()
                        ).date.toString()
                    )
                    handleDeliveryOptionOverride(
                        option.store.mcdStoreId,
                        response,
                        overrideResult
                    )
                }

                // The status carries the scheduledTimeState computed above only when some store
                // was accepted.
                if (storeIsClosed) {
                    state.put(
                        DeliveryAttribute.deliveryStatus,
                        DeliveryStatus.Unavailable(DeliveryError.StoreIsClosed)
                    )
                } else {
                    state.put(DeliveryAttribute.deliveryStatus, DeliveryStatus.Available(scheduledTimeState))
                }
                PResult.Success(true)
            } else if (response is BadRequest || response is Forbidden) {
                // The status comes from the error body through asDeliveryOptionError, and false
                // tells the caller that no option was found, without a Failure.
                response.handleNonSuccessfulResponseResult { _, errorResponse, _, _ ->
                    state.put(DeliveryAttribute.deliveryStatus, DeliveryStatus.Unavailable(errorResponse.asDeliveryOptionError()))
                    PResult.Success(false)
                }
            } else if (response is UnprocessableEntity || response is IAmATeaPot) {
                // The status is written before throwing, so observers of deliveryStatus see
                // NoNearbyStore while the caller receives Failure from the catch below.
                val deliveryError = DeliveryApiError.NoNearbyStore
                state.put(DeliveryAttribute.deliveryStatus, DeliveryStatus.Unavailable(deliveryError))
                throw GmalMopException(
                    deliveryError,
                    "Failed to fetch delivery option",
                    null,
                    emptyMap()
                )
            } else {
                // Any other response type gets UnknownError and returns false rather than Failure.
                state.put(DeliveryAttribute.deliveryStatus, DeliveryStatus.Unavailable(DeliveryApiError.UnknownError))
                PResult.Success(false)
            }
        } catch (error: Throwable) {
            // Every exception thrown above, from the missing address to a failed store match, ends
            // here as a Failure value.
            PResult.Failure(error)
        }
    }

    override suspend fun fetchGeocodeResultsByService(
        request: GeocodeRequest
    ): PNullableResult<GeocodeResults> {
        return try {
            // Each request kind goes to its own repository call: Google by place id, Google by
            // coordinates joined as lat,lng text, and GIS by a LatLng value.
            val result = when (request) {
                is GeocodeRequest.GoogleLocationByPlaceId -> geolocationRepository.fetchReverseGeocodingWithPlaceId(
                    request.placeId
                )
                is GeocodeRequest.GoogleLocationByLatLng ->
                    geolocationRepository.fetchReverseGeocodingWithLocation(
                        "${request.lat},${request.lng}"
                    )
                is GeocodeRequest.GisLocationByLatLng ->
                    geolocationRepository.gisReverseGeocoding(
                        LatLng(
                            request.lat,
                            request.lng
                        )
                    )
            }
            // Errors from any branch are returned as Failure instead of being thrown to the
            // caller.
            PNullableResult.Success(result)
        } catch (error: Throwable) {
            PNullableResult.Failure(error)
        }
    }

    /**
     * Like the geocode lookup, this wraps the repository result and turns exceptions into Failure.
     */
    override suspend fun fetchGisSearchAddressList(query: String): PNullableResult<List<DeliverySearchAddressData>> {
        return try {
            val result = geolocationRepository.gisSearchAddressList(query)
            PNullableResult.Success(result)
        } catch (error: Throwable) {
            PNullableResult.Failure(error)
        }
    }

    /**
     * Formatting and phone number state are delegated to deliveryDataStateProvider, and
     * updateDeliveryData relies on both.
     */
    override fun formatPhoneNumber(number: String?): String? {
       return deliveryDataStateProvider.formatPhoneNumber(number)
    }

    override fun getAddressById(addressId: String): MCMAddress? {
        return addressRepository.getAddressById(addressId)
    }

    override fun getAddresses(): PFlow<List<MCMAddress>> {
        return addressRepository.getAddresses()
    }

    /**
     * Same value as the deliveryInformation property.
     */
    override fun getDeliveryData(): DeliveryInformation = deliveryInformation

    override val deliveryInformation: DeliveryInformation
        get() = deliveryDataStateProvider.deliveryInformation

    override val deliveryInformationFlow: PFlow<DeliveryInformation?>
        get() = deliveryDataStateProvider.deliveryInformationFlow

    override fun getPhoneNumberState(number: String?): DeliveryInformation.PhoneNumberState {
        return deliveryDataStateProvider.getPhoneNumberState(number)
    }

    /**
     * Reads and writes go to scheduledOrderStateProvider; fetchDeliveryOption, the opening-hours
     * check and validateScheduledTimeState all read this property.
     */
    override var scheduledTime: String?
        get() = scheduledOrderStateProvider.scheduledTime
        set(value) {
            scheduledOrderStateProvider.scheduledTime = value
        }

    override val scheduledTimeFlow: PFlow<String?>
        get() = scheduledOrderStateProvider.scheduledTimeFlow

    override fun refreshDeliveryInformation() {
        deliveryDataStateProvider.refreshDeliveryInformation()
    }

    override fun removeAddress(addressId: String) {
        addressRepository.removeAddress(addressId)
    }

    /**
     * removeScheduledTime and scheduleDelivery write scheduledTimeAttribute in shared state
     * directly instead of going through scheduledOrderStateProvider.
     */
    override fun removeScheduledTime() {
        sharedState.remove(scheduledTimeAttribute)
    }

    /**
     * Writes the module state to the store that create loaded it from; sharedState is not saved
     * here.
     */
    override fun save() {
        stateStore.save(state)
    }

    override fun saveAddress(
        locationId: String,
        locationProviderId: String,
        lat: Double,
        lng: Double,
        addressMarketComponents: Map<String, String>,
        addressElements: Map<String, String>
    ): MCMAddress {
        return addressRepository.saveAddress(
            locationId,
            locationProviderId,
            lat,
            lng,
            addressMarketComponents,
            addressElements
        )
    }

    override fun scheduleDelivery(time: String) {
        sharedState.put(scheduledTimeAttribute, time)
    }

    override fun scheduledTime(): PFlow<String?> = scheduledTimeFlow

    /**
     * Throws GmalMopException when the id is unknown; unlike fetchDeliveryOption, this method does
     * not catch the error.
     */
    override fun selectAddress(addressId: String) {
        val mcmAddress: MCMAddress =
            getAddressById(addressId) ?: throw GmalMopException(
                DeliveryError.MissingSelectedAddress,
                "Could not find selected address",
                null,
                emptyMap()
            )

        // Building a new map and assigning it to selectedAddress sends the update through the
        // nullableProp delegate into module state.
        val selectedDeliveryAddressMap: MutableMap<String, MCMAddress> = mutableMapOf()

        // Adds the current market when the stored map has no entry for it (or there is no map yet:
        // the first address chosen).
        if (selectedAddress?.keys?.none { it == marketId } != false) {
            selectedDeliveryAddressMap[marketId] = mcmAddress
        }

        // Copies every other market's entry and replaces the current market's one. Example: stored
        // A to x and B to y, with marketId B and new address z, gives A to x and B to z; with no
        // stored map it gives only B to z.
        selectedAddress?.forEach { (marketId, MCMAddress) ->
            if (this.marketId == marketId) {
                selectedDeliveryAddressMap[this.marketId] = mcmAddress
            } else {
                selectedDeliveryAddressMap[marketId] = MCMAddress
            }
        }

        selectedAddress = selectedDeliveryAddressMap
    }

    override fun selectedDeliveryAddress(): MCMAddress? {
        return selectedAddress?.get(marketId)
    }

    /**
     * Maps the whole per-market map to this market's entry, so a null map or a missing entry emits
     * null.
     */
    override fun selectedDeliveryAddressFlow(): PFlow<MCMAddress?> {
        return state.flow(
            DeliveryAttribute.selectedDeliveryAddress
        )
            .map {
                it?.get(marketId)
            }
            .asPFlow()
    }

    override fun updateAddress(
        addressId: String,
        locationId: String,
        locationProviderId: String,
        lat: Double,
        lng: Double,
        addressMarketComponents: Map<String, String>,
        addressElements: Map<String, String>
    ): MCMAddress {
        return addressRepository.updateAddress(
            addressId,
            locationId,
            locationProviderId,
            lat,
            lng,
            addressMarketComponents,
            addressElements
        )
    }

    /**
     * Each field keeps its current value when the input is null; the phone number also keeps its
     * current value when formatting returns null, while the phone number state is computed from
     * the raw input or else the current number. Example: data with only a phone number keeps both
     * remarks, formats the number and recomputes its state.
     */
    override fun updateDeliveryData(deliveryData: DeliveryData): DeliveryInformation {
        return with(deliveryInformation) {
            val result = copy(
                orderRemarks = deliveryData.orderRemarks
                    ?: deliveryInformation.orderRemarks,
                deliveryRemarks = deliveryData.deliveryRemarks
                    ?: deliveryInformation.deliveryRemarks,
                phoneNumber = formatPhoneNumber(deliveryData.phoneNumber)
                    ?: deliveryInformation.phoneNumber,
                phoneNumberState = getPhoneNumberState(
                    deliveryData.phoneNumber ?: deliveryInformation.phoneNumber
                )
            )

            // The result is written to shared state; the method returns the value that put gives
            // back, or result when that is null.
            sharedState.put(
                deliveryDataAttribute,
                result
            ) ?: result
        }
    }

    /**
     * Converts in the system default time zone and stores the outcome in module state for
     * validateScheduledTimeStateFlow; with no scheduled time it returns NotApplicable and writes
     * nothing, so the stored state keeps its earlier value.
     */
    override fun validateScheduledTimeState(): ScheduledTimeState {
        val scheduledTime = scheduledTime
        return if (scheduledTime != null) {
            scheduledTime.let { time -> time.toLocalDateTime(TimeZone.currentSystemDefault()) }
                .let { localDateTime -> scheduledOrderRepository.validateScheduledTime(localDateTime) }
                .also { scheduledTimeState ->
                    state.put(
                        DeliveryAttribute.scheduledTimeState,
                        scheduledTimeState
                    )
                } ?: ScheduledTimeState.NotApplicable
        } else {
            ScheduledTimeState.NotApplicable
        }
    }

    /**
     * Emits NotApplicable until validateScheduledTimeState has stored a state.
     */
    override fun validateScheduledTimeStateFlow(): PFlow<ScheduledTimeState> {
        return state.flow(DeliveryAttribute.scheduledTimeState)
            .map { it ?: ScheduledTimeState.NotApplicable }
            .asPFlow()
    }

    /**
     * Key and factory through which the application builds this module.
     */
    companion object Module : app.gmal.mop.Module<DeliveryImplementation, DeliveryConfiguration> {
        override val key: AttributeKey<DeliveryImplementation> = AttributeKey("Delivery")
        override fun create(
            application: GmalMopApplication,
            configure: DeliveryConfiguration.() -> Unit
        ): DeliveryImplementation {
            // The caller's configure block runs on a fresh configuration before any required value
            // is checked.
            val configuration = DeliveryConfiguration().apply(configure)
            val marketId = configuration.requireMarketId()
            // Each missing required value stops creation with IllegalArgumentException
            // (requireNotNull throws the same type), so no instance is built from a partial setup.
            val client =
                configuration.client ?: throw IllegalArgumentException("Missing required httpclient")
            val deliveryApiBaseUrl =
                configuration.deliveryApiBaseUrl
                    ?: throw IllegalArgumentException("Missing required deliveryApiBaseUrl")
            val deliveryApi =
                DeliveryApiImpl(
                    client, Url(deliveryApiBaseUrl),
                    requireNotNull(configuration.clientId),
                    marketId,
                    requireNotNull(configuration.sesLanguageCountryCode)
                )
            // Saved delivery state is loaded into a new State; a load error is only logged, and
            // creation carries on with whatever the load left in deliveryState.
            val stateStore = buildStateStore("Delivery") { }
            val deliveryState: State = State()
            runCatching {
                stateStore.load(deliveryState)
            }.onFailure {
                Napier.w(it) {
                    "Errors loading delivery module stateStore, will reset."
                }
            }

            val addressFormatter = configuration.createAddressFormatter()
            val mopBffApi = configuration.createMopBffApi()
            val crashlytics = configuration.kmmCrashlytics
                ?: throw IllegalArgumentException("validator firebaseCrashlytics")
            // The application's state becomes sharedState, so the scheduled time, fee id and
            // delivery data written by this module are kept there and not in the module state.
            val sharedState = application.state
            val streetNameFormattedElements = configuration.streetNameFormattedElements
            // minTimeInMinutes configures the repository that validates scheduled times in
            // fetchDeliveryOption and validateScheduledTimeState.
            val scheduledOrderRepository = ScheduledOrderRepositoryImpl(configuration.minTimeInMinutes)
            val phoneNumberFormatter = configuration.phoneNumberFormatter
                ?: throw IllegalArgumentException("validator phoneNumberFormatter")
            val accountRepository = configuration.kmmAccountRepository
                ?: throw IllegalArgumentException("validator accountRepository")
            val geolocationRepository = configuration.kmmGeolocationRepository
                ?: throw IllegalArgumentException("validator geolocationRepository")
            val remoteStringRepository = configuration.remoteStringRepo
                ?: throw IllegalArgumentException("validator remoteStringRepository")
            val deliveryImplementation = DeliveryImplementation(
                crashlytics,
                deliveryState,
                sharedState,
                stateStore,
                deliveryApi,
                geolocationRepository,
                marketId,
                addressFormatter,
                mopBffApi,
                streetNameFormattedElements,
                scheduledOrderRepository = scheduledOrderRepository,
                phoneNumberFormatter = phoneNumberFormatter,
                accountRepository = accountRepository,
                remoteStringRepository = remoteStringRepository
            )
            return deliveryImplementation
        }

    }
}

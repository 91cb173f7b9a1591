package app.gmal.mop.mcd.delivery

import app.gmal.mop.koin.RuntimeVolatileKoinModule
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryData
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryOption
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryStatus
import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.delivery.repository.AddressRepository
import app.gmal.mop.mcd.order.clientmodels.DeliveryInformation
import app.gmal.mop.state.ScheduledOrderProvider

import com.ralnotra.core.geolocation.DeliverySearchAddressData
import com.ralnotra.core.geolocation.GeocodeRequest
import com.ralnotra.core.geolocation.GeocodeResults
import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.PNullableResult
import com.ralnotra.core.utils.PResult

/*
 * Delivery interface that represents delivery related operations and data.
 *
 * This includes operations such as managing delivery data, fetching geolocation results,
 * handling delivery options, and scheduling deliveries.
 */
@RuntimeVolatileKoinModule
interface Delivery : AddressRepository, ScheduledOrderProvider {
    /*
     * Retrieves the currently selected delivery address.
     *
     * @return The selected delivery address as an [MCMAddress] object,
     * or null if no address is selected.
     */
    fun selectedDeliveryAddress(): MCMAddress?

    /*
     * Retrieves the current delivery data.
     *
     * @return The current delivery data as a [DeliveryInformation] object.
     */
    fun getDeliveryData(): DeliveryInformation

    /*
     * Updates the delivery data with the provided [deliveryData].
     *
     * @param deliveryData The new delivery data to be set.
     * @return The updated delivery data as a [DeliveryInformation] object.
     */
    fun updateDeliveryData(deliveryData: DeliveryData): DeliveryInformation

    /*
     * Fetches the available delivery options.
     *
     * @return A [PResult] containing a boolean result of the fetch operation.
     */
    suspend fun fetchDeliveryOption(): PResult<Boolean>

    /*
     * Fetches geolocation results for a given [request].
     *
     * @param request The [GeocodeRequest] containing the location details to be geocoded.
     * @return A [PNullableResult] containing the [GeocodeResults].
     */
    suspend fun fetchGeocodeResultsByService(request: GeocodeRequest): PNullableResult<GeocodeResults>

    /*
     * Fetches a list of addresses based on the provided search query.
     *
     * @param query The search string used to find matching addresses.
     * @return A [PNullableResult] containing a list of [DeliverySearchAddressData].
     */
    suspend fun fetchGisSearchAddressList(query: String): PNullableResult<List<DeliverySearchAddressData>>

    /*
     * Retrieves the current delivery option.
     *
     * @return A [PFlow] wrapping the current [DeliveryOption].
     */
    fun deliveryOption(): PFlow<DeliveryOption?>

    /*
     * Retrieves the current delivery option.
     *
     * @return The current [DeliveryOption], or null.
     */
    fun deliveryOptionOrNull(): DeliveryOption?

    /*
     * Schedules a delivery at the specified [time].
     *
     * @param time The time at which the delivery should be scheduled.
     */
    fun scheduleDelivery(time: String)

    /*
     * Removes the scheduled time for the delivery.
     */
    fun removeScheduledTime()

    /**
     * Returns a [PFlow] that emits the [ScheduledTimeState] of the selected scheduled delivery time.
     *
     * @return A [PFlow] of [ScheduledTimeState] reflecting the validity of the scheduled delivery time.
     */
    fun validateScheduledTimeStateFlow(): PFlow<ScheduledTimeState>

    /*
     * Returns the first line of the address built from the provided [addressComponents].
     *
     * @param addressComponents The raw address components.
     * @return A string representing the first line of the combined address.
     */
    fun addressLine1(addressComponents: Map<String, String>): String

    /*
     * Returns the second line of the address built from the provided [addressComponents].
     *
     * @param addressComponents The raw address components.
     * @return A string representing the second line of the combined address.
     */
    fun addressLine2(addressComponents: Map<String, String>): String

    /**
     * Emits the delivery data as a stream of [DeliveryInformation], the same type that
     * getDeliveryData and updateDeliveryData return. Use it when a caller must react to changes
     * instead of reading once.
     */
    fun deliveryDataFlow(): PFlow<DeliveryInformation>

    /**
     * Reads the delivery status synchronously. Unlike the address and option readers, it has no
     * flow or nullable variant, so a non-null [DeliveryStatus] is always returned.
     */
    fun deliveryStatus(): DeliveryStatus

    /**
     * Emits the scheduled time as a String, the same type that scheduleDelivery accepts.
     */
    fun scheduledTime(): PFlow<String?>

    /**
     * Selects an address by its id. The return type is Unit, so the caller gets no result saying
     * whether the id matched a stored address.
     */
    fun selectAddress(addressId: String)

    /**
     * Stream form of selectedDeliveryAddress. Its element type is a non-null [MCMAddress], whereas
     * the one-shot reader returns null when no address is selected.
     */
    fun selectedDeliveryAddressFlow(): PFlow<MCMAddress?>

    /**
     * One-shot form of validateScheduledTimeStateFlow. It returns the current [ScheduledTimeState]
     * instead of a stream.
     */
    fun validateScheduledTimeState(): ScheduledTimeState
}

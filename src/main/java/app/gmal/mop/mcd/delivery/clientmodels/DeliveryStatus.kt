/*
 * Holds delivery availability as exactly three cases, so a `when` over it needs no else branch.
 */
package app.gmal.mop.mcd.delivery.clientmodels

import com.ralnotra.core.errors.GmalMopError

sealed class DeliveryStatus {
    data class Available(val scheduledOrderInformation: ScheduledTimeState) : DeliveryStatus()

    data class Unavailable(val deliveryError: GmalMopError) : DeliveryStatus()

    object Unknown : DeliveryStatus()

}

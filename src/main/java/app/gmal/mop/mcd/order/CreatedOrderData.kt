/*
 * Bundles a create-order response with its creation time, pod type and an optional location and
 * eating location, so the whole record can be serialized together.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.time.DateTimeSerializer
import com.s53
import kotlinx.serialization.Serializable

/**
 * The createdAt field is encoded through DateTimeSerializer rather than any default for its type.
 */
@Serializable
internal data class CreatedOrderData(
    val response: CreateOrderResponse.Response,
    @Serializable(DateTimeSerializer::class) val createdAt: s53,
    val locationId: String?,
    val podType: PodType,
    val eatingLocation: EatingLocation?
)

@file:JvmName("DeliveryErrorMapperKt")

package app.gmal.mop.mcd.delivery.errorhandlers

import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse

import com.DeliveryErrorCodes

/**
 * Error codes Mappings for creating errors
 *
 * [deliveryOptionErrorMappings] Errors for Delivery options
 */
val deliveryOptionErrorMappings: Map<DeliveryApiError, List<String>> = mapOf(
    DeliveryApiError.NoNearbyStore to DeliveryErrorCodes.noNearbyStoreCodes,
    DeliveryApiError.InvalidTimeSelected to DeliveryErrorCodes.invalidTimeCodes,
    DeliveryApiError.UnknownError to DeliveryErrorCodes.unknownErrorCodes,
    DeliveryApiError.DeliveryDisabled to DeliveryErrorCodes.deliveryDisabledCodes
)

/**
 * Maps backend error codes to DeliveryApiError, falling back to UnknownError
 */
internal fun ErrorResponse.asDeliveryOptionError(): DeliveryApiError =
    DeliveryErrorMapper(deliveryOptionErrorMappings).findMatchingDeliveryApiError(this) ?: DeliveryApiError.UnknownError

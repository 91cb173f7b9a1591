@file:JvmName("DeliveryErrorMapperKt")

package app.gmal.mop.mcd.delivery.errorhandlers

import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse

import app.gmal.mop.mcd.delivery.ApiResponseErrorCode

/**
 * Error codes Mappings for creating errors
 *
 * [deliveryOptionErrorMappings] Errors for Delivery options
 */
val deliveryOptionErrorMappings: Map<DeliveryApiError, List<String>> = mapOf(
    DeliveryApiError.NoNearbyStore to ApiResponseErrorCode.noNearbyStore,
    DeliveryApiError.InvalidTimeSelected to ApiResponseErrorCode.invalidTime,
    DeliveryApiError.UnknownError to ApiResponseErrorCode.genericError,
    DeliveryApiError.DeliveryDisabled to ApiResponseErrorCode.deliveryDisabledError
)

/**
 * Maps backend error codes to DeliveryApiError, falling back to UnknownError
 */
internal fun ErrorResponse.asDeliveryOptionError(): DeliveryApiError =
    DeliveryErrorMapper(deliveryOptionErrorMappings).findMatchingDeliveryApiError(this) ?: DeliveryApiError.UnknownError

package app.gmal.mop.mcd.order

/**
 * Why the last bag validation failed, as the bag screen tells the user.
 */
enum class BagValidationApiError {
    UnknownError,
    EmptyBag,
    GenericErrorInOfferService,
    InvalidOrderQuantity,
    MinimumDeliveryThresholdNotReached,
    StoreClosed,
    UnfulfilledConditionInOffer
}

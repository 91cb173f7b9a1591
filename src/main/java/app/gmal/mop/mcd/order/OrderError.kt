/*
 * Lists the error kinds the order module raises, each a GmalMopError with the fixed domain
 * "Order", a numeric code and a readable description. OfferValidator, for example, throws
 * InvalidOffer, InvalidOfferWithScheduledOrder and MaxNumberOfOffersLimit wrapped in
 * GmalMopException.
 */
package app.gmal.mop.mcd.order

import com.ralnotra.core.errors.GmalMopError

/**
 * Every code in this enum is unique, but the codes are not contiguous: 1, 13, 16 and 17 are
 * unused, and UnknownError takes -1.
 */
enum class OrderError(
    override val domain: String,
    override val code: Int,
    override val description: String,
) : GmalMopError {
    // Order internal errors
    UnknownError("Order", -1, "Unknown error"),
    /**
     * Codes 2 to 5 cover inputs that must be present before an order can be built.
     */
    MissingRestaurantId("Order", 2, "Missing restaurant id"),
    MissingPointOfDistribution("Order", 3, "Missing point of distribution"),
    MissingPaymentMethod("Order", 4, "Missing payment method"),
    MissingLocationId("Order", 5, "Missing location id which is required for curbside and table service"),

    /**
     * Codes 6 and 7 cover data that is needed to finish a payment provider action after the order
     * call.
     */
    MissingAdyenActionResultData("Order", 6, "Missing data in adyen action result"),
    MissingCheckInCodeForPspAction("Order", 7, "Missing checkInCode for the order which 3ds data is to be submitted"),

    /**
     * Codes 8 to 14 cover unresolved or invalid choices inside promotions and products.
     */
    MissingPromotionChoiceSolution("Order", 8, "Missing solution for promotion choices"),
    InvalidQuantityForPromotionProduct("Order", 9, "Invalid product quantity no product"),
    InvalidProductForChoice("Order", 10, "Invalid product for choice"),
    InvalidPromotionProductChoice("Order", 11, "Invalid choice object for promotion"),

    MissingReservedOfferId("Order", 12, "Missing reserved offer id"),
    MissingProductChoiceSolution("Order", 14, "Missing solution for product choices"),

    /**
     * OfferValidator raises this both when the offer XML fails to parse and when a product set
     * contains no existing product.
     */
    InvalidOffer("Order", 15, "Invalid offer"),
    MultiplePaymentMethods("Order", 18, "Multiple payment methods selected"),
    /**
     * OfferValidator raises this with a "maxNumberOfOffers" entry in the extra data map, holding
     * the configured limit.
     */
    MaxNumberOfOffersLimit("Order", 19, "Maximum number of offers per order reached"),
    MissingOrderId("Order", 20, "Missing order.id for the order which challenge data is to be submitted"),
    MissingStateForDeliveryOrders("Order", 21, "Missing state field in address element required for delivery orders"),
    /**
     * Codes 22 to 26 describe outcomes where fulfilment failed or the order was cancelled,
     * including the states of a payment reversal.
     */
    FailedToFulfillOrder("Order", 22, "Failed to fulfill order"),
    FulfilledPendingPaymentReversal("Order", 23, "Fulfilled pending payment reversal"),
    FailedToFulfillPendingPaymentReversal("Order", 24, "Failed to fulfill pending payment reversal"),
    CancelledPendingPaymentReversal("Order", 25, "Cancelled pending payment reversal"),
    OrderCancelled("Order", 26, "Order cancelled"),

    /**
     * OfferValidator raises this when the order is scheduled and the offer carries a content tag
     * that maps to EXCLUDE_SCHEDULE.
     */
    InvalidOfferWithScheduledOrder("Order", 27, "Invalid offer with scheduled order"),
    ProductNotInDayPart("Order", 28, "Product not in day part"),
    /**
     * Codes 30 and 47 cover wallet payment values that could not be built, and codes 29 and 31
     * cover data that such values need.
     */
    MissingMerchantName("Order", 29, "Merchant name is missing for Apple Pay"),
    ApplePayValuesException("Order", 30, "Apple Pay values can not be created"),
    MissingJsonObject("Order", 31, "JSON object is missing for Apple Pay"),
    MissingCheckInCodeForSuccessScreen("Order", 32, "Missing checkin code for success screen"),
    MissingMasterCardOrderInformation("Order", 33, "Missing card order information for mastercard"),
    UnknownPaymentProvider("Order", 34, "Unknown Payment provider is not suitable for payment"),
    RecoveryUnavailable("Order", 35, "Recovery Polling is not available in this market"),
    PaymentSdkError("Order", 36, "Error during SDK payment processing"),
    /**
     * Codes 37, 40 and 41 cover polling and scheduling limits that end an order before it
     * completes.
     */
    PollingNotFinished("Order", 37, "The polling is not finished"),
    MissingPhoneNumber("Order", 38, "The phone number for the delivery order is invalid"),
    InvalidDeliveryInformation("Order", 39, "Delivery information is invalid"),
    PollingLimitReached("Order", 40, "The limit of polling have been reach, cancelling polling!"),
    DeliveryScheduledTimeout("Order", 41, "The scheduled order has timed out"),
    InvalidOnsiteType("Order", 42, "The onsite type is not acceptable"),
    MissingCyberSourceOrderInformation("Order", 43, "Missing order information for CyberSource"),
    /**
     * Codes 44, 48 to 50 and 57 all cover the Mastercard wallet session call and the data it must
     * return.
     */
    MPGSWalletSessionCallUnsuccessful("Order", 44, "Failed call to fetch session for Mastercard"),
    MissingMidtransSourceOrderInformation("Order", 45, "Missing order information for Midtrans"),
    CouldNotBuildListOfProductsFromRecentOrderResponse("Order", 46, "Could not build list of products from recent order response"),
    GooglePayValuesException("Order", 47, "Google Pay values can not be created"),
    MPGSWalletSessionMissing("Order", 48, "Session call for Mastercard is missing"),
    MPGSWalletSessionMissingMerchantName("Order", 49, "Session call for Mastercard is missing Merchant name"),
    MPGSWalletMissingAllowedMethodsOrBrands("Order", 50, "Wallet call for Mastercard is missing allowed methods or brands"),
    /**
     * Codes 51, 52 and 56 cover parts of an order response that must be present for the flow to
     * continue.
     */
    MissingPartialOrderContent("Order", 51, "Missing partial content from previous order call"),
    MissingBase64DataInOrderResponse("Order", 52, "Missing Base64 Data in Order Response"),
    /**
     * Codes 53 and 55 cover payloads or providers that do not match the order API version in use.
     */
    KCPOnOrderV2("Order", 53, "Payment Provider KCP was used for OrderV2, but OrderV2 doesn't support KCP as a PSP"),
    MissingPaymentProvider("Order", 54, "Missing Payment Provider"),
    OrderV3PayloadUsedForOrderV2("Order", 55, "Order V3 payload was used for Order V2"),
    MissingURLInOrderResponsePSPAction("Order", 56, "Missing URL in Order Response's PSP Action"),
    MPGSWalletMissingMerchantCapabilitiesOrBrands("Order", 57, "Wallet call for Mastercard is missing merchant capabilities methods or brands"),
    /**
     * Code 58 is the highest value in the enum.
     */
    MissingAldabexToken("Order", 58, "Failed to fetch AldabexToken"),
}

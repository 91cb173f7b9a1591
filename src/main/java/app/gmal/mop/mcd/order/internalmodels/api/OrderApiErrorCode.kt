/*
 * Defines a fixed catalogue of order-service error codes and a computed category that sorts each
 * code into a numeric band. Each entry carries an HTTP status, a numeric code, a title, a type
 * label, a retry flag and a description. The category property reads only numericCode from an
 * entry and scans the bands declared in OrderApiErrorCodeCategory, so the two enums must agree on
 * number ranges. Nothing here is mutable: entries are constants, and the category is recomputed on
 * every read rather than stored. A code that falls in no band comes back as the Unknown category,
 * not as null.
 */
package app.gmal.mop.mcd.order.internalmodels.api

/**
 * Resolves the band by walking the categories in declaration order and returning the first whose
 * range holds numericCode. The five numeric bands are disjoint, so at most one can match and
 * reordering them changes nothing; if ranges were made to overlap, the earlier one would win.
 * Example: 13005 misses 10000..11000, 11001..12000, 30000..51000 and 12001..13000, then matches
 * 13001..14000, giving Server. Each read calls values(), which returns a freshly allocated array,
 * so classifying codes in a loop repeats that allocation.
 */
val OrderApiErrorCode.category: OrderApiErrorCodeCategory
    get() = OrderApiErrorCodeCategory.values().firstOrNull {
        // The test builds a new IntRange from the band's first and last bounds, which for these
        // step-one ranges covers the same numbers as the stored range. Unknown's IntRange.EMPTY
        // has a first bound greater than its last, so the built range holds nothing and never
        // matches; Unknown comes only from the fallback.
        numericCode in it.range.first..it.range.last
    } ?: OrderApiErrorCodeCategory.Unknown

/**
 * Each constant binds an error number to the HTTP status the server pairs with it and to metadata
 * used to decide how to react. The fields are set independently in each constructor call:
 * retryable is not derived from httpStatusCode or type. Titles repeat, for example ProductNotFound
 * on ORDR10024 and ORDR10075, and PaymentTimedOut on ORDR50205 and ORDR13004. numericCode repeats
 * the digits of the constant's name, so only the constant or numericCode singles out one entry.
 */
enum class OrderApiErrorCode(
    val httpStatusCode: Int,
    val numericCode: Int,
    val title: String,
    val type: String,
    val retryable: Boolean,
    val description: String
) {
    /**
     * The catch-all entry has status 500, type ServerException and retryable true, so a retry
     * policy that reads only the flag will retry it. Its number 10000 is the exact lower bound of
     * 10000..11000, so category gives OCGCartValidation even though the type says server; the band
     * follows numericCode alone, never type or status.
     */
    ORDR10000(500, 10000, "NoErrorCodeFoundException", "ServerException", true, "Generic Error Code"),
    /**
     * Every entry from ORDR10001 through ORDR10012 is a 400 BusinessException with retryable
     * false, covering restaurant lookup, state, channel and menu checks. All twelve numbers lie
     * inside 10000..11000, so they share one category; finer handling has to switch on the
     * constant itself.
     */
    ORDR10001(400, 10001, "RestaurantNotFound", "BusinessException", false, "The restaurant does not exist or has missing time zone information."),
    ORDR10002(400, 10002, "RestaurantNotMonitored", "BusinessException", false, "The restaurant does not have any state information."),
    /**
     * ORDR10003, ORDR10004 and ORDR10005 split offline, not-online and not-open restaurants into
     * three numbers with identical status, type and flag, so only the constant tells which
     * condition was reported.
     */
    ORDR10003(400, 10003, "RestaurantOffline", "BusinessException", false, "The restaurant is offline."),
    ORDR10004(400, 10004, "RestaurantUnavailable", "BusinessException", false, "The restaurant state is not online."),
    ORDR10005(400, 10005, "RestaurantClosed", "BusinessException", false, "The restaurant is not open"),
    ORDR10006(400, 10006, "RestaurantNotHealthy", "BusinessException", false, "The restaurant is not healthy."),
    ORDR10007(400, 10007, "RestaurantChannelsNoneDefined", "BusinessException", false, "The restaurant channels are missing."),
    ORDR10008(400, 10008, "RestaurantChannelNotSupported", "BusinessException", false, "The order's channel is not in the list of channels for the restaurant."),
    ORDR10009(400, 10009, "RestaurantChannelMenusNotFound", "BusinessException", false, "There are no menus in the restaurant's channels."),
    ORDR10010(400, 10010, "RestaurantChannelMenuNotAvailable", "BusinessException", false, "The order's channel does not have a menu in the restaurant."),
    /**
     * ORDR10011 and ORDR10012 split a missing menu by weekday and by time of day. Both are marked
     * not retryable, even though the descriptions depend on when the order is placed.
     */
    ORDR10011(400, 10011, "RestaurantChannelNoActiveMenuForWeekday", "BusinessException", false, "The order was placed during a weekday that does not have a menu."),
    ORDR10012(400, 10012, "RestaurantChannelNoActiveMenuForTimeOfDay", "BusinessException", false, "The order was placed during a time that does not have a menu."),
    /**
     * ItemsEmpty, CartHasNoItems (ORDR10016), OrderIsEmpty (ORDR10027) and FoeOrderIsEmpty
     * (ORDR10036) are distinct constants, and the last two carry the same description text.
     * Nothing in the enum groups them beyond the shared band, so a check meant to catch every
     * empty-cart error has to name each constant.
     */
    ORDR10013(400, 10013, "ItemsEmpty", "BusinessException", false, "The order's cart is empty"),
    ORDR10014(400, 10014, "ItemsWithZeroQuantity", "BusinessException", false, "The order has items with a quantity of zero"),
    ORDR10015(400, 10015, "InvalidItems", "BusinessException", false, "The order's cart with Invalid items"),
    ORDR10016(400, 10016, "CartHasNoItems", "BusinessException", false, "The order's cart has no items"),
    ORDR10017(400, 10017, "RestaurantChannelNotFound", "BusinessException", false, "The restaurant not found"),
    ORDR10018(400, 10018, "RestaurantChannelOfferNotFound", "BusinessException", false, "The restaurant channel offer not found"),
    ORDR10019(400, 10019, "RestaurantChannelPromoNotFound", "BusinessException", false, "The restaurant channel promotion not found"),
    ORDR10020(400, 10020, "RestaurantChannelItemNotFound", "BusinessException", false, "The restaurant channel item not found"),
    ORDR10021(400, 10021, "RestaurantChannelProductNotFound", "BusinessException", false, "The restaurant channel product not found"),
    ORDR10022(400, 10022, "RestaurantChannelProductHasOpenChoice", "BusinessException", false, "The restaurant channel product has open choice"),
    /**
     * The description covers two causes under a single number: an order that never existed, and
     * one deleted during an update. No field separates the two, and retryable is false for both.
     */
    ORDR10023(400, 10023, "OrderNotFound", "BusinessException", false, "The order ID provided does not have an existing order, or the order was deleted while the update was occurring."),
    ORDR10024(400, 10024, "ProductNotFound", "BusinessException", false, "This error is returned if no product is found for the given filter criteria"),
    ORDR10025(400, 10025, "ProductHasMissingChoices", "BusinessException", false, "This error is returned if the product has missing choices"),
    ORDR10026(400, 10026, "ProductIsInvalid", "BusinessException", false, "Product is invalid"),
    ORDR10027(400, 10027, "OrderIsEmpty", "BusinessException", false, "Order is empty"),
    /**
     * A limit breach is reported as a 400 business error that is not retryable, the same field
     * profile as the neighbouring cart and order checks.
     */
    ORDR10028(400, 10028, "AdvanceOrderLimitExceeded", "BusinessException", false, "Advance order limit of the store breached"),
    /**
     * ORDR10029, ORDR10030 and ORDR10040 below all describe orders already finalized or already
     * paid. Each is its own constant with its own number, so matching one does not match the
     * others.
     */
    ORDR10029(400, 10029, "OrderAlreadyFinalized", "BusinessException", false, "This error is returned whenever the requested order is already finalized"),
    ORDR10030(400, 10030, "OrderAlreadyPaidOrFinalized", "BusinessException", false, "This error is returned whenever the order is already paid to a different restaurant or finalized"),
    /**
     * This is the first entry whose status is 404 instead of 400, while its type stays
     * BusinessException, showing that status and type are chosen per entry. ORDR10034 is the other
     * 404 in this band.
     */
    ORDR10031(404, 10031, "ResourceNotFoundException", "BusinessException", false, "No resource found for the Request URL"),
    ORDR10032(400, 10032, "InvalidOrderException", "BusinessException", false, "The provided order has not been validated successfully"),
    ORDR10033(400, 10033, "InvalidProductException", "BusinessException", false, "The product quantity is bigger than maxQuantityPerItem configuration"),
    ORDR10034(404, 10034, "DataNotFoundException", "BusinessException", false, "No restaurant was found for the given criteria."),
    /**
     * type is free text rather than an enum. The values used in this list are ServerException,
     * BusinessException, ValidationException and BadRequestException, and the compiler does not
     * restrict it to them. It switches to ValidationException for ORDR10035 through ORDR10037 and
     * back to BusinessException at ORDR10038.
     */
    ORDR10035(400, 10035, "InvalidDataException", "ValidationException", false, "Bad Request - Content of the POD is invalid"),
    ORDR10036(400, 10036, "FoeOrderIsEmpty", "ValidationException", false, "Order is empty"),
    ORDR10037(400, 10037, "InvalidFulfillmentMethod", "ValidationException", false, "This error is returned when Invalid Fulfillment Method"),
    ORDR10038(400, 10038, "InvalidMarketName", "BusinessException", false, "Market name is not valid or unknown"),
    /**
     * This is a second retryable 500 in the 10000..11000 band. Together with ORDR10000, ORDR10041,
     * ORDR10042, ORDR10055 and ORDR10056, these are the only retryable entries between 10000 and
     * 11000.
     */
    ORDR10039(500, 10039, "OrderFailedToPlace", "ServerException", true, "Order Failed to place, kindly place new order"),
    ORDR10040(400, 10040, "OrderPaidToAnotherRestaurant", "BusinessException", false, "The requested order is already paid to a restaurant which is different to the requested one"),
    ORDR10041(500, 10041, "RequestNotSupported", "ServerException", true, "Request is not supported"),
    ORDR10042(500, 10042, "RestaurantSpecialMessageGenericError", "ServerException", true, "Generic error setting special message for a restaurant"),
    ORDR10043(400, 10043, "InvalidExternalCustomerID", "BusinessException", false, "Invalid ExternalCustomerID"),
    /**
     * ORDR10044 covers an order already in progress and is not retryable. It is separate from
     * ORDR40252, which reports a payment already in progress.
     */
    ORDR10044(400, 10044, "OrderAlreadyInProgress", "BusinessException", false, "Order is already in progress"),
    ORDR10045(400, 10045, "InvalidCheckInData", "ValidationException", false, "Invalid CheckInData"),
    ORDR10046(400, 10046, "InvalidPODFlow", "ValidationException", false, "Invalid POD Flow"),
    /**
     * This is the first use of the BadRequestException type label, which recurs only on ORDR10063
     * and ORDR10064. Its status is 400 like its BusinessException neighbours, so type is the one
     * field that separates these three from them.
     */
    ORDR10047(400, 10047, "CheckInDataIsMissing", "BadRequestException", false, "The CheckInData is missing from the request"),
    ORDR10048(400, 10048, "MissingCrossreferenceId", "ValidationException", false, "The CrossreferenceId is missing from the request headers"),
    ORDR10049(400, 10049, "InvalidMissingParameterError", "ValidationException", false, "Missing required parameter."),
    ORDR10050(400, 10050, "StoreAreaInvalidException", "ValidationException", false, "Store area is invalid"),
    /**
     * The two polling failures, ORDR10051 and ORDR10052, are 400 with retryable false, so the flag
     * does not mark polling failures for a repeat.
     */
    ORDR10051(400, 10051, "FailedToGetValidOrderStatusInPolling", "BusinessException", false, "No Valid Status found in polling"),
    ORDR10052(400, 10052, "ExceptionOccurredInPolling", "BusinessException", false, "Error Occurred in polling process"),
    /**
     * ORDR10053 and ORDR10054 use ValidationException. ORDR10055 and ORDR10056, for the same data
     * area, switch to retryable 500 ServerException entries.
     */
    ORDR10053(400, 10053, "FieldMissingForCustomerDataAPI", "ValidationException", false, "Invalid or missing fields for Customer Data API"),
    ORDR10054(400, 10054, "PartialCustomerDataDelete", "ValidationException", false, "Partial records deleted for Customer Data API"),
    ORDR10055(500, 10055, "CustomerDataAccessException", "ServerException", true, "Error while accessing Customer Data"),
    ORDR10056(500, 10056, "FailedToDeleteRecords", "ServerException", true, "Failed to delete records"),
    ORDR10057(400, 10057, "FailedToGenerateTokenException", "ValidationException", false, "This error is returned when token generation is failed."),
    /**
     * An expired token is reported here with status 400, not 401; the single 401 in the list is
     * ORDR11019. Matching authentication failures by status would not find this entry; only the
     * constant or the number 10058 identifies it.
     */
    ORDR10058(400, 10058, "AuthorizationException", "ValidationException", false, "Authorization Token is expired"),
    ORDR10059(400, 10059, "CustomerInvalidUserName", "ValidationException", false, "Invalid user name"),
    ORDR10060(400, 10060, "OrderException", "BusinessException", false, "Order Tax Data Item Not Registered"),
    ORDR10061(400, 10061, "StoreAreaClosedException", "BusinessException", false, "The store area provided in the order is closed"),
    /**
     * This entry has status 500 with retryable false and type BusinessException, so a server-side
     * status does not make an entry retryable. ORDR31072, ORDR50062, ORDR50205 and ORDR51754 are
     * the other 500s with the flag off.
     */
    ORDR10062(500, 10062, "MarketConfigIsNull", "BusinessException", false, "Market Config Is Null"),
    /**
     * ORDR10063 and ORDR10064 differ only in whether the description says POD changed. Both are
     * 400, BadRequestException and not retryable, so the constant or number is the sole way to
     * tell them apart.
     */
    ORDR10063(400, 10063, "OrderPriceHasChangedWithPODChanged", "BadRequestException", false, "This error is returned when Order Price has Changed With POD Changed"),
    ORDR10064(400, 10064, "OrderPriceHasChangedWithoutPODChanged", "BadRequestException", false, "This error is returned when Order Price has Changed Without POD Changed"),
    ORDR10065(400, 10065, "FieldMissingException", "ValidationException", false, "Bad request Mandatory request parameters are missing"),
    /**
     * ORDR10066 through ORDR10069 use statuses 405, 409, 411 and 415, each appearing once in the
     * list. Since 400 is shared by most entries, httpStatusCode cannot be mapped back to a single
     * constant.
     */
    ORDR10066(405, 10066, "InvalidMethodException", "ValidationException", false, "Request method is invalid and not supported for the requested resource"),
    ORDR10067(409, 10067, "ConflictException", "ValidationException", false, "Indicates that the request could not be processed because of conflict in the request"),
    ORDR10068(411, 10068, "ContentLengthException", "ValidationException", false, "The request did not specify the length of its content, which is required by the requested resource"),
    ORDR10069(415, 10069, "UnsupportedMediaException", "ValidationException", false, "Unsupported Media Type"),
    /**
     * ORDR10070 through ORDR10075 are product availability and time checks. All are 400
     * ValidationException, not retryable, and inside 10000..11000.
     */
    ORDR10070(400, 10070, "ProductHasTimeRestrictions", "ValidationException", false, "Time restriction on product"),
    ORDR10071(400, 10071, "ProductDayPartNotPermitted", "ValidationException", false, "Different day part products not permitted"),
    ORDR10072(400, 10072, "ProductTimeRestrictionInconsistentWithDayPart", "ValidationException", false, "Time restriction that does not fit in the order day part"),
    ORDR10073(400, 10073, "ProductIsOutage", "ValidationException", false, "Temporarily lacking in store"),
    ORDR10074(400, 10074, "ProductIsInOutageFile", "ValidationException", false, "Product in outage file. Possibly not used"),
    /**
     * This entry shares the title ProductNotFound with ORDR10024 but has type ValidationException
     * where that one has BusinessException, and a different description. Both numbers lie in
     * 10000..11000, so their category is the same and only numericCode or the constant
     * distinguishes them.
     */
    ORDR10075(400, 10075, "ProductNotFound", "ValidationException", false, "Product does not exist in the catalog for the selected restaurant"),
    /**
     * Numbering jumps from 10075 to 10080, with no constants for 10076..10079. An entry added with
     * one of those numbers would need no change to the categories, since 10000..11000 already
     * covers it.
     */
    ORDR10080(400, 10080, "InvalidDiscount", "BusinessException", false, "Referenced Discount is invalid"),
    ORDR10081(400, 10081, "InactiveDiscount", "BusinessException", false, "Referenced Discount is Inactive"),
    ORDR10082(400, 10082, "DiscountNotApplicable", "BusinessException", false, "Referenced Discount is not applicable"),
    ORDR10083(400, 10083, "DiscountAmountIsZero", "BusinessException", false, "Referenced Discount is Zero"),
    /**
     * ORDR60003 is declared among the 100xx entries, so the order of values() and of ordinals does
     * not follow numericCode; anything that sorts or indexes codes has to use numericCode. 60003
     * also lies in no band, being above 30000..51000 and every other range, so category returns
     * Unknown for this entry.
     */
    ORDR60003(400, 60003, "DeliveryMinimumValidation", "ValidationException", false, "Delivery Minimum Validation Failed"),
    /**
     * The 11001..12000 band starts here. ORDR11001 and ORDR11002 are 404 while ORDR11003 is 400.
     * ORDR11002 and ORDR11003 use BusinessException as both title and type, so a title may repeat
     * the type string and does not name a single error.
     */
    ORDR11001(404, 11001, "OfferNotFoundException", "BusinessException", false, "Offer not found"),
    ORDR11002(404, 11002, "BusinessException", "BusinessException", false, "Offer is not available yet"),
    ORDR11003(400, 11003, "BusinessException", "BusinessException", false, "Missing products for the offer"),
    /**
     * ORDR11004 to ORDR11006 are 500 and retryable under the title OfferException, while
     * ORDR11007, with the same title, is 400 and not retryable. The flag has to be read per
     * constant, not inferred from the title.
     */
    ORDR11004(500, 11004, "OfferException", "BusinessException", true, "insufficient funds error"),
    ORDR11005(500, 11005, "OfferException", "BusinessException", true, "Offer service error"),
    ORDR11006(500, 11006, "OfferException", "BusinessException", true, "loyalty feature disabled at market level error"),
    ORDR11007(400, 11007, "OfferException", "BusinessException", false, "order with loyalty offer is sent to a store that is not a loyalty participant error\""),
    /**
     * ORDR11008 through ORDR11013 all use ValidationException as both title and type, with 400 and
     * retryable false. They differ only in number and description, so the constant is the only
     * handle for each limit or exclusion rule.
     */
    ORDR11008(400, 11008, "ValidationException", "ValidationException", false, "PunchCard Offer Limit is reached."),
    ORDR11009(400, 11009, "ValidationException", "ValidationException", false, "Only one offer allowed per Order."),
    ORDR11010(400, 11010, "ValidationException", "ValidationException", false, "TOLD Offer cannot contain EVM."),
    ORDR11011(400, 11011, "ValidationException", "ValidationException", false, "Offer rejected because of exclusion."),
    ORDR11012(400, 11012, "ValidationException", "ValidationException", false, "Reg Offer Limit is reached."),
    ORDR11013(400, 11013, "ValidationException", "ValidationException", false, "Price Offer Limit is reached."),
    /**
     * ORDR11014 through ORDR11016 are retryable 500s. ORDR11014 is typed BusinessException and the
     * other two ServerException, so type and flag are set independently in each call.
     */
    ORDR11014(500, 11014, "OfferNotValidForFulfillmentType", "BusinessException", true, "This offer is not valid for selected fulfillment type."),
    ORDR11015(500, 11015, "InternalServerException", "ServerException", true, "Please check the term and conditions of the offer"),
    ORDR11016(500, 11016, "OffersPlexureGenericError", "ServerException", true, "Offers Plexure Generic Error"),
    /**
     * This is the only entry that pairs a 400 status with retryable true, and it carries type
     * ServerException. Every other retryable entry has a 5xx status.
     */
    ORDR11017(400, 11017, "OffersPlexureInvalidOffer", "ServerException", true, "Offers Plexure Invalid Offer"),
    ORDR11018(400, 11018, "OffersInvalidSaleAmount", "ValidationException", false, "This deal cannot be applied due to order total being less than qualifying amount"),
    /**
     * This is the only 401 in the list. Its type is ServerException yet retryable is false, so
     * neither status nor type predicts the flag.
     */
    ORDR11019(401, 11019, "OffersPlexureRefreshTokenExpired", "ServerException", false, "Offers Plexure Expired Refresh Token"),
    ORDR11020(400, 11020, "OffersBadRequestError", "ValidationException", false, "Bad request occurred during offer processing"),
    /**
     * The 30000..51000 band starts here. Example: 30067 is not in 10000..11000 or 11001..12000 but
     * is within 30000..51000, so category returns PaymentAndFraud. The same band covers every
     * entry from here through ORDR50708, including the 34xxx and 40xxx entries.
     */
    ORDR30067(400, 30067, "CustomerPaymentMethodError", "BusinessException", false, "Error with the customer account operation"),
    ORDR30068(400, 30068, "PaymentCancelledByUser", "BusinessException", false, "User cancelled the payment"),
    ORDR30069(400, 30069, "PaymentNotApproved", "BusinessException", false, "Application card payment command had not succeeded"),
    ORDR30070(400, 30070, "InvalidCustomerPaymentId", "BusinessException", false, "Customer id informed is unknown"),
    /**
     * This entry reuses the title DataNotFoundException and the 404 status of ORDR10034, yet the
     * two land in different categories. 10034 falls in 10000..11000 and 30071 in 30000..51000,
     * because only numericCode picks the band.
     */
    ORDR30071(404, 30071, "DataNotFoundException", "BusinessException", false, "Customer is not registered in the system"),
    /**
     * Numbering jumps from 30071 to 30202 and then to 30213. The gaps have no constants but stay
     * inside 30000..51000.
     */
    ORDR30202(400, 30202, "CustomerPaymentMethodNotFound", "BusinessException", false, "This error is returned when the CustomerPaymentMethod is not found"),
    ORDR30203(400, 30203, "OrderNotCompletelyPaid", "BusinessException", false, "The total payments done are smaller than order total"),
    ORDR30213(404, 30213, "CustomerPaymentCardNotFound", "BusinessException", false, "This error is returned when the CustomerPaymentMethod is not a card"),
    /**
     * ORDR30964 through ORDR30968 share the Payment3Ds title prefix and are all 400
     * BusinessException with retryable false. They differ only in number, title and description.
     */
    ORDR30964(400, 30964, "Payment3DsIdentificationException", "BusinessException", false, "3DS2 is turned on and provider requested shopper identification"),
    ORDR30965(400, 30965, "Payment3DsChallengeException", "BusinessException", false, "3DS2 is turned on and provider requested shopper challenge"),
    ORDR30966(400, 30966, "Payment3DsRedirectException", "BusinessException", false, "3DS2 is turned on and provider is requesting shopper redirect for 3DS1 fallback"),
    ORDR30967(400, 30967, "Payment3DsNotCompletedException", "BusinessException", false, "3DS2 Challenge was requested, but not completed by the user"),
    ORDR30968(400, 30968, "Payment3DsUnknownException", "BusinessException", false, "3DS2 Challenge unknown completion status"),
    ORDR30969(400, 30969, "PaymentErrorContactNeeded", "BusinessException", false, "Payment Error Contact Needed"),
    ORDR30970(400, 30970, "PaymentNotApprovedAccount", "BusinessException", false, "Payment Not Approved Account"),
    ORDR30971(400, 30971, "PaymentNotApprovedCard", "BusinessException", false, "Payment Not Approved Card"),
    ORDR30972(400, 30972, "PaymentNotApprovedCard_PINTriesExceeded", "BusinessException", false, "Payment Not Approved Card-PIN Tries Exceeded"),
    ORDR30973(400, 30973, "PaymentNotApprovedCardExpired", "BusinessException", false, "Payment Not Approved Card Expired"),
    ORDR30974(400, 30974, "PaymentNotApprovedCardPIN", "BusinessException", false, "Payment Not Approved Card PIN"),
    ORDR30975(400, 30975, "PaymentNotApprovedContactNeeded", "BusinessException", false, "Payment Not Approved Contact Needed"),
    /**
     * The description concerns a restaurant, yet 30976 lies inside 30000..51000, so category gives
     * PaymentAndFraud. The band reflects where the number sits, not what the error is about.
     */
    ORDR30976(400, 30976, "RestaurantNotAcceptingDTOrders", "BusinessException", false, "Restaurant Not Accepting DT Orders"),
    ORDR30977(400, 30977, "PaymentCouldNotBeQueried", "BusinessException", false, "Payment Could Not Be Queried"),
    /**
     * ORDR30978, and later ORDR40243 and ORDR50206, cap declines or cards per order or per card.
     * Each is a separate 400 constant with the flag off.
     */
    ORDR30978(400, 30978, "PaymentMaximumDeclinesPerOrderReached", "BusinessException", false, "Payment Maximum Declines Per Order Reached"),
    ORDR30979(400, 30979, "RemovingEArchCardsWithBalance", "BusinessException", false, "Removing EArch Cards With Balance"),
    ORDR30980(400, 30980, "ExpiredPaymentRandomCode", "BusinessException", false, "ExpiredPaymentRandomCode"),
    ORDR30981(400, 30981, "PaymentInvalidRandomCode", "BusinessException", false, "Payment Invalid Random Code"),
    ORDR30982(400, 30982, "PaymentOrderNotFoundByCode", "BusinessException", false, "Payment Order Not Found By Code"),
    ORDR30983(400, 30983, "PaymentOrderRandomCodeExpired", "BusinessException", false, "Payment Order Random Code Expired"),
    ORDR30984(400, 30984, "PaymentOrderAlreadyRetrieved", "BusinessException", false, "Payment Order Already Retrieved"),
    ORDR30985(400, 30985, "CannotConvertOrderToFOEFormat", "BusinessException", false, "Cannot Convert Order ToFOE Format"),
    ORDR30986(400, 30986, "PaymentOrderNotFound", "BusinessException", false, "Payment Order Not Found"),
    ORDR30987(400, 30987, "PaymentOrderRandomCodeStillValid", "BusinessException", false, "Payment Order Random Code Still Valid"),
    ORDR30988(400, 30988, "PartialPaymentIsNotAllowed", "BusinessException", false, "Partial Payment Is Not Allowed"),
    ORDR30989(400, 30989, "PaymentOrderOutOfRandomCode", "BusinessException", false, "Payment Order OutOf Random Code"),
    ORDR30990(400, 30990, "IncompatiblePayment", "BusinessException", false, "Incompatible Payment"),
    ORDR30991(400, 30991, "InvalidPaymentBarcode", "BusinessException", false, "Invalid Payment Bar code"),
    ORDR30992(400, 30992, "InvalidBarcodeContent", "BusinessException", false, "Invalid Barcode Content"),
    ORDR30993(400, 30993, "PaymentInvalidCustomer", "BusinessException", false, "Payment Invalid Customer"),
    ORDR30994(400, 30994, "PaymentEmptyBodyResponseOnRegistration", "BusinessException", false, "Payment Empty Body Response On Registration"),
    ORDR30995(400, 30995, "PaymentInvalidQueryStringOnRegistration", "BusinessException", false, "Payment Invalid Query String On Registration"),
    ORDR30996(400, 30996, "PaymentFailedOnRegistration", "BusinessException", false, "Payment Failed On Registration"),
    ORDR30997(400, 30997, "UnknownPaymentMethodOnRegistration", "BusinessException", false, "Unknown Payment Method On Registration"),
    ORDR30998(400, 30998, "PaymentFailedOnMessageSigning", "BusinessException", false, "Expired Payment Random Code"),
    ORDR30999(400, 30999, "PaymentFailedWithNoAnswer", "BusinessException", false, "Payment Failed With No Answer"),
    ORDR31000(400, 31000, "NoBalanceAvailable", "BusinessException", false, "No Balance Available"),
    ORDR31001(400, 31001, "PaymentChargeFailed", "BusinessException", false, "Payment Charge Failed"),
    ORDR31002(400, 31002, "IncompatibleCustomParameters", "BusinessException", false, "Incompatible Custom Parameters"),
    ORDR31003(400, 31003, "PaymentNotFound", "BusinessException", false, "Payment Not Found"),
    ORDR31004(400, 31004, "PaymentCouldNotBeChargedEntirely", "BusinessException", false, "Payment Could Not BeCharged Entirely"),
    ORDR31005(400, 31005, "PaymentRepetitionAfterFailedRequest", "BusinessException", false, "Payment Repetition After Failed Request"),
    ORDR31006(400, 31006, "PaymentCashIsNotAllowed", "BusinessException", false, "Payment Cash Is Not Allowed"),
    ORDR31007(400, 31007, "CustomerPaymentCardAlreadyRegistered", "BusinessException", false, "Customer Payment Card Already Registered"),
    ORDR31008(400, 31008, "PaymentStoreCloseFailed", "BusinessException", false, "Payment Store Close Failed"),
    ORDR31009(400, 31009, "InvalidPaymentMethodId", "BusinessException", false, "Invalid Payment Method Id"),
    ORDR31010(400, 31010, "PaymentCardSynchronizeError", "BusinessException", false, "Payment Card Synchronize Error"),
    ORDR31011(400, 31011, "PaymentNoMerchantConfiguredForStore", "BusinessException", false, "Payment Failed"),
    /**
     * Entries ORDR31012 through ORDR31081 each start their description with the text 'PSP - ',
     * stored as part of description. A caller that shows description directly shows that prefix
     * too.
     */
    ORDR31012(400, 31012, "PaymentRefusedException", "BusinessException", false, "PSP - Refused"),
    ORDR31013(400, 31013, "PaymentRefusedReferralException", "BusinessException", false, "PSP - Referral"),
    ORDR31014(400, 31014, "PaymentErrorAcquirerErrorException", "BusinessException", false, "PSP - Acquirer Error"),
    ORDR31015(400, 31015, "PaymentRefusedBlockedCardException", "BusinessException", false, "PSP - Blocked Card"),
    ORDR31016(400, 31016, "PaymentRefusedExpiredCardException", "BusinessException", false, "PSP - Expired Card"),
    ORDR31017(400, 31017, "PaymentRefusedInvalidAmountException", "BusinessException", false, "PSP - Invalid Amount"),
    ORDR31018(400, 31018, "PaymentRefusedInvalidCardNumberException", "BusinessException", false, "PSP - Invalid Card Number"),
    ORDR31019(400, 31019, "PaymentRefusedNotSupportedException", "BusinessException", false, "PSP - Not supported"),
    ORDR31020(400, 31020, "PaymentRefused3DsNotAuthenticatedException", "BusinessException", false, "PSP - 3D Not Authenticated"),
    /**
     * ORDR31021 describes a pending result, yet it has the same 400, BusinessException and
     * retryable false as the refusals around it. The fields therefore do not distinguish pending
     * from refused.
     */
    ORDR31021(400, 31021, "PaymentReceivedPendingException", "BusinessException", false, "PSP - Pending"),
    ORDR31022(400, 31022, "PaymentRefusedAcquirerFraudException", "BusinessException", false, "PSP - Acquirer Fraud"),
    ORDR31023(400, 31023, "PaymentRefusedCancelledException", "BusinessException", false, "PSP - Cancelled"),
    ORDR31024(400, 31024, "PaymentRefusedShopperCancelledException", "BusinessException", false, "PSP - Shopper Cancelled31024"),
    ORDR31025(400, 31025, "PaymentRefusedInvalidPinException", "BusinessException", false, "PSP - Invalid Pin"),
    ORDR31026(400, 31026, "PaymentRefusedFraudException", "BusinessException", false, "PSP - FRAUD"),
    ORDR31027(400, 31027, "PaymentRefusedNotSubmittedException", "BusinessException", false, "PSP - Not Submitted"),
    ORDR31028(400, 31028, "PaymentCancelledFraudCancelledException", "BusinessException", false, "PSP - FRAUD-CANCELLED"),
    ORDR31029(400, 31029, "PaymentRefusedTransactionNotPermittedException", "BusinessException", false, "PSP - Transaction Not Permitted"),
    ORDR31030(400, 31030, "PaymentRefusedRestrictedCardException", "BusinessException", false, "PSP - Restricted Card"),
    ORDR31031(400, 31031, "PaymentRefusedRevocationOfAuthException", "BusinessException", false, "PSP - Revocation Of Auth"),
    ORDR31032(400, 31032, "PaymentRefusedDeclinedNonGenericException", "BusinessException", false, "PSP - Declined Non Generic"),
    ORDR31033(400, 31033, "PaymentRefusedWithdrawalAmountExceededException", "BusinessException", false, "PSP - Withdrawal amount exceeded"),
    ORDR31034(400, 31034, "PaymentRefusedWithdrawalCountExceededException", "BusinessException", false, "PSP - Withdrawal count exceeded"),
    /**
     * ORDR31035 reports a partial approval with the same fields as outright refusals. Only its
     * number and title set it apart.
     */
    ORDR31035(400, 31035, "PaymentAuthorisedAmountPartiallyApprovedException", "BusinessException", false, "PSP - Amount partially approved"),
    ORDR31036(400, 31036, "PaymentRefusedIssuerSuspectedFraudException", "BusinessException", false, "PSP - Issuer Suspected Fraud"),
    ORDR31037(400, 31037, "PaymentRefusedAVSDeclinedException", "BusinessException", false, "PSP - AVS Declined"),
    ORDR31038(400, 31038, "PaymentRefusedCardRequiresOnlinePinException", "BusinessException", false, "PSP - Card requires online pin"),
    ORDR31039(400, 31039, "PaymentRefusedNoCheckingAccountAvailableOnCardException", "BusinessException", false, "PSP - No checking account available on Card"),
    ORDR31040(400, 31040, "PaymentRefusedNoSavingsAccountAvailableOnCardException", "BusinessException", false, "PSP - No savings account available on Card"),
    ORDR31041(400, 31041, "PaymentRefusedMobilePinRequiredException", "BusinessException", false, "PSP - Mobile PIN required"),
    ORDR31042(400, 31042, "PaymentRefusedContactlessFallbackException", "BusinessException", false, "PSP - Contactless fallback"),
    ORDR31043(400, 31043, "PaymentGenericErrorsInvalidCardNumberException", "BusinessException", false, "PSP - Invalid card number"),
    ORDR31044(400, 31044, "PaymentGenericErrorsThisSessionWasAlreadyUsedPreviouslyException", "BusinessException", false, "PSP - This session was already used previously"),
    ORDR31045(400, 31045, "PaymentGenericErrorsThisBankCountryIsNotSupportedException", "BusinessException", false, "PSP - This bank country is not supported"),
    ORDR31046(400, 31046, "PaymentGenericErrorsInvalidDateOfBirthException", "BusinessException", false, "PSP - Invalid date of birth"),
    ORDR31047(400, 31047, "PaymentGenericErrorsInvalidBillingAddressException", "BusinessException", false, "PSP - Invalid billing address"),
    ORDR31048(400, 31048, "PaymentGenericErrorsInvalidDeliveryAddressException", "BusinessException", false, "PSP - Invalid delivery address"),
    ORDR31049(400, 31049, "PaymentGenericErrorsInvalidShopperNameException", "BusinessException", false, "PSP - Invalid shopper name"),
    ORDR31050(400, 31050, "PaymentGenericErrorsPhoneNumberMissingException", "BusinessException", false, "PSP - PhoneNumber is missing"),
    ORDR31051(400, 31051, "PaymentGenericErrorsThePhoneNumberShouldBeMobileException", "BusinessException", false, "PSP - The PhoneNumber should be mobile"),
    ORDR31052(400, 31052, "PaymentGenericErrorsAccountHolderMissingException", "BusinessException", false, "PSP - Account holder missing"),
    ORDR31053(400, 31053, "PaymentGenericErrorsCardHolderMissingException", "BusinessException", false, "PSP - Card Holder Missing"),
    ORDR31054(400, 31054, "PaymentGenericErrorsExpiryDateInvalidException", "BusinessException", false, "PSP - Expiry Date Invalid"),
    ORDR31055(400, 31055, "PaymentGenericErrorsBillingAddressProblemCityException", "BusinessException", false, "PSP - Billing address problem (City)"),
    ORDR31056(400, 31056, "PaymentGenericErrorsBillingAddressProblemStreetException", "BusinessException", false, "PSP - Billing address problem (Street)"),
    ORDR31057(400, 31057, "PaymentGenericErrorsBillingAddressProblemHouseNumberOrNameException", "BusinessException", false, "PSP - Billing address problem (HouseNumberOrName)"),
    ORDR31058(400, 31058, "PaymentGenericErrorsBillingAddressProblemCountryException", "BusinessException", false, "PSP - Billing address problem (Country)"),
    ORDR31059(400, 31059, "PaymentGenericErrorsBillingAddressProblemStateOrProvinceException", "BusinessException", false, "PSP - Billing address problem (StateOrProvince)"),
    ORDR31060(400, 31060, "PaymentGenericErrorsDeliveryAddressProblemCityException", "BusinessException", false, "PSP - Delivery address problem (City)"),
    ORDR31061(400, 31061, "PaymentGenericErrorsDeliveryAddressProblemStreetException", "BusinessException", false, "PSP - Delivery address problem (Street)"),
    ORDR31062(400, 31062, "PaymentGenericErrorsDeliveryAddressProblemHouseNumberOrNameException", "BusinessException", false, "PSP - Delivery address problem (HouseNumberOrName)"),
    ORDR31063(400, 31063, "PaymentGenericErrorsDeliveryAddressProblemCountryException", "BusinessException", false, "PSP - Delivery address problem (Country)"),
    ORDR31064(400, 31064, "PaymentGenericErrorsDeliveryAddressProblemStateOrProvinceException", "BusinessException", false, "PSP - Delivery address problem (StateOrProvince)"),
    /**
     * Most titles in this run start with PaymentGenericErrors, but this one starts with
     * GenericErrors, and ORDR31067, ORDR31069, ORDR31070 and ORDR31071 start with CheckoutErrors.
     * A prefix test on title therefore does not select the same set as a numeric range.
     */
    ORDR31065(400, 31065, "GenericErrorsEncryptedDataUsedOutsideOfValidTimePeriodException", "BusinessException", false, "PSP - Encrypted data used outside of valid time period"),
    ORDR31066(400, 31066, "PaymentCheckoutSessionExpired", "BusinessException", false, "PSP - Session has expired"),
    ORDR31067(400, 31067, "CheckoutErrorsTheProvidedSDKTokenCouldNotBeParsedException", "BusinessException", false, "PSP - The provided SDK token could not be parsed"),
    ORDR31068(400, 31068, "PaymentCheckoutMissingTokenException", "BusinessException", false, "PSP - Token is missing"),
    ORDR31069(400, 31069, "CheckoutErrorsInvalidSdkVersionProvidedException", "BusinessException", false, "PSP - Invalid sdkVersion provided"),
    ORDR31070(400, 31070, "CheckoutErrorsTheProvidedSDKTokenHasAnInvalidTimestampException", "BusinessException", false, "PSP - The provided SDK Token has an invalid timestamp"),
    ORDR31071(400, 31071, "CheckoutErrorsCardHolderNameIsRequiredByConfigurationButMissingInPaymentDetailsException", "BusinessException", false, "PSP - Card holder name is required by configuration, but missing in payment details"),
    ORDR31072(500, 31072, "PaymentInvalidReturnUrlQueryString", "BusinessException", false, "PSP - The provided returnUrlQueryString is invalid"),
    ORDR31073(400, 31073, "Payment3DsAuthIncomplete", "BusinessException", false, "PSP - 3D Auth Data is incomplete. Provide both PaRes and MD."),
    /**
     * ORDR31074 through ORDR31081 cover wallet token and signature failures. All are 400
     * BusinessException, not retryable, with numbers in 30000..51000.
     */
    ORDR31074(400, 31074, "PaymentApplePayAmountMismatch", "BusinessException", false, "PSP - Apple Pay - Token amount mismatch"),
    ORDR31075(400, 31075, "PaymentApplePayInvalidToken", "BusinessException", false, "PSP - Apple Pay - Invalid token"),
    ORDR31076(400, 31076, "PaymentApplePayIncorrectTokenVersion", "BusinessException", false, "PSP - Apple Pay - Incorrect token version"),
    ORDR31077(400, 31077, "PaymentApplePaySignatureCorrupt", "BusinessException", false, "PSP - Apple Pay - Signature corrupt"),
    ORDR31078(400, 31078, "PaymentApplePayLiveTokenInTestEnvironment", "BusinessException", false, "PSP - Apple Pay - Live tokens not accepted in test systems"),
    ORDR31079(400, 31079, "PaymentGooglePayInvalidToken", "BusinessException", false, "PSP - Google Pay - Invalid token"),
    ORDR31080(400, 31080, "PaymentGooglePaySignatureCorrupt", "BusinessException", false, "PSP - Google Pay - Signature corrupt"),
    ORDR31081(400, 31081, "PaymentGooglePayExpiredToken", "BusinessException", false, "PSP - Google Pay - Expired token"),
    /**
     * Numbering skips 31082..31090. ORDR31091 to ORDR31093 drop the 'PSP - ' description prefix
     * used by the run above.
     */
    ORDR31091(400, 31091, "PaymentWalletRegistrationDeclinedFSP", "BusinessException", false, "Wallet Registration declined by FSP"),
    ORDR31092(400, 31092, "PaymentCheckoutDeclinedFSP", "BusinessException", false, "Checkout declined by FSP"),
    ORDR31093(400, 31093, "PaymentCheckinDeclinedFSP", "BusinessException", false, "Checkin declined by FSP"),
    /**
     * ORDR34100 and ORDR34150 through ORDR34154 use status 422, the only 422s in the list, and
     * none is retryable. Their numbers sit inside 30000..51000, so category reports
     * PaymentAndFraud for them; no band is set aside for the 34xxx range.
     */
    ORDR34100(422, 34100, "DeliveryCommonError", "BusinessException", false, "A generic issue has occurred during the request processing"),
    ORDR34150(422, 34150, "DSPBadRequest", "BusinessException", false, "The delivery service provider did not accept the request"),
    ORDR34151(422, 34151, "DSPInternalServerError", "BusinessException", false, "The delivery service provider has experienced an issue and could not process the request"),
    ORDR34152(422, 34152, "DSPAuthorizationFailed", "BusinessException", false, "The authorization failed with the delivery service provider and the request could not be sent"),
    ORDR34153(422, 34153, "DSPRequestRefused", "BusinessException", false, "The delivery service provider refused the request for another reason"),
    /**
     * The description lists a timeout among the causes, yet retryable is false. A retry decision
     * read from the flag will not repeat this error, even where ORDR13001 or ORDR13002 would be
     * retried.
     */
    ORDR34154(422, 34154, "DSPCommunicationError", "BusinessException", false, "The communication failed with the delivery service provider (ie. invalid URL, timeout, etc..)"),
    /**
     * ORDR40065 begins a 40xxx group. It and ORDR40066 are 400 BusinessException, not retryable,
     * and classify as PaymentAndFraud.
     */
    ORDR40065(400, 40065, "CustomerInvalidPaymentOrder", "BusinessException", false, "Application receive an invalid order id to process the payment"),
    ORDR40066(400, 40066, "PaymentCouldNotRevert", "BusinessException", false, "Internal error in revert payment execution procedure"),
    /**
     * Payment refusals are spread over many numbers, such as ORDR40232 here, ORDR31022, ORDR31026
     * and ORDR51755. All have 400 and retryable false, so no single field groups them. ORDR51755
     * even falls outside every band and resolves to Unknown.
     */
    ORDR40232(400, 40232, "PaymentNotApprovedFraud", "BusinessException", false, "Payment not approved due to fraud"),
    ORDR40243(400, 40243, "PaymentMaximumCardsPerOrderReached", "BusinessException", false, "Maximum cards per order reached"),
    /**
     * ORDR40252 reports a payment already in progress with retryable false, so the flag does not
     * invite a repeat of a concurrent payment attempt.
     */
    ORDR40252(400, 40252, "PaymentAlreadyInProgress", "BusinessException", false, "This error is returned whenever the system tries to execute a payment, that is already in progress"),
    ORDR40256(400, 40256, "PaymentInvalidCVV", "BusinessException", false, "Invalid CVV Details"),
    ORDR40257(400, 40257, "PaymentCustomerMethodIsIncompatibleWithStore", "BusinessException", false, "Customer payment method is use with a store that does not have such payment"),
    /**
     * The 50xxx run starts here. Status is 500, but type is BusinessException and retryable is
     * false, as the constructor call states; nothing adjusts the flag from the status.
     */
    ORDR50062(500, 50062, "PaymentGenericError", "BusinessException", false, "Internal error in payment execution procedure"),
    ORDR50063(400, 50063, "PaymentEndpointNotFound", "BusinessException", false, "Application count not connect to payment endpoint"),
    /**
     * ORDR50064 and ORDR50065 report a payment that cannot continue or must be reverted. ORDR50214
     * later reports a payment already reverted. Each has 400 and the flag off.
     */
    ORDR50064(400, 50064, "PaymentCanNotContinue", "BusinessException", false, "Application can not continue the payment because order errors"),
    ORDR50065(400, 50065, "PaymentNeedsToBeReverted", "BusinessException", false, "This error is returned whenever the system tries to execute a payment that needs to be reverted"),
    /**
     * The title PaymentTimedOut also appears on ORDR13004, a retryable 500 in 13001..14000 that
     * classifies as Server. This one is not retryable and, with 50205 inside 30000..51000,
     * classifies as PaymentAndFraud. A lookup by title would be ambiguous between them.
     */
    ORDR50205(500, 50205, "PaymentTimedOut", "ServerException", false, "Payment Time Out"),
    ORDR50206(400, 50206, "PaymentMaximumDeclinesPerCardReached", "BusinessException", false, "Maximum declines per card is reached"),
    ORDR50213(400, 50213, "PaymentMethodIsIncompatibleWithStore", "BusinessException", false, "This error is returned when payment method is use with a store that does not have such payment"),
    ORDR50214(400, 50214, "PaymentAlreadyReverted", "BusinessException", false, "Payment Already Reverted"),
    ORDR50216(400, 50216, "InvalidPaymentMerchantAccount", "BusinessException", false, "Invalid Payment Merchant Account"),
    ORDR50217(400, 50217, "InvalidPaymentApiKey", "BusinessException", false, "Invalid Payment Api Key"),
    ORDR50218(400, 50218, "InvalidPaymentCountryCode", "BusinessException", false, "Invalid Payment Country Code"),
    /**
     * ORDR50609 and ORDR50612 both have the description 'PSP - Unknown' under different titles and
     * numbers, so description is not a unique key either.
     */
    ORDR50609(400, 50609, "PaymentErrorUnknownException", "BusinessException", false, "PSP - Unknown"),
    ORDR50610(400, 50610, "PaymentRefusedIssuerUnavailableException", "BusinessException", false, "PSP - Issuer Unavailable"),
    ORDR50611(400, 50611, "Payment3DsAuthIsRequired", "BusinessException", false, "PSP - 3DS Authentication required"),
    ORDR50612(400, 50612, "PaymentGenericErrorsUnknownException", "BusinessException", false, "PSP - Unknown"),
    ORDR50613(400, 50613, "PaymentGenericErrorsNotAllowedException", "BusinessException", false, "PSP - Not allowed"),
    ORDR50614(400, 50614, "PaymentGenericErrorsNoAmountSpecifiedException", "BusinessException", false, "PSP - No amount specified"),
    ORDR50615(400, 50615, "PaymentGenericErrorsUnableToDetermineVariantException", "BusinessException", false, "PSP - Unable to determine variant"),
    ORDR50616(400, 50616, "PaymentGenericErrorsBillingAddressProblemException", "BusinessException", false, "PSP - Billing address problem"),
    ORDR50617(400, 50617, "PaymentGenericErrorsInvalidPaResFromIssuerException", "BusinessException", false, "PSP - Invalid paRes from issuer"),
    ORDR50618(400, 50618, "PaymentGenericErrorsRecurringIsNotEnabledException", "BusinessException", false, "PSP - Recurring is not enabled"),
    ORDR50619(400, 50619, "PaymentGenericErrorsInvalidBankAccountNumberException", "BusinessException", false, "PSP - Invalid bank account number"),
    ORDR50620(400, 50620, "PaymentGenericErrorsInvalidVariantException", "BusinessException", false, "PSP - Invalid variant"),
    ORDR50621(400, 50621, "PaymentGenericErrorsBankDetailsMissingException", "BusinessException", false, "PSP - BankDetails missing"),
    ORDR50622(400, 50622, "PaymentGenericErrorsInvalidBankCountryCodeSpecifiedException", "BusinessException", false, "PSP - Invalid BankCountryCode specified"),
    ORDR50623(400, 50623, "PaymentGenericErrorsNoInvoiceLinesProvidedException", "BusinessException", false, "PSP - No InvoiceLines provided"),
    ORDR50624(400, 50624, "PaymentGenericErrorsReceivedIncorrectInvoiceLineException", "BusinessException", false, "PSP - Received an incorrect InvoiceLine"),
    ORDR50625(400, 50625, "PaymentGenericErrorsTotalAmountDifferentThanSumOfLinesException", "BusinessException", false, "PSP - Total amount is not the same as the sum of the lines"),
    ORDR50626(400, 50626, "PaymentGenericErrorsShopperEmailMissingException", "BusinessException", false, "PSP - ShopperEmail is missing"),
    ORDR50627(400, 50627, "PaymentGenericErrorsShopperReferenceMissingException", "BusinessException", false, "PSP - ShopperReference is missing"),
    ORDR50628(400, 50628, "PaymentGenericErrorsInvalidPhoneNumberException", "BusinessException", false, "PSP - Invalid PhoneNumber"),
    ORDR50629(400, 50629, "PaymentGenericErrorsInvalidRecurringContractSpecifiedException", "BusinessException", false, "PSP - Invalid recurring contract specified"),
    ORDR50630(400, 50630, "PaymentGenericErrorsBankAccountOrBankLocationIdNotValidOrMissingException", "BusinessException", false, "PSP - Bank Account or Bank Location Id not valid or missing"),
    ORDR50631(400, 50631, "PaymentGenericErrorsReferenceMissingException", "BusinessException", false, "PSP - Reference Missing"),
    ORDR50632(400, 50632, "PaymentGenericErrorsFailedToRetrieveOpenInvoiceLinesException", "BusinessException", false, "PSP - Failed to retrieve OpenInvoiceLines"),
    ORDR50633(400, 50633, "PaymentGenericErrorsInvalidAmountSpecifiedException", "BusinessException", false, "PSP - Invalid amount specified"),
    /**
     * Unlike its neighbours, this description does not start with 'PSP - ', so grouping entries by
     * a description prefix does not match grouping by number.
     */
    ORDR50634(400, 50634, "InvalidPaymentCurrency", "BusinessException", false, "Config Issue - Invalid Currency"),
    ORDR50635(400, 50635, "PaymentGenericErrorsRecurringRequiresShopperEmailAndShopperReferenceException", "BusinessException", false, "PSP - Recurring requires shopperEmail and shopperReference"),
    /**
     * The bracketed month and year bounds are literal description text; nothing in the enum
     * validates dates.
     */
    ORDR50636(400, 50636, "PaymentGenericErrorsInvalidExpiryMonthOrBeforeNowException", "BusinessException", false, "PSP - Invalid expiryMonth[1..12] / expiryYear[>2000], or before now"),
    ORDR50637(400, 50637, "PaymentGenericErrorsInvalidExpiryMonthException", "BusinessException", false, "PSP - Invalid expiryMonth[1..12] / expiryYear[>2000]"),
    ORDR50638(400, 50638, "PaymentGenericErrorsBankNameOrBankLocationNotValidOrMissingException", "BusinessException", false, "PSP - Bank Name or Bank Location not valid or missing"),
    /**
     * The {0} and {1} markers are stored literally in description. The enum performs no
     * substitution, so a caller that shows description unchanged shows the braces.
     */
    ORDR50639(400, 50639, "PaymentGenericErrorsIdealMerchantReturnUrlMaxLengthExceededException", "BusinessException", false, "PSP - Submitted total iDEAL merchantReturnUrl length is {0}, but max size is {1} for this request"),
    ORDR50640(400, 50640, "PaymentGenericErrorsInvalidStartMonthOrInFutureException", "BusinessException", false, "PSP - Invalid startMonth[1..12] / startYear[>2000], or in the future"),
    ORDR50641(400, 50641, "PaymentGenericErrorsInvalidIssuerCountryCodeException", "BusinessException", false, "PSP - Invalid issuer country code"),
    ORDR50642(400, 50642, "PaymentGenericErrorsInvalidSocialSecurityNumberException", "BusinessException", false, "PSP - Invalid social security number"),
    ORDR50643(400, 50643, "PaymentGenericErrorsInvalidNumberOfInstallmentsException", "BusinessException", false, "PSP - Invalid number of installments"),
    ORDR50644(400, 50644, "GenericErrorsNoAdditionalDataSpecifiedException", "BusinessException", false, "PSP - No additional data specified"),
    ORDR50645(400, 50645, "GenericErrorsNoAcquirerSpecifiedException", "BusinessException", false, "PSP - No acquirer specified"),
    ORDR50646(400, 50646, "GenericErrorsNoAuthorisationMidSpecifiedException", "BusinessException", false, "PSP - No authorisation mid specified"),
    ORDR50647(400, 50647, "GenericErrorsNoFieldsSpecifiedException", "BusinessException", false, "PSP - No fields specified"),
    /**
     * This is another literal {0} marker, as also in ORDR50676 and ORDR50679; filling it in is
     * left to whatever formats description.
     */
    ORDR50648(400, 50648, "GenericErrorsRequiredFieldNotSpecifiedException", "BusinessException", false, "PSP - Required field {0} not specified"),
    ORDR50649(400, 50649, "GenericErrorsInvalidNumberOfRequestsException", "BusinessException", false, "PSP - Invalid number of requests"),
    ORDR50650(400, 50650, "GenericErrorsNotAllowedToStorePayoutDetailsException", "BusinessException", false, "PSP - Not allowed to store Payout Details"),
    ORDR50651(400, 50651, "GenericErrorsInvalidIbanException", "BusinessException", false, "PSP - Invalid iban"),
    ORDR50652(400, 50652, "GenericErrorsInconsistentIbanException", "BusinessException", false, "PSP - Inconsistent iban"),
    ORDR50653(400, 50653, "GenericErrorsInvalidBicException", "BusinessException", false, "PSP - Invalid bic"),
    ORDR50654(400, 50654, "GenericErrorsAutoCaptureDelayInvalidOrOutOfRangeException", "BusinessException", false, "PSP - Auto capture delay invalid or out of range"),
    ORDR50655(400, 50655, "GenericErrorsMandateIdDoesNotMatchPatternException", "BusinessException", false, "PSP - MandateId does not match pattern"),
    ORDR50656(400, 50656, "GenericErrorsAmountNotAllowedForThisOperationException", "BusinessException", false, "PSP - Amount not allowed for this operation"),
    ORDR50657(400, 50657, "GenericErrorsOriginalPspReferenceRequiredForThisOperationException", "BusinessException", false, "PSP - Original pspReference required for this operation"),
    ORDR50658(400, 50658, "GenericErrorsAuthorisationCodeRequiredForThisOperationException", "BusinessException", false, "PSP - AuthorisationCode required for this operation"),
    ORDR50659(400, 50659, "GenericErrorsGenerationDateRequiredButMissingException", "BusinessException", false, "PSP - Generation Date required but missing"),
    ORDR50660(400, 50660, "GenericErrorsUnableToParseGenerationDateException", "BusinessException", false, "PSP - Unable to parse Generation Date"),
    ORDR50661(400, 50661, "GenericErrorsUnableToLoadPrivateKeyForDecryptionException", "BusinessException", false, "PSP - Unable to load Private Key for decryption"),
    ORDR50662(400, 50662, "GenericErrorsUnableToDecryptDataException", "BusinessException", false, "PSP - Unable to decrypt data"),
    ORDR50663(400, 50663, "GenericErrorsUnableToParseJSONDataException", "BusinessException", false, "PSP - Unable to parse JSON data"),
    ORDR50664(400, 50664, "GenericErrorsInvalidShopperReferenceException", "BusinessException", false, "PSP - Invalid shopperReference"),
    ORDR50665(400, 50665, "GenericErrorsInvalidShopperEmailException", "BusinessException", false, "PSP - Invalid shopperEmail"),
    ORDR50666(400, 50666, "GenericErrorsInvalidSelectedBrandException", "BusinessException", false, "PSP - Invalid selected brand"),
    ORDR50667(400, 50667, "GenericErrorsInvalidRecurringContractException", "BusinessException", false, "PSP - Invalid recurring contract"),
    ORDR50668(400, 50668, "GenericErrorsInvalidRecurringDetailNameException", "BusinessException", false, "PSP - Invalid recurring detail name"),
    ORDR50669(400, 50669, "GenericErrorsInvalidAdditionalDataException", "BusinessException", false, "PSP - Invalid additionalData"),
    ORDR50670(400, 50670, "GenericErrorsMissingAdditionalDataFieldException", "BusinessException", false, "PSP - Missing additionalData field"),
    ORDR50671(400, 50671, "GenericErrorsInvalidAdditionalDataFieldException", "BusinessException", false, "PSP - Invalid additionalData field"),
    ORDR50672(400, 50672, "GenericErrorsInvalidPspEchoDataException", "BusinessException", false, "PSP - Invalid pspEchoData"),
    ORDR50673(400, 50673, "GenericErrorsInvalidShopperStatementException", "BusinessException", false, "PSP - Invalid shopperStatement"),
    ORDR50674(400, 50674, "GenericErrorsInvalidShopperIPException", "BusinessException", false, "PSP - Invalid shopper IP"),
    ORDR50675(400, 50675, "GenericErrorsNoParamsSpecifiedException", "BusinessException", false, "PSP - No params specified"),
    ORDR50676(400, 50676, "GenericErrorsInvalidFieldException", "BusinessException", false, "PSP - Invalid field {0}"),
    ORDR50677(400, 50677, "GenericErrorsBinDetailsNotFoundForTheGivenCardNumberException", "BusinessException", false, "PSP - Bin Details not found for the given card number"),
    ORDR50678(400, 50678, "GenericErrorsBillingAddressMissingException", "BusinessException", false, "PSP - Billing address missing"),
    ORDR50679(400, 50679, "GenericErrorsCouldNotFindAnAccountWithThisKeyException", "BusinessException", false, "PSP - Could not find an account with this key: {0}"),
    ORDR50680(400, 50680, "GenericErrorsInvalidMccException", "BusinessException", false, "PSP - Invalid Mcc"),
    ORDR50681(400, 50681, "GenericErrorsReferenceMayNotExceed79CharactersException", "BusinessException", false, "PSP - Reference may not exceed 79 characters"),
    ORDR50682(400, 50682, "GenericErrorsTheCryptographicOperationCouldNotProceedNoKeyConfiguredException", "BusinessException", false, "PSP - The cryptographic operation could not proceed, no key configured"),
    ORDR50683(400, 50683, "GenericErrorsMissingOrInvalidNetworkTxReferenceException", "BusinessException", false, "PSP - Missing or invalid networkTxReference"),
    ORDR50684(400, 50684, "GenericErrorsNoInvoiceProjectProvidedException", "BusinessException", false, "PSP - No InvoiceProject provided"),
    ORDR50685(400, 50685, "GenericErrorsNoInvoiceBatchProvidedException", "BusinessException", false, "PSP - No InvoiceBatch provided"),
    ORDR50686(400, 50686, "GenericErrorsNoCreditorAccountSpecifiedException", "BusinessException", false, "PSP - No creditorAccount specified"),
    ORDR50687(400, 50687, "GenericErrorsNoProjectCodeSpecifiedException", "BusinessException", false, "PSP - No projectCode specified"),
    ORDR50688(400, 50688, "GenericErrorsNoCreditorAccountFoundException", "BusinessException", false, "PSP - No creditorAccount found"),
    ORDR50689(400, 50689, "GenericErrorsNoProjectFoundException", "BusinessException", false, "PSP - No project found"),
    ORDR50690(400, 50690, "GenericErrorsUnableToCreateInvoiceProjectException", "BusinessException", false, "PSP - Unable to create InvoiceProject"),
    ORDR50691(400, 50691, "GenericErrorsInvoiceBatchAlreadyExistsException", "BusinessException", false, "PSP - InvoiceBatch already exists"),
    ORDR50692(400, 50692, "GenericErrorsUnableToCreateInvoiceBatchException", "BusinessException", false, "PSP - Unable to create InvoiceBatch"),
    ORDR50693(400, 50693, "GenericErrorsInvoiceBatchValidityPeriodExceededException", "BusinessException", false, "PSP - InvoiceBatch validity period exceeded"),
    ORDR50694(400, 50694, "GenericErrorsNoDunningConfigurationFoundException", "BusinessException", false, "PSP - No dunning configuration found"),
    ORDR50695(400, 50695, "GenericErrorsInvalidDunningConfigurationException", "BusinessException", false, "PSP - Invalid dunning configuration"),
    ORDR50696(400, 50696, "GenericErrorsErrorWhileStoringDebtorException", "BusinessException", false, "PSP - Error while storing debtor"),
    ORDR50697(400, 50697, "GenericErrorsErrorWhileStoringInvoiceException", "BusinessException", false, "PSP - Error while storing invoice"),
    ORDR50698(400, 50698, "GenericErrorsErrorWhileCheckingIfInvoiceAlreadyExistsForCreditorAccountException", "BusinessException", false, "PSP - Error while checking if invoice already exists for creditorAccount"),
    ORDR50699(400, 50699, "GenericErrorsErrorWhileSearchingInvoicesException", "BusinessException", false, "PSP - Error while searching invoices"),
    ORDR50700(400, 50700, "GenericErrorsNoInvoiceConfigurationConfiguredForCreditAccountException", "BusinessException", false, "PSP - No Invoice Configuration configured for creditAccount"),
    ORDR50701(400, 50701, "GenericErrorsInvalidInvoiceConfigurationConfiguredForCreditAccountException", "BusinessException", false, "PSP - Invalid Invoice Configuration configured for creditAccount"),
    ORDR50702(400, 50702, "GenericErrorsNoMethodSpecifiedException", "BusinessException", false, "PSP - No method specified"),
    ORDR50703(400, 50703, "GenericErrorsServerCouldNotProcessRequestException", "BusinessException", false, "PSP - Server could not process request"),
    ORDR50704(400, 50704, "GenericErrorsProblemParsingRequestException", "BusinessException", false, "PSP - Problem parsing request"),
    ORDR50705(400, 50705, "GenericErrorsRequestAlreadyProcessedException", "BusinessException", false, "PSP - Request already processed"),
    ORDR50706(400, 50706, "GenericErrorsContractNotFoundException", "BusinessException", false, "PSP - Contract not found"),
    ORDR50707(400, 50707, "GenericErrorsTooManyPaymentDetailsDefinedException", "BusinessException", false, "PSP - Too many PaymentDetails defined"),
    ORDR50708(400, 50708, "GenericErrorsInvalidContractException", "BusinessException", false, "PSP - Invalid contract"),
    /**
     * Numbering resumes at 51715 after a gap from 50709. Every number from here through ORDR51756
     * is above 51000, the top of 30000..51000, and inside no other band, so category returns
     * Unknown for each. Example: for 51715, firstOrNull tests all five numeric ranges, none
     * contains it, and the fallback yields Unknown.
     */
    ORDR51715(400, 51715, "GenericErrorsPaymentDetailNotFoundException", "BusinessException", false, "PSP - PaymentDetail not found"),
    ORDR51716(400, 51716, "GenericErrorsRecurringDetailReferenceNotAvailableForProvidedRecurringContractException", "BusinessException", false, "PSP - RecurringDetailReference not available for provided recurring-contract"),
    ORDR51717(400, 51717, "GenericErrorsNoApplicableContractTypesLeftForThisPaymentMethodException", "BusinessException", false, "PSP - No applicable contractTypes left for this payment-method"),
    ORDR51718(400, 51718, "GenericErrorsInvalidOrEmptyRequestDataException", "BusinessException", false, "PSP - Invalid or empty request data"),
    ORDR51719(400, 51719, "GenericErrorsInternalErrorException", "BusinessException", false, "PSP - Internal error"),
    ORDR51720(400, 51720, "GenericErrorsUnableToProcessException", "BusinessException", false, "PSP - Unable To Process"),
    ORDR51721(400, 51721, "GenericErrorsPaymentDetailsAreNotSupportedException", "BusinessException", false, "PSP - Payment details are not supported"),
    /**
     * This is the only title in the list containing a colon; title is an unconstrained String, so
     * no identifier rules are applied to it.
     */
    ORDR51722(400, 51722, "GenericErrorsInvalidRequest:OriginalPspReferenceIsInvalidForThisEnvironmentException", "BusinessException", false, "PSP - Invalid Request: Original pspReference is invalid for this environment"),
    ORDR51723(400, 51723, "GenericErrorsUSPaymentDetailsAreNotSupportedException", "BusinessException", false, "PSP - US Payment details are not supported"),
    ORDR51724(400, 51724, "GenericErrorsInvalidRequestException", "BusinessException", false, "PSP - Invalid request"),
    ORDR51725(400, 51725, "GenericErrorsTheTXVariantDoesNotSupportTheRedemptionTypeException", "BusinessException", false, "PSP - The TX Variant does not support the redemption type."),
    ORDR51726(400, 51726, "GenericErrorsInvalidAcquirerAccountException", "BusinessException", false, "PSP - Invalid AcquirerAccount"),
    ORDR51727(400, 51727, "GenericErrorsConfigurationErrorAcquirerIdentificationException", "BusinessException", false, "PSP - Configuration Error (acquirerIdentification)"),
    ORDR51728(400, 51728, "GenericErrorsConfigurationErrorAcquirerPasswordException", "BusinessException", false, "PSP - Configuration Error (acquirerPassword)"),
    ORDR51729(400, 51729, "GenericErrorsConfigurationErrorRedirectUrlException", "BusinessException", false, "PSP - Configuration Error (redirectUrl)"),
    ORDR51730(400, 51730, "GenericErrorsConfigurationErrorAcquirerAccountDataException", "BusinessException", false, "PSP - Configuration Error (AcquirerAccountData)"),
    ORDR51731(400, 51731, "GenericErrorsConfigurationErrorCurrencyCodeException", "BusinessException", false, "PSP - Configuration Error (currencyCode)"),
    ORDR51732(400, 51732, "GenericErrorsConfigurationErrorTerminalIdException", "BusinessException", false, "PSP - Configuration Error (terminalId)"),
    ORDR51733(400, 51733, "GenericErrorsConfigurationErrorSerialNumberException", "BusinessException", false, "PSP - Configuration Error (serialNumber)"),
    ORDR51734(400, 51734, "GenericErrorsConfigurationErrorPasswordException", "BusinessException", false, "PSP - Configuration Error (password)"),
    ORDR51735(400, 51735, "GenericErrorsConfigurationErrorProjectIdException", "BusinessException", false, "PSP - Configuration Error (projectId)"),
    ORDR51736(400, 51736, "GenericErrorsConfigurationErrorMerchantCategoryCodeException", "BusinessException", false, "PSP - Configuration Error (merchantCategoryCode)"),
    ORDR51737(400, 51737, "GenericErrorsConfigurationErrorMerchantNameException", "BusinessException", false, "PSP - Configuration Error (merchantName)"),
    ORDR51738(400, 51738, "GenericErrorsInvalidCompanyRegistrationNumberException", "BusinessException", false, "PSP - Invalid company registration number"),
    ORDR51739(400, 51739, "GenericErrorsInvalidCompanyNameException", "BusinessException", false, "PSP - Invalid company name"),
    ORDR51740(400, 51740, "GenericErrorsMissingCompanyDetailsException", "BusinessException", false, "PSP - Missing company details"),
    ORDR51741(400, 51741, "GenericErrorsConfigurationErrorPrivateKeyAliasException", "BusinessException", false, "PSP - Configuration Error (privateKeyAlias)"),
    ORDR51742(400, 51742, "GenericErrorsConfigurationErrorPublicKeyAliasException", "BusinessException", false, "PSP - Configuration Error (publicKeyAlias)"),
    ORDR51743(400, 51743, "GenericErrorsCardNumberCannotBeSpecifiedForIncontrolVirtualCardRequestsException", "BusinessException", false, "PSP - Card number cannot be specified for Incontrol virtual card requests"),
    ORDR51744(400, 51744, "GenericErrorsRecurringNotAllowedForIncontrolVirtualCardRequestsException", "BusinessException", false, "PSP - Recurring not allowed for Incontrol virtual card requests"),
    ORDR51745(400, 51745, "GenericErrorsInvalidAuthorisationTypeSuppliedException", "BusinessException", false, "PSP - Invalid Authorisation Type supplied"),
    /**
     * This description begins 'PSP validation error' with no dash separator, unlike the 'PSP - '
     * form of the entries around it.
     */
    ORDR51746(400, 51746, "PaymentCheckoutGenericError", "BusinessException", false, "PSP validation error - check backend logs"),
    ORDR51747(400, 51747, "PaymentApplePayMerchantPrivateKeyNotFound", "BusinessException", false, "PSP - Apple Pay - Merchant Private Key not found"),
    ORDR51748(400, 51748, "PaymentApplePayMerchantPublicKeyNotFound", "BusinessException", false, "PSP - Apple Pay - Merchant Public Key not found"),
    ORDR51749(400, 51749, "PaymentApplePayMissingCertificate", "BusinessException", false, "PSP - Apple Pay - Missing certificate"),
    /**
     * This entry has status 500 under the generic title InternalServerError, yet retryable is
     * false and type is BusinessException, unlike the retryable ServerException entries in
     * 13001..14000.
     */
    ORDR51754(500, 51754, "InternalServerError", "BusinessException", false, "There was an internal server error"),
    ORDR51755(400, 51755, "FraudBlockedForSuspicious", "BusinessException", false, "Fraud - Blocked for suspicious activity"),
    ORDR51756(400, 51756, "PaymentNeedsToBeTransferred", "BusinessException", false, "Payment Needs To Be Transferred"),
    /**
     * ORDR12001 through ORDR12019 are declared after the 51xxx run, again out of numeric order.
     * 12001 is the exact lower bound of 12001..13000, so category gives Fulfillment; the
     * 11001..12000 band stops at 12000 and cannot claim it.
     */
    ORDR12001(400, 12001, "OrderInitializationDataIsMissing", "BusinessException", false, "Order Initialization Data Is Missing"),
    ORDR12002(400, 12002, "OrderInitializationDataOrderRequestIsMissing", "BusinessException", false, "Order Initialization Data Order Request Is Missing"),
    ORDR12003(400, 12003, "OrderInitializationDataOrderRequestDataCartIsMissing", "BusinessException", false, "OrderInitialization Data Order Request Data Cart Is Missing"),
    ORDR12004(400, 12004, "OrderInitializationDataPaymentDataIsInvalid", "BusinessException", false, "Order Initialization Data Payment Data Is Invalid"),
    ORDR12005(400, 12005, "OrderInitializationDataFulfillmentAreaIsInvalid", "BusinessException", false, "Order Initialization Data Fulfillment Area Is Invalid"),
    /**
     * ORDR12006 and ORDR12007 report cart validation and totalization failures inside
     * 12001..13000. They therefore classify as Fulfillment, not OCGCartValidation, even though
     * their subject is the cart.
     */
    ORDR12006(400, 12006, "OrderCartValidationHasFailed", "BusinessException", false, "Order Cart Validation Has Failed"),
    ORDR12007(400, 12007, "OrderCartTotalizationHasFailed", "BusinessException", false, "Order Cart Totalization Has Failed"),
    ORDR12008(400, 12008, "OrderPaymentConfirmationIsInvalid", "BusinessException", false, "Order Payment Confirmation Is Invalid"),
    /**
     * ORDR12009 and ORDR12012 reject a confirmation in the wrong order state. ORDR12010 and
     * ORDR12013 reject a second payment or reversal confirmation on the same order. All four are
     * 400 and not retryable.
     */
    ORDR12009(400, 12009, "OrderPaymentConfirmationCanNotBeAddedInCurrentOrderState", "BusinessException", false, "Order Payment Confirmation Can Not Be Added In Current Order State"),
    ORDR12010(400, 12010, "OrderAlreadyHasAPaymentConfirmation", "BusinessException", false, "Order Already Has A Payment Confirmation"),
    ORDR12011(400, 12011, "OrderReversalConfirmationIsInvalid", "BusinessException", false, "Order Reversal Confirmation Is Invalid"),
    ORDR12012(400, 12012, "OrderReversalConfirmationCanNotBeAddedInCurrentOrderState", "BusinessException", false, "Order Reversal Confirmation Can Not Be Added In Current Order State"),
    ORDR12013(400, 12013, "OrderAlreadyHasAReversalConfirmation", "BusinessException", false, "Order Already Has A Reversal Confirmation"),
    /**
     * ORDR12014 through ORDR12017 and ORDR12019 each name a state transition that did not happen.
     * All are 400 and not retryable.
     */
    ORDR12014(400, 12014, "OrderFulfillmentAreaWasNotUpdated", "BusinessException", false, "Order Fulfillment Area Was Not Updated"),
    ORDR12015(400, 12015, "OrderCouldNotBeTransitionedToPullable", "BusinessException", false, "Order Could Not Be Transitioned To Pullable"),
    ORDR12016(400, 12016, "OrderCouldNotBeTransitionedToFulfilled", "BusinessException", false, "Order Could Not Be Transitioned To Fullfilled"),
    ORDR12017(400, 12017, "OrderCouldNotBeTransitionedToCancelled", "BusinessException", false, "Order Could Not Be Transitioned To Cancelled"),
    /**
     * The description names Fulfilled, Failed to Fulfill and Cancelled as end states; the enum
     * holds no order state of its own.
     */
    ORDR12018(400, 12018, "OrderHasAlreadyReachedAnImmutableState", "BusinessException", false, "The order has already finished (it has a state or Fulfilled, Failed to Fulfill, or Cancelled)"),
    ORDR12019(400, 12019, "OrderCouldNotBeTransitionedToSubmittable", "BusinessException", false, "Order could not be transitioned to SUBMITTABLE"),
    /**
     * ORDR40732 is declared between ORDR12019 and ORDR12020, but its number lies in 30000..51000,
     * so category gives PaymentAndFraud, not Fulfillment; declaration position never affects the
     * band. Its title is ValidationException while its type is BusinessException.
     */
    ORDR40732(400, 40732, "ValidationException", "BusinessException", false, "The request was invalid and it can't be processed"),
    /**
     * This is the only retryable entry in 12001..13000, with status 500 and type ServerException.
     */
    ORDR12020(500, 12020, "FailedToFulfillPendingPaymentReversal", "ServerException", true, "Order Failed to fulfill pending payment reversal"),
    /**
     * Every entry from ORDR13001 to the end is a retryable ServerException, and all twelve numbers
     * lie in 13001..14000, so category gives Server; 13001 is that band's lower bound.
     */
    ORDR13001(500, 13001, "UpstreamServiceTimedout", "ServerException", true, "Upstream Service Timedout"),
    /**
     * ORDR13002 and ORDR13003 are separate timeout constants, both retryable 500s. Timeouts also
     * appear as ORDR13001 and ORDR13004 in this band and as ORDR50205 outside it.
     */
    ORDR13002(500, 13002, "TimeoutException", "ServerException", true, "The backend server timed out"),
    ORDR13003(500, 13003, "OrderCoreGatewayTimeout", "ServerException", true, "Order Core Gateway Timedout"),
    ORDR13004(500, 13004, "PaymentTimedOut", "ServerException", true, "Payment Service Timeout"),
    /**
     * The title mentions a bad request, yet the entry is status 500 and retryable; the fields, not
     * the title wording, state how it is treated.
     */
    ORDR13005(500, 13005, "BadRequestGenericException", "ServerException", true, "One or more validation errors occurred"),
    ORDR13006(500, 13006, "InvalidTokenException", "ServerException", true, "Application token for the given application is invalid"),
    /**
     * This is the only 505 in the list, and ORDR13010 below is the only 503. Both are retryable,
     * like every other entry in this band.
     */
    ORDR13007(505, 13007, "HTTPVersionException", "ServerException", true, "The server does not support the HTTP protocol version used in the request"),
    /**
     * ORDR13008 and ORDR13009 report malformed or internal backend failures as retryable 500s in
     * the Server band.
     */
    ORDR13008(500, 13008, "BackendServerException", "ServerException", true, "Backend error response has either no resultCode or invalid json response"),
    ORDR13009(500, 13009, "MiddlewareServerException", "ServerException", true, "Middleware Internal server error"),
    ORDR13010(503, 13010, "ServiceUnavailableException", "ServerException", true, "The backend service is currently unavailable"),
    ORDR13011(500, 13011, "StepExecutionException", "ServerException", true, "Step Failed, please check StackTrace for more details"),
    /**
     * The semicolon closes the constant list. A new constant goes before it, and its numericCode
     * must fall inside one of the ranges in OrderApiErrorCodeCategory, or category returns Unknown
     * for it.
     */
    ORDR13012(500, 13012, "NullResponseException", "ServerException", true, "Step Failed as Upstream gave null response, please check StackTrace for more details");
}

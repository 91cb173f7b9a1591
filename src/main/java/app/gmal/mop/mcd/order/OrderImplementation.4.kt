package app.gmal.mop.mcd.order

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.http.defaultJson
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.delivery.repository.ScheduledOrderRepository
import app.gmal.mop.mcd.order.api.OrderApi
import app.gmal.mop.mcd.order.builder.toValidateCartRequest
import app.gmal.mop.mcd.order.internalmodels.TinValidator
import app.gmal.mop.mcd.order.internalmodels.InvalidOffersResult
import app.gmal.mop.mcd.order.internalmodels.api.BadRequest
import app.gmal.mop.mcd.order.internalmodels.api.CartValidationResult
import app.gmal.mop.mcd.order.internalmodels.api.OrderApiErrorCode
import app.gmal.mop.mcd.order.internalmodels.api.Success
import app.gmal.mop.mcd.order.internalmodels.api.getErrorCode
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepository
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepositoryImpl
import app.gmal.mop.mcd.order.repository.ValidateCartRepository
import app.gmal.mop.mcd.order.repository.ValidateCartRepositoryImpl
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.states.RestaurantCatalogStateHolder
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.state.largeOrderAttribute
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.time.toLocalDateTime
import app.gmal.mop.util.ChannelNames
import com.ralnotra.core.errors.CartValidationFailedException
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.gmalmopcore.utils.Disposable
import io.github.aakira.napier.Napier
import kotlinx.serialization.json.decodeFromJsonElement

class OrderImplementation(
    val validateCartRepository: ValidateCartRepositoryImpl,
    val createdOrderDataRepository: CreatedOrderDataRepositoryImpl,
    val orderState: State,
    val sharedState: State,
    val orderApi: OrderApi,
    val currencyFormatter: CurrencyFormatter,
    val marketId: String,
    val orderValidator: OrderValidator,
    val getRestaurantCatalogRepository: suspend () -> RestaurantCatalogRepository,
    val tinValidator: TinValidator,
    val stateStore: StateStore,
    val orderTypes: List<*>,
    val productMapper: (Any?, Any?) -> Any?,
    val languageCode: String,
    val isTinEnabled: Boolean,
    val isDonationEnabled: Boolean,
    val isBagFeeEnabled: Boolean,
    val isScheduledOrderEnabled: Boolean,
    val isLargeOrderEnabled: Boolean,
    val isCashPaymentEnabled: Boolean,
    val channelNames: ChannelNames,
    val currentTimeProvider: () -> Any?,
    val onSitePaymentProvider: () -> OnSitePayment?,
    val currencyMajorUnitFormatter: CurrencyMajorUnitFormatter,
    val defaultMinimumDeliveryThreshold: Int,
    val scheduledOrderRepository: ScheduledOrderRepository,
    val bag: Bag,
    val crashlytics: Crashlytics,
    val restaurantCatalogStateHolder: RestaurantCatalogStateHolder
) : Order, DeliveryDataProvider, OrderEventBuilder, ScheduledOrderProvider, ValidateCartRepository,
    CreatedOrderDataRepository, OrderSettings, Persistable, Stateful, Disposable {

    /**
     * Validates the bag against the server for the given channel and stores the outcome in
     * orderState and sharedState. It requires a selected restaurant.
     */
    suspend fun validateBag(channelName: String) {
        // Throws before any state is cleared, so a missing restaurant leaves earlier results
        // untouched.
        val restaurantId = orderState.restaurantId ?: throw IllegalStateException("restaurantId is null")
        val validatedOffers = createOfferValidatorChecker(restaurantId, getScheduledTime())
            .channelExclusivityChecker(bag.promotions(), channelName)
        // Previous results are cleared before validating, so the early return, a failed call or a
        // caught exception never leaves a stale response or large-order flag in state.
        orderState.remove(OrderAttributes.validateCartResponse)
        orderState.remove(OrderAttributes.bagValidationResult)
        sharedState.remove(largeOrderAttribute)

        // The repository is obtained again on every call through the suspend supplier.
        val restaurantCatalogRepository = getRestaurantCatalogRepository()
        val minimumDeliveryThreshold = restaurantCatalogRepository.getMinimumDeliveryThreshold(
            getScheduledTime(),
            restaurantCatalogStateHolder.channelName.value
        )
        // Falls back to the configured threshold when the restaurant defines none
        val (deliveryThreshold, usesDefaultThreshold) = if (minimumDeliveryThreshold != 0) {
            // For example, a restaurant threshold of 0 with a configured default of 1000 gives
            // deliveryThreshold 1000 and usesDefaultThreshold true.
            minimumDeliveryThreshold to false
        } else {
            defaultMinimumDeliveryThreshold to true
        }
        val donationChoices = buildDonationChoices(restaurantCatalogRepository)
        val bagFeeChoices = createBagFeeChoices(restaurantCatalogRepository)
        val onSitePayment = onSitePaymentProvider()
        // Never false: a non-cash or absent on-site payment yields null.
        val payWithCash = if (onSitePayment != null && onSitePayment.type == PaymentMethodType.Cash) true else null
        val request = bag.toValidateCartRequest(
            channelName,
            restaurantId,
            restaurantCatalogRepository,
            bagFeeChoices,
            donationChoices,
            getScheduledTime(),
            productMapper,
            payWithCash
        )
        val products = bag.products()
        // Returns only after the clearing above, with no API call, when the bag has neither
        // products nor validated offers.
        if (products.isEmpty() && validatedOffers.isEmpty()) {
            return
        }
        // Scheduled times are only validated for delivery orders
        val scheduledTimeState = getScheduledTime()
            ?.takeIf { channelName == channelNames.delivery }
            ?.let {
                // A null answer from the repository is treated the same as a non-delivery order.
                scheduledOrderRepository.validateScheduledTime(it.toLocalDateTime())
                    ?: ScheduledTimeState.NotApplicable
            }
            ?: ScheduledTimeState.NotApplicable

        // Any result other than Success or BadRequest goes straight to onCartValidationFailed,
        // leaving the cleared attributes empty.
        when (val result = orderApi.validateCart(request)) {
            is Success -> {
                Napier.d { "Validate cart succeeded: ${result.data}" }
                orderState.put(OrderAttributes.validateCartResponse, result)
                // Marks the restaurant open on success; the closed and unavailable error codes
                // below set it to false.
                orderState.put(OrderAttributes.isRestaurantOpen, true)
                if (channelName == channelNames.delivery) {
                    // Set only for delivery, so for other channels the flag stays removed.
                    sharedState.put(largeOrderAttribute, result.data.isLargeOrder ?: false)
                }
                val deliveryLimitExceeded = if (usesDefaultThreshold) {
                    result.data.isDeliveryLimitExceeded(
                        restaurantCatalogStateHolder.channelName.value,
                        deliveryThreshold
                    )
                } else {
                    true
                }
                // An IllegalStateException from the builder goes to the failure path and skips the
                // state update.
                val validateCartResult = try {
                    ValidatedCartResultBuilder(
                        result.data,
                        products,
                        validatedOffers,
                        currencyFormatter,
                        deliveryLimitExceeded,
                        deliveryThreshold,
                        currencyMajorUnitFormatter,
                        scheduledTimeState
                    ).build()
                } catch (e: IllegalStateException) {
                    Napier.d(e) { "Failed to build validate cart result" }
                    onCartValidationFailed(this)
                    return
                }
                updateStateWithValidateBagResult(
                    validateCartResult,
                    null,
                    productMapper,
                    ::replaceProductsInBag,
                    ::replacePromotionsInBag
                )
                Napier.d { "Validate cart result: $validateCartResult" }
            }
            is BadRequest -> {
                Napier.d { "Validate cart bad request: ${result.data}" }
                // Logs the error code name, or null when the code is not recognised.
                crashlytics.logException(CartValidationFailedException(result.data.getErrorCode()?.name))
                // Any throw in this block, including requireNotNull on absent extensions or a
                // failed decode, ends in onCartValidationFailed and returns without writing a new
                // result, so the attributes cleared above stay empty.
                val (validateCartResult, apiError) = try {
                    when (result.data.getErrorCode()) {
                        OrderApiErrorCode.InvalidOffers -> createValidateCartResult(
                            defaultJson.decodeFromJsonElement<InvalidOffersResult>(
                                requireNotNull(result.data.extensions)
                            ),
                            products,
                            validatedOffers
                        ) to null
                        // Although the target type is nullable, requireNotNull still throws when
                        // extensions is absent.
                        OrderApiErrorCode.OfferConditionsNotMet,
                        OrderApiErrorCode.OfferNotAvailable,
                        OrderApiErrorCode.OfferLimitReached -> createValidateCartResult(
                            products,
                            validatedOffers,
                            defaultJson.decodeFromJsonElement<CartValidationResult?>(
                                requireNotNull(result.data.extensions)
                            )
                        ) to BagValidationApiError.UnfulfilledConditionInOffer
                        // Unlike the other branches, this code tolerates missing or undecodable
                        // extensions: the decoded result becomes null instead of aborting into the
                        // catch below.
                        OrderApiErrorCode.OfferValidationFailed -> createValidateCartResult(
                            products,
                            validatedOffers,
                            runCatching {
                                defaultJson.decodeFromJsonElement<CartValidationResult>(
                                    requireNotNull(result.data.extensions)
                                )
                            }.getOrNull()
                        ) to BagValidationApiError.UnfulfilledConditionInOffer
                        OrderApiErrorCode.RestaurantClosed,
                        OrderApiErrorCode.RestaurantUnavailable,
                        OrderApiErrorCode.OutsideOperatingHours -> {
                            orderState.put(OrderAttributes.isRestaurantOpen, false)
                            createValidateCartResult(
                                restaurantCatalogRepository,
                                defaultJson.decodeFromJsonElement<CartValidationResult>(
                                    requireNotNull(result.data.extensions)
                                ),
                                products,
                                validatedOffers
                            ) to BagValidationApiError.StoreClosed
                        }
                        OrderApiErrorCode.EmptyCart -> createValidateCartResult(
                            products,
                            validatedOffers
                        ) to BagValidationApiError.EmptyBag
                        // Passes false along with the threshold formatted in major currency units,
                        // and reports it as MinimumDeliveryThresholdNotReached.
                        OrderApiErrorCode.MinimumDeliveryAmountNotReached -> createValidateCartResult(
                            products,
                            validatedOffers,
                            false,
                            currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(deliveryThreshold))
                        ) to BagValidationApiError.MinimumDeliveryThresholdNotReached
                        else -> createValidateCartResult(
                            restaurantCatalogRepository,
                            defaultJson.decodeFromJsonElement<CartValidationResult>(
                                requireNotNull(result.data.extensions)
                            ),
                            products,
                            validatedOffers,
                            bagValueDeliveryFeeExceeded(
                                restaurantCatalogStateHolder.channelName.value,
                                bag,
                                deliveryThreshold
                            ),
                            currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(deliveryThreshold))
                        ) to null
                    }
                } catch (e: Throwable) {
                    Napier.d(e) { "Failed to handle validate cart bad request: ${result.data}" }
                    onCartValidationFailed(this)
                    return
                }
                // apiError is null for InvalidOffers and for unlisted codes, so only the result
                // itself is applied in those cases.
                updateStateWithValidateBagResult(
                    validateCartResult,
                    apiError,
                    productMapper,
                    ::replaceProductsInBag,
                    ::replacePromotionsInBag
                )
                Napier.d { "Validate cart result: $validateCartResult" }
            }
            else -> onCartValidationFailed(this)
        }
    }

}

package app.gmal.mop.mcd.order

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.analytics.order.OrderAnalyticsValues
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.analytics.order.v2.toOrderAnalyticsValues
import app.gmal.mop.cybersource.order.toCyberSourceApiRequestPayload
import app.gmal.mop.mastercard.order.toMasterCardOrderPayload
import app.gmal.mop.mcd.order.api.OrderApi
import app.gmal.mop.mcd.order.builder.submitPaymentActionResult.SubmitPaymentActionResultBuilder
import app.gmal.mop.mcd.order.configuration.OrderConfiguration
import app.gmal.mop.mcd.order.internalmodels.OrderCreationStatusType
import app.gmal.mop.mcd.order.internalmodels.TinValidator
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepository
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepositoryImpl
import app.gmal.mop.mcd.order.repository.ValidateCartRepository
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.order.utilities.isPMMSCapable
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.builder.toPodType
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.util.AtomicBoolean
import app.gmal.mop.util.ChannelNames
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.core.utils.PNullableResult
import com.ralnotra.lib.gmalmopcore.utils.Disposable

import io.github.aakira.napier.Napier

internal class OrderImplementation(
    private val createdOrderDataRepository: CreatedOrderDataRepositoryImpl,
    private val state: State,
    private val orderApi: OrderApi,
    private val currencyFormatter: CurrencyFormatter,
    private val appName: String,
    private val currencyCode: String,
    private val paymentProviderTypeProvider: () -> PaymentProviderType,
    private val detailTokenPaymentMethodProvider: () -> DetailTokenPaymentMethod?,
    private val storedPaymentMethodProvider: () -> StoredPaymentMethod?,
    private val deliveryLimitEnabled: Boolean,
    private val stateStore: StateStore,
    private val pendingItems: List<InProgressOrder>,
    private val eventHandler: (EventType?, EventOriginProvider?) -> Unit,
    private val tinValidator: TinValidator,
    private val channelNames: ChannelNames,
    private val currencyMajorUnitFormatter: CurrencyMajorUnitFormatter,
    private val orderConfiguration: OrderConfiguration,
    private val restaurantCatalogProvider: suspend () -> RestaurantCatalogRepository,
    private val orderValidator: OrderValidator
) : Order,
    DeliveryDataProvider,
    OrderEventBuilder,
    ScheduledOrderProvider,
    ValidateCartRepository,
    CreatedOrderDataRepository,
    OrderSettings,
    Persistable,
    Stateful,
    Disposable {

    /**
     * Starts true, so the first CyberSource action is accepted. Taking it clears the flag.
     */
    private val cyberSourceActionFlag = AtomicBoolean(true)
    /**
     * Gates processMasterCardAction: that flow runs only while this is true, and clears it when it
     * starts.
     */
    private val isPlacingOrder = AtomicBoolean(false)
    /**
     * Gates processKcpAction the same way: the flow runs only while this is true and clears it
     * when it starts.
     */
    private val isRecovering = AtomicBoolean(false)

    /*----------------- PaymentActionResult------------------*/

    @Suppress("ThrowsCount")
    @Throws(GmalMopException::class)
    suspend fun processCyberSourceAction(paymentActionResult: PaymentActionResult) {
        // compareAndSet flips the flag from true to false in one atomic step, so only one caller
        // proceeds. Any repeat or concurrent call logs a warning and returns without submitting
        // until the flag is true again.
        if (!cyberSourceActionFlag.compareAndSet(true, false)) {
            Napier.w { "Error: Payment submission is not finalized yet" }
            return
        }
        val createOrderPartialContentResult =
            state.getOrNull(OrderAttributes.createOrderPartialContentResult)
                ?: throw GmalMopException(
                    error = OrderError.MissingCyberSourceOrderInformation,
                    errorDetail = "Can not find order data for CyberSource 3ds flow"
                )

        // A null redirect URL is sent as an empty string rather than stopping the flow.
        val payload = toCyberSourceApiRequestPayload(paymentActionResult.redirectResponseUrl.orEmpty())
        // The check-in code is needed to address the order. When it is missing, the exception
        // carries the correlation id and date of the stored partial result for tracing.
        val checkInCode = state.getLatestOrderCheckInCode()
            ?: throw GmalMopException(
                error = OrderError.MissingCheckInCodeForPspAction,
                metadata = createExceptionMetadata(
                    correlationId = createOrderPartialContentResult.correlationId,
                    timestamp = createOrderPartialContentResult.date
                ),
                errorDetail = "Could not submit 3ds data. Order checkInCode is missing internally"
            )

        // Any exception from the submission becomes null, so a failed call falls back to polling
        // the order status instead of reaching the caller.
        val result = try {
            orderApi
                .v2
                .submitPaymentActionResult(createOrderPartialContentResult.data.order.id, checkInCode, payload)
        } catch (error: Exception) {
            null
        }

        if (result != null) {
            handlePaymentActionResult(result)
        } else {
            // Submission failed: recover by polling the order status
            val order = createOrderPartialContentResult.data.order

            val storeAreaV2 = state.getOrNull(OrderAttributes.createOrderPartialContentResult)
                ?.data?.order?.fulfillmentArea?.storeArea
            // The pod type is optional. Without a store area, polling runs with a null pod type.
            val podType = if (storeAreaV2 != null) {
                toPodType(storeAreaV2)
            } else {
                null
            }

            handlePollingOrderStatus(
                order = order,
                type = OrderCreationStatusType.PollingRecovery,
                podType = podType
            )
            return
        }

        Napier.w { "Error: Payment submission is not finalized yet" }
    }

    /*----------------- Analytics ------------------*/

    @Suppress("TooGenericExceptionCaught")
    @Deprecated("Not in use in either client, to be removed later")
    override suspend fun latestOrderAnalyticsValues(): PNullableResult<OrderAnalyticsValues?> {
        return try {
            val order = state.getLatestOrderV2()
            // With no latest order, the result is Success(null), not a failure.
            val result = order?.let {
                // The QR scan flag counts as false when it was never stored.
                val qrCodeScanned = state.getOrNull(OrderAttributes.isQRCodeScanned) ?: false
                it.toOrderAnalyticsValues(
                    restaurantCatalogProvider(),
                    currencyCode,
                    currencyMajorUnitFormatter,
                    qrCodeScanned
                )
            }

            PNullableResult.Success(result)
        } catch (error: Throwable) {
            PNullableResult.Failure(error)
        }
    }

    /**
     * Submits the payment action result for the configured payment provider.
     *
     * @throws GmalMopException if the order or check-in code is missing.
     */
    @Suppress("ThrowsCount")
    @Throws(GmalMopException::class)
    private suspend fun processKcpAction() {
        // Proceeds only when isRecovering is true, and clears it atomically so one submission runs
        // at a time.
        if (!isRecovering.compareAndSet(true, false)) {
            Napier.w { "Error: Payment submission is not finalized yet" }
            return
        }

        // Without the partial result there is no correlation id or date, so the metadata is empty.
        val orderPartialContentResult = state.getOrNull(
            OrderAttributes.createOrderPartialContentResult
        ) ?: throw GmalMopException(
            error = OrderError.MissingPartialOrderContent,
            metadata = emptyMap()
        )

        val checkInCode = state.getLatestOrderCheckInCode()
            ?: throw GmalMopException(
                error = OrderError.MissingCheckInCodeForPspAction,
                metadata = createExceptionMetadata(
                    correlationId = orderPartialContentResult.correlationId,
                    timestamp = orderPartialContentResult.date
                ),
                errorDetail = "Could not submit 3ds data. Order checkInCode is missing internally"
            )

        // This payload carries only the provider type, with no session or transaction data.
        val payload = SubmitPaymentActionResultBuilder(
            paymentProviderTypeProvider(),
            null
        ).build()

        // Unlike the CyberSource flow, an exception from this call reaches the caller and there is
        // no polling fallback.
        val result = orderApi.v3.submitPaymentActionResult(
            orderId = orderPartialContentResult.data.order.id,
            checkInCode = checkInCode,
            body = payload
        )
        handlePaymentActionResult(result)

        Napier.w { "Error: Payment submission is not finalized yet" }
    }

    /**
     * Handles the MasterCard action after a 3D Secure authentication response is received.
     * This function constructs the appropriate payload for the MasterCard gateway
     * based on the PMMS capability of the payment provider.
     * If PMMS is supported, it sends the session id, transaction id and payment method type
     * through the v3 API. Otherwise, it sends the MasterCard payload built from the
     * PaymentActionResult through the v2 API.
     *
     * @param paymentActionResult The result received from the payment provider containing 3DS authentication details.
     * @throws GmalMopException if the order creation orderPartialContentResult can not be found in state
     * or the check-in code is missing
     */
    @Throws(GmalMopException::class)
    private suspend fun processMasterCardAction(paymentActionResult: PaymentActionResult) {
        // Proceeds only when isPlacingOrder is true, and clears it atomically so one caller
        // submits the 3DS result.
        if (!isPlacingOrder.compareAndSet(true, false)) {
            Napier.w { "Error: Payment submission is not finalized yet" }
            return
        }
        val orderPartialContentResult = state.getOrNull(OrderAttributes.createOrderPartialContentResult)
            ?: throw GmalMopException(
                error = OrderError.MissingMasterCardOrderInformation,
                errorDetail = "Can not find order data for mastercard 3ds flow"
            )
        // The provider is always MastercardGateway here, whatever paymentProviderTypeProvider
        // returns.
        val paymentProvider = PaymentProviderType.MastercardGateway

        val checkInCode = state.getLatestOrderCheckInCode()
            ?: throw GmalMopException(
                error = OrderError.MissingCheckInCodeForPspAction,
                metadata = createExceptionMetadata(
                    correlationId = orderPartialContentResult.correlationId,
                    timestamp = orderPartialContentResult.date
                ),
                errorDetail = "Could not submit 3ds data. Order checkInCode is missing internally"
            )

        // This result picks the route: PMMS-capable orders go through v3, all others through v2
        // with the MasterCard payload.
        val isPMMSCapable = isPMMSCapable(
            paymentProvider,
            detailTokenPaymentMethodProvider(),
            storedPaymentMethodProvider(),
            false,
            orderConfiguration,
            null
        )

        val mcdOrderResult = if (!isPMMSCapable) {
            // Non-PMMS path: the legacy MasterCard payload is built from the full
            // PaymentActionResult.
            val mastercardPayload = paymentActionResult.toMasterCardOrderPayload()
            orderApi
                .v2
                .submitPaymentActionResult(
                    orderId = orderPartialContentResult.data.order.id,
                    checkInCode = checkInCode,
                    body = mastercardPayload
                )
        } else {
            // PMMS path: sends the session id, transaction id and the detail-token method type.
            // The type is null when no detail-token method is available.
            val payload = SubmitPaymentActionResultBuilder(
                paymentProvider,
                null,
                sessionId = paymentActionResult.sessionId,
                transactionId = paymentActionResult.transactionId,
                paymentMethodType = detailTokenPaymentMethodProvider()?.type
            )
                .build()

            // As with the v2 branch, an API exception reaches the caller and is not turned into
            // polling.
            orderApi
                .v3
                .submitPaymentActionResult(
                    orderId = orderPartialContentResult.data.order.id,
                    checkInCode = checkInCode,
                    body = payload
                )
        }

        handlePaymentActionResult(mcdOrderResult)
        Napier.w { "Error: Payment submission is not finalized yet" }
    }

}

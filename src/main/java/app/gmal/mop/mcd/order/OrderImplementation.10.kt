package app.gmal.mop.mcd.order

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.adyen.ParsedAdyenResultJsonData
import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.adyen.order.v5.createPayload
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.ralvolix.RalvoLixRequestResult
import app.gmal.mop.http.defaultJson
import app.gmal.mop.mcd.order.api.OrderApi
import app.gmal.mop.mcd.order.builder.submitPaymentActionResult.SubmitPaymentActionResultBuilder
import app.gmal.mop.mcd.order.configuration.OrderConfiguration
import app.gmal.mop.mcd.order.internalmodels.TinValidator
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepository
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepositoryImpl
import app.gmal.mop.mcd.order.repository.ValidateCartRepository
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.order.utilities.isPMMSCapable
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.errorhandlers.WalletError
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.util.AtomicBoolean
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.lib.gmalmopcore.utils.Disposable
import io.github.aakira.napier.Napier

/**
 * Handles order flows for several interfaces. The payment action handlers below each submit at
 * most once for every time their flag is set to true.
 */
internal class OrderImplementation(
    private val createdOrderDataRepository: CreatedOrderDataRepositoryImpl,
    private val state: State,
    private val orderApi: OrderApi,
    private val currencyFormatter: CurrencyFormatter,
    private val settingText: String,
    private val orderValidator: OrderValidator,
    private val eventHandler: (SharedOrderEvent) -> Unit,
    private val tinValidator: TinValidator,
    private val stateStore: StateStore,
    private val settingValues: List<Any?>,
    private val combiner: (Any?, Any?) -> Any?,
    private val optionText: String,
    private val isSettingEnabled: Boolean,
    private val isFeatureEnabled: Boolean,
    private val isOptionEnabled: Boolean,
    private val detailTokenPaymentMethodProvider: () -> DetailTokenPaymentMethod?,
    private val storedPaymentMethodProvider: () -> StoredPaymentMethod?,
    private val orderConfiguration: OrderConfiguration,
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

    // region Flow attributes
    private val adyenActionFlag = AtomicBoolean(false)
    /**
     * Both flags start false, so a process call does nothing until the flag is set to true.
     * compareAndSet(true, false) lets only one caller through for each time it is set.
     */
    private val ralvoLixActionFlag = AtomicBoolean(false)
    // endregion

    private suspend fun processAdyenAction(paymentActionResult: PaymentActionResult) {
        // Check action cannot be consumed again (this flag will be set to false after consumption)
        val isAdyenActionAllowed = adyenActionFlag.compareAndSet(true, false)

        // The flag is cleared before any validation. If a later step throws, such as a missing
        // order id or bad JSON, another call is refused until the flag is set again.
        if (!isAdyenActionAllowed) {
            return Napier.w { "ProcessAdyenAction has just been consumed. Will not execute again." }
        }

        // The correlation id and date may be null, because they only feed exception metadata. The
        // order id is mandatory.
        val createOrderContent = state.getOrNull(OrderAttributes.createOrderPartialContentResult)
        val correlationId = createOrderContent?.correlationId
        val date = createOrderContent?.date
        val orderId = createOrderContent?.data?.order?.id
            ?: throw GmalMopException(
                OrderError.MissingOrderId,
                "Could not submit 3ds data. order.id is missing internally",
                null,
                emptyMap(),
            )
        // A result without a JSON payload is reported as a wallet error rather than an order
        // error.
        val json = paymentActionResult.json ?: throw GmalMopException(WalletError.UnknownError, null, null, emptyMap())
        // Malformed JSON throws here, after the flag has already been consumed.
        val result = defaultJson.decodeFromString(ParsedAdyenResultJsonData.serializer(), json)
        val checkInCode = state.getLatestOrderCheckInCode() ?: throw GmalMopException(
            OrderError.MissingCheckInCodeForPspAction,
            "Could not submit 3ds data. Order checkInCode is missing internally",
            null,
            createExceptionMetadata(correlationId = correlationId, date = date),
        )

        // A missing isOneTimePayment value counts as false. Both the detail-token method and the
        // stored method are considered.
        if (isPMMSCapable(
                paymentProviderType = PaymentProviderType.Adyen,
                detailTokenPaymentMethod = detailTokenPaymentMethodProvider(),
                storedPaymentMethod = storedPaymentMethodProvider(),
                isOneTimePayment = state.getOrNull(OrderAttributes.isOneTimePayment) ?: false,
                orderConfiguration = orderConfiguration,
                currentApiVersion = null,
            )
        ) {
            // The v3 request wraps the parsed result through the builder. The v2 path instead
            // builds its payload with createPayload.
            val response = orderApi.v3.submitPaymentActionResult(
                orderId = orderId,
                checkInCode = checkInCode,
                paymentActionResultRequest = SubmitPaymentActionResultBuilder(PaymentProviderType.Adyen, result).build(),
            )
            handlePaymentActionResult(response)
        } else {
            // The override routes the device fingerprint phase through eventHandler as a shared
            // order event.
            val paymentActionResultRequest = createPayload(
                paymentActionResult = result,
                initiateDeviceFingerprintPhaseOverride = { eventHandler(SharedOrderEvent.InitiateDeviceFingerprintPhase()) },
            )
            val response = orderApi.v2.submitPaymentActionResult(
                orderId = orderId,
                checkInCode = checkInCode,
                paymentActionResultRequest = paymentActionResultRequest,
            )
            handlePaymentActionResult(response)
        }
    }

    private suspend fun processRalvoLixAction() {
        // Check action cannot be consumed again (this flag will be set to false after consumption)
        val isRalvoLixActionAllowed = ralvoLixActionFlag.compareAndSet(true, false)
        // When the flag was not set, nothing is submitted and no error is raised.
        if (isRalvoLixActionAllowed) {
            // The order id is read directly from the partial content, so a missing partial content
            // is an error here.
            val partialContent = state.getOrNull(OrderAttributes.createOrderPartialContentResult)
                ?: throw GmalMopException(OrderError.MissingPartialOrderContent, null, null, emptyMap())

            val checkInCode = state.getLatestOrderCheckInCode() ?: throw GmalMopException(
                OrderError.MissingCheckInCodeForPspAction,
                "Could not submit 3ds data. Order checkInCode is missing internally",
                null,
                createExceptionMetadata(correlationId = partialContent.correlationId, date = partialContent.date),
            )

            // RalvoLix never passes a stored method and always treats the payment as not one-time.
            val pmmsCapable = isPMMSCapable(
                paymentProviderType = PaymentProviderType.RalvoLix,
                detailTokenPaymentMethod = detailTokenPaymentMethodProvider(),
                storedPaymentMethod = null,
                isOneTimePayment = false,
                orderConfiguration = orderConfiguration,
                currentApiVersion = null,
            )

            if (pmmsCapable) {
                // No result data is sent for RalvoLix, so the builder receives null.
                val result = orderApi.v3.submitPaymentActionResult(
                    orderId = partialContent.data.order.id,
                    checkInCode = checkInCode,
                    paymentActionResultRequest = SubmitPaymentActionResultBuilder(PaymentProviderType.RalvoLix, null).build(),
                )
                handlePaymentActionResult(result)
            } else {
                val response = orderApi.v2.submitPaymentActionResult(
                    orderId = partialContent.data.order.id,
                    checkInCode = checkInCode,
                    paymentActionResultRequest = RalvoLixRequestResult()
                )
                handlePaymentActionResult(response)
            }
        }

        // Logged on every call, whether or not the action was submitted
        Napier.w { "processRalvoLixAction was invoked but no action data was provided." }
    }

}

package app.gmal.mop.mcd.order

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.adyen.toAdyenAction
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.analytics.order.v2.order.OrderEventBuilderImp
import app.gmal.mop.cybersource.toCyberSourceAction
import app.gmal.mop.http.defaultJson
import app.gmal.mop.mastercard.toMastercardAction
import app.gmal.mop.mcd.order.api.LiveActivityNotificationRecipientApi
import app.gmal.mop.mcd.order.api.OrderReadyNotificationRecipientApi
import app.gmal.mop.mcd.order.configuration.OrderConfiguration
import app.gmal.mop.mcd.order.internalmodels.AdditionalFeeIds
import app.gmal.mop.mcd.order.internalmodels.CreateOrderPayloadVariants
import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.TinValidator
import app.gmal.mop.mcd.order.internalmodels.api.Order.PspAction
import app.gmal.mop.mcd.order.internalmodels.api.Order.ThreeDs2
import app.gmal.mop.mcd.order.internalmodels.api.displayNumber
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepository
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepositoryImpl
import app.gmal.mop.mcd.order.repository.ValidateCartRepository
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodResponse
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.DeliveryDataStateProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.util.AtomicBoolean
import app.gmal.mop.util.ChannelNames
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.core.errors.RecipientApiException
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.gmalmopcore.utils.Disposable
import io.github.aakira.napier.Napier
import kotlin.io.encoding.Base64
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Implements Order mostly by delegation: state persistence goes to stateStore, while Stateful and
 * created-order storage both go to createdOrderDataRepository, so both share that object's state.
 */
class OrderImplementation internal constructor(
    override val state: State,
    private val stateStore: StateStore,
    private val orderSelectionState: OrderSelectionStateFlow,
    private val deliveryDataStateProvider: DeliveryDataStateProvider,
    private val orderConfiguration: OrderConfiguration,
    private val deliveryLimitEnabled: Boolean,
    private val restaurantRepository: RestaurantRepository,
    private val orderValidator: OrderValidator,
    private val channelNames: ChannelNames,
    private val addressProvider: () -> MopAddress?,
    private val deliveryInfoProvider: () -> DeliveryInfo?,
    private val storedPaymentMethodProvider: () -> StoredPaymentMethod?,
    private val paymentProviderTypeProvider: () -> PaymentProviderType?,
    private val detailTokenPaymentMethodProvider: () -> DetailTokenPaymentMethod?,
    private val pendingItems: List<CartItem>,
    private val currencyCode: String,
    private val currencyFormatter: CurrencyFormatter,
    private val tinValidator: TinValidator,
    private val createdOrderDataRepository: CreatedOrderDataRepositoryImpl,
    private val orderEventBuilder: OrderEventBuilderImp,
    private val additionalFeeIds: AdditionalFeeIds?,
    override val deliveryLimitFeatureEnabled: Boolean,
    private val isPlacingOrder: AtomicBoolean,
    private val isRefreshing: AtomicBoolean,
    private val adyenActionFlag: AtomicBoolean,
    private val cyberSourceActionFlag: AtomicBoolean,
    private val isRecovering: AtomicBoolean,
    private val ralvoLixActionFlag: AtomicBoolean,
    private val paymentFixesEnabled: Boolean,
    private val orderReadyNotificationRecipientApi: OrderReadyNotificationRecipientApi?,
    private val liveActivityNotificationRecipientApi: LiveActivityNotificationRecipientApi?,
    private val crashlytics: Crashlytics,
    private val platformConfiguration: PlatformConfiguration,
) : Order,
    DeliveryDataProvider by deliveryDataStateProvider,
    OrderEventBuilder by orderEventBuilder,
    ScheduledOrderProvider by orderSelectionState,
    ValidateCartRepository by restaurantRepository,
    CreatedOrderDataRepository by createdOrderDataRepository,
    OrderSettings by orderConfiguration,
    Persistable by stateStore,
    Stateful by createdOrderDataRepository,
    Disposable {

    // The exhaustive when makes adding an EatingLocation value a compile error until it is given a
    // channel name here.
    internal fun channelNameFor(eatingLocation: EatingLocation): String =
        when(eatingLocation){
            EatingLocation.eatIn -> channelNames.eatIn
            EatingLocation.takeOut -> channelNames.takeOut
            EatingLocation.delivery -> channelNames.delivery
        }

    // Registers the device for order ready notifications (counter pickup) or live activities (delivery);
    // failures are only logged and reported
    private suspend fun registerOrderRecipient(
        createdOrderData: CreatedOrderDataV2,
        isDelivery: Boolean,
        isCounterPod: Boolean,
    ) {
        Napier.d("registerOrderRecipient called")
        // Registration needs both the order kind and its matching feature flag; with neither,
        // nothing is registered.
        val isDeliveryAndEnabled = isDelivery && orderConfiguration.liveActivityEnabled
        val isCounterPodAndEnabled = isCounterPod && orderConfiguration.orderReadyNotificationEnabled
        val marketId = orderConfiguration.marketId.toString()
        // Stays empty if the failure happens before a branch assigns it, for example while reading
        // the FCM token, so the reported exception then carries an empty type.
        var recipientType = ""
        Napier.d("registerOrderRecipient: isDeliveryAndEnabled $isDeliveryAndEnabled")
        Napier.d("registerOrderRecipient: isCounterPodAndEnabled $isCounterPodAndEnabled")
        Napier.d("registerOrderRecipient: marketId $marketId")

        val channelName = when {
            isDeliveryAndEnabled -> channelNames.delivery
            isCounterPodAndEnabled -> channelNames.takeOut
            else -> null
        }
        // Crash keys are only attached when one of the registration kinds is enabled.
        if (channelName != null) {
            crashlytics.addExtraKeys(
                mapOf(
                    "marketId" to orderConfiguration.marketId.toString(),
                    "channelNames" to channelName,
                    "OrderID" to createdOrderData.order.id,
                    "CreationTime" to createdOrderData.order.creationTime.toString()
                )
            )
        }

        runCatching {
            // A missing token provider or a null token still registers, sending an empty string.
            val fcmToken = orderConfiguration.fcmToken?.invoke() ?: ""
            if (isCounterPodAndEnabled) {
                Napier.d("registerOrderRecipient: orn block")
                recipientType = "ORN"
                // A null API makes this a silent no-op, with nothing logged as a failure.
                orderReadyNotificationRecipientApi?.registerNotificationRecipient(createdOrderData.order, fcmToken)
            } else if (isDeliveryAndEnabled) {
                Napier.d("registerOrderRecipient: live activities block")
                val pushToStartToken = orderConfiguration.pushToStartLiveActivityToken?.invoke() ?: ""
                recipientType = "LiveActivities"
                liveActivityNotificationRecipientApi?.registerNotificationRecipient(
                    createdOrderData.order,
                    marketId,
                    platformConfiguration.deviceInfo.os.lowercase(),
                    fcmToken,
                    pushToStartToken
                )
            }
        }.onFailure { throwable ->
            crashlytics.log(
                "RegisterOrderRecipient - " + createdOrderData.order.displayNumber + " : " + throwable.message
            )
            // A throwable without a message is reported with an empty message rather than skipped.
            crashlytics.logException(RecipientApiException(recipientType, throwable.message ?: ""))
            Napier.w(throwable) { "registerOrderRecipient failed" }
        }
    }

    // extensions for payment actions
    internal fun PspAction.toPaymentAction(): PaymentAction {
        val default = GmalMopException(
            error = OrderError.UnknownPaymentProvider,
            message = "Could not find the correct payment provider",
            diagnostics = emptyMap()
        )

        // A one-time payment always uses the Adyen branch, whatever provider the wallet reports.
        val pspType = if (state.getOrNull(OrderAttributes.isOneTimePayment) == true) PaymentProviderType.Adyen else paymentProviderTypeProvider()

        return when (pspType) {
            PaymentProviderType.RalvoLix -> {
                if (base64Data != null) {
                    // Each provider branch sets its own flag before returning: RalvoLix sets
                    // ralvoLixActionFlag, Adyen sets adyenActionFlag, MastercardGateway sets
                    // isPlacingOrder, Kcp sets isRecovering and Midtrans sets isRefreshing.
                    ralvoLixActionFlag.value = true
                    return PaymentAction.RalvoLixAction(
                        ralvoLixData = base64Data
                    )
                } else {
                    throw GmalMopException(
                        error = OrderError.MissingBase64DataInOrderResponse,
                        diagnostics = emptyMap()
                    )
                }
            }
            PaymentProviderType.Adyen -> {
                if (base64Data != null) {
                    adyenActionFlag.value = true
                    // The flag is already set, so it stays true if the Base64 decode or the JSON
                    // parse throws. Those errors escape as they are, not wrapped in
                    // GmalMopException.
                    Base64.decode(base64Data)
                        .decodeToString()
                        .let {
                            defaultJson.decodeFromString(StorePaymentMethodResponse.Response.Adyen.Action.serializer(), it)
                        }.toAdyenAction()
                } else throw GmalMopException(
                    error = OrderError.MissingBase64DataInOrderResponse,
                    diagnostics = emptyMap()
                )
            }
            PaymentProviderType.MastercardGateway -> {
                if (url != null) {
                    // Set before the payload and session checks, so it remains true when either of
                    // them throws.
                    isPlacingOrder.value = true
                    // This path needs a V3 create-order payload; a V2 payload or no payload
                    // throws.
                    val pspDataV3 = (state.getOrNull(OrderAttributes.createOrderPayload) as? CreateOrderPayloadVariants.V3)?.payload
                        ?: throw GmalMopException(
                            error = OrderError.OrderV3PayloadUsedForOrderV2,
                            diagnostics = emptyMap()
                        )

                    // Null when details or the key is absent or holds JSON null. If details is not
                    // an object, or sessionId is not a primitive, the accessor throws instead.
                    val sessionId = pspDataV3.paymentMethodInfo.details?.jsonObject?.get("sessionId")?.jsonPrimitive?.contentOrNull
                    // Ottu payments may go on without a session ID
                    if (sessionId == null && detailTokenPaymentMethodProvider()?.type != PaymentMethodType.Ottu) {
                        throw GmalMopException(
                            error = OrderError.UnknownError,
                            message = "Missing session ID",
                            diagnostics = emptyMap()
                        )
                    }

                    // The fourth positional argument is passed as null.
                    PaymentAction.MastercardAction(
                        orderUrl = url,
                        nuveiData = null,
                        sessionId = sessionId,
                        null,
                        browserData = PaymentProviderType.getBrowserCallbackInfo(
                            pspType = PaymentProviderType.MastercardGateway,
                            paymentMethodType = pspDataV3.paymentMethodInfo.type
                        ),
                        // 0 when no detail token payment method is available
                        pendingTimeoutInSeconds = detailTokenPaymentMethodProvider()?.pendingTimeoutInSeconds ?: 0
                    )
                } else {
                    throw GmalMopException(
                        error = OrderError.MissingURLInOrderResponsePSPAction,
                        diagnostics = emptyMap()
                    )
                }
            }
            PaymentProviderType.Kcp -> {
                if (url != null) {
                    isRecovering.value = true
                    PaymentAction.KCPAction(
                        orderUrl = url,
                        callbackInfo = PaymentProviderType.getBrowserCallbackInfo(pspType = PaymentProviderType.Kcp)
                    )
                } else {
                    throw GmalMopException(
                        error = OrderError.MissingURLInOrderResponsePSPAction,
                        diagnostics = emptyMap()
                    )
                }
            }
            PaymentProviderType.Midtrans -> {
                if (url != null) {
                    isRefreshing.value = true
                    PaymentAction.MidtransAction(
                        orderUrl = url,
                        callbackInfo = PaymentProviderType.getBrowserCallbackInfo(PaymentProviderType.Midtrans)
                    )
                } else {
                    throw GmalMopException(
                        error = OrderError.MissingURLInOrderResponsePSPAction,
                        diagnostics = emptyMap()
                    )
                }
            }
            // These providers are not handled through a PSP action and fail with
            // UnknownPaymentProvider.
            PaymentProviderType.CyberSource,
            PaymentProviderType.Unknown -> throw default
            // No provider type available also fails with UnknownPaymentProvider.
            null -> throw default
        }
    }

    @Throws(GmalMopException::class)
    internal fun ThreeDs2.toThreeDsAction(): PaymentAction {
        // The first non-null provider wins, checked in the order adyen, mastercard, cyberSource.
        return when {
            adyen != null -> {
                // Set before conversion, so the flag stays true when the conversion returns null
                // and this throws.
                adyenActionFlag.value = true
                adyen.toAdyenAction()
                    ?: throw GmalMopException(
                        error = OrderError.UnknownError,
                        message = "Could not create Adyen Action from response",
                        diagnostics = emptyMap()
                    )
            }

            mastercard != null -> {
                // Unlike the PSP action path, 3DS Mastercard needs a V2 payload; a V3 payload or
                // no payload throws the same error code.
                val payloadV2 = (state.getOrNull(OrderAttributes.createOrderPayload) as? CreateOrderPayloadVariants.V2)?.payload
                    ?: throw GmalMopException(
                        error = OrderError.OrderV3PayloadUsedForOrderV2,
                        diagnostics = emptyMap()
                    )
                val sessionId = payloadV2.paymentInfo.sessionId
                    ?: throw GmalMopException(
                        error = OrderError.UnknownError,
                        message = "Missing session ID",
                        diagnostics = emptyMap()
                    )
                // Set only after both the payload and the session ID checks have passed.
                isPlacingOrder.value = true
                // The payload's session ID is passed as the orderId.
                mastercard.toMastercardAction(orderId = sessionId)
            }

            cyberSource != null -> {
                cyberSourceActionFlag.value = true
                // Only the redirect part of the CyberSource data is used.
                cyberSource.redirect.toCyberSourceAction()
            }

            else -> throw GmalMopException(
                error = OrderError.UnknownPaymentProvider,
                message = "Could not find the correct payment provider",
                diagnostics = emptyMap()
            )
        }
    }

}

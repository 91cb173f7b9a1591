/*
 * Turns a created order into an order state, choosing delivery or pickup by channel name and
 * filling either variant with the same order values, check-in code and analytics values. Order
 * values come from an OrderValuesBuilder that is given a products builder over the catalog
 * repository, the constructor flags and formatters, and fee ids whose delivery fee id is read from
 * shared state. Two State objects are read on each call: state supplies the QR-scan flag and
 * sharedState supplies the delivery fee id.
 */
package app.gmal.mop.mcd.order.repository

import app.gmal.mop.analytics.order.v2.toOrderAnalyticsValues
import app.gmal.mop.mcd.delivery.states.DeliveryAttribute
import app.gmal.mop.mcd.order.builder.OrderValuesBuilder
import app.gmal.mop.mcd.order.builder.OrderValuesProductsBuilderV2
import app.gmal.mop.mcd.order.internalmodels.AdditionalFeeIds
import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.OrderState
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.order.internalmodels.api.checkInCode
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.state.State
import app.gmal.mop.text.CurrencyFormatter

/**
 * Configuration and both states are fixed at construction, but the states are read on every
 * conversion, so results follow their contents at call time.
 */
internal class CreatedOrderDataRepositoryImpl(
    private val showOrderSummaryInGrossPrice: Boolean,
    private val hideSummaryTaxes: Boolean,
    private val additionalFeeIds: AdditionalFeeIds,
    private val sharedState: State,
    private val state: State,
    private val currencyMajorUnitFormatter: CurrencyMajorUnitFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val deliveryChannelName: String,
    private val currencyCode: String,
) : CreatedOrderDataRepository {
    override fun CreatedOrderDataV2.createOrderState(
        channelName: String?,
        repository: RestaurantCatalogRepository,
    ): OrderState {
        // A missing QR-scan attribute counts as not scanned, so analytics always receive a
        // definite Boolean.
        val isQrCodeScanned = state.getOrNull(OrderAttributes.isQRCodeScanned) ?: false

        // Only an exact match with the configured delivery channel name gives a delivery order; a
        // null channelName or any other value falls through to PickupOrder.
        return if (channelName == deliveryChannelName) {
            OrderState.DeliveryOrder(
                orderValues = toOrderValues(repository),
                checkinCode = order.checkInCode,
                orderAnalyticsValues = toOrderAnalyticsValues(
                    repository = repository,
                    currencyCode = currencyCode,
                    currencyMajorUnitFormatter = currencyMajorUnitFormatter,
                    isQRCodeScanned = isQrCodeScanned,
                ),
            )
        } else {
            OrderState.PickupOrder(
                orderValues = toOrderValues(repository),
                checkinCode = order.checkInCode,
                orderAnalyticsValues = toOrderAnalyticsValues(
                    repository = repository,
                    currencyCode = currencyCode,
                    currencyMajorUnitFormatter = currencyMajorUnitFormatter,
                    isQRCodeScanned = isQrCodeScanned,
                ),
            )
        }
    }

    override fun CreatedOrderDataV2.toOrderValues(repository: RestaurantCatalogRepository): OrderValues {
        val builder = OrderValuesProductsBuilderV2(
            repository = repository,
        )

        return OrderValuesBuilder(
            showOrderSummaryInGrossPrice = showOrderSummaryInGrossPrice,
            hideSummaryTaxes = hideSummaryTaxes,
            createdOrderData = this,
            builder = builder,
            additionalFeeIds = additionalFeeIds.copy(
                deliveryFeeId = sharedState.getOrNull(DeliveryAttribute.deliveryFeeId),
            ),
            currencyFormatter = currencyFormatter,
            currencyMajorUnitFormatter = currencyMajorUnitFormatter,
        ).build()
    }
}

/*
 * Converts an InternalDeliveryOption into a client DeliveryOption, holding the store id as an Int
 * and a translated delivery-time message.
 */
package app.gmal.mop.mcd.delivery.utils

import app.gmal.mop.mcd.delivery.clientmodels.DeliveryOption
import app.gmal.mop.mcd.delivery.internalmodels.InternalDeliveryOption
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository

class ResponseToDeliveryOption(
    val response: InternalDeliveryOption, val remoteStringRepository: RemoteStringRepository
) {

    fun build(largeOrder: Boolean?): DeliveryOption {
        val storeId = response.option.store.mcdStoreId.toInt()

        val isLargeOrder = largeOrder ?: false

        val estimateRange = response.option.estimatedDeliveryTimeRangeMinutes
            ?.takeIf { it.to != null && it.from != null }

        val textTemplate =
            remoteStringRepository.translate(PhraseKeys.ORDER_ORDERWALL_DELIVERY_SINGLE_ESTIMATE)

        // The large-order flag takes priority, then a range when both bounds are set, then the
        // single estimate. For example, from 20 and to 30 gives "20 - 30".
        val estimateText = when {
            isLargeOrder -> {
                response.option.estimatedLargeOrderDeliveryTimeMinutes.toString()
            }

            estimateRange != null -> {
                "${estimateRange.from} - ${estimateRange.to}"
            }

            else -> {
                response.option.estimatedDeliveryTimeMinutes.toString()
            }
        }

        // Every "{time}" placeholder is replaced; a template without one is returned unchanged.
        val estimateTime = textTemplate.replace("{time}", estimateText)

        return DeliveryOption(
            restaurantId = storeId, estimatedDeliveryTimeMessage = estimateTime
        )
    }
}

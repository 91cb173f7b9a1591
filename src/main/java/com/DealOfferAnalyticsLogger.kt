/*
 * Records a QR-code analytics event for one deal offer: an integer variant picks the content type,
 * and the offer id is always sent as the content id.
 */
package com

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters

/**
 * Implements the function type itself, so an instance can be handed directly to code expecting an
 * event-data callback.
 */
class DealOfferAnalyticsLogger(
    val offerKey: DealsOfferKey,
    val variant: Int
) : (AnalyticsEventData) -> Unit {
    override fun invoke(data: AnalyticsEventData) {
        // 0 logs a scanned QR code, any other value a used one.
        when (variant) {
            0 -> {
                data.param(
                    key = AnalyticsParameters.ContentType,
                    value = AnalyticsParameters.ContentType.SCANNED_QR_CODE
                )
                // Both branches set the same content id, the offer id converted with toString;
                // only the content type differs between them.
                data.param(
                    key = AnalyticsParameters.ContentId,
                    value = AnalyticsParameters.ContentId.Value(offerKey.offerId.toString())
                )
            }

            else -> {
                data.param(
                    key = AnalyticsParameters.ContentType,
                    value = AnalyticsParameters.ContentType.USED_QR_CODE
                )
                data.param(
                    key = AnalyticsParameters.ContentId,
                    value = AnalyticsParameters.ContentId.Value(offerKey.offerId.toString())
                )
            }
        }
    }
}

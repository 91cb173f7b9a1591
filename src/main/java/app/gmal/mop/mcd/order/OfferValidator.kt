/*
 * Checks whether an offer can be added to the current order and throws GmalMopException with an
 * OrderError when it cannot. validate parses the offer XML into a Promotion, rejects offers tagged
 * EXCLUDE_SCHEDULE when the order is scheduled, requires each product set condition to name at
 * least one existing product, and finally enforces the offer count limit. The limit, current
 * count, product lookup and scheduling flag are fixed when the instance is built.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.ChannelTagsType
import app.gmal.mop.mcd.restaurantcatalog.Offer
import app.gmal.mop.plexure.promotion.ProductSetCondition
import app.gmal.mop.plexure.promotion.Promotion
import app.gmal.mop.plexure.promotion.PromotionXmlParser

import com.ralnotra.core.errors.GmalMopException

internal class OfferValidator(
    private val promotionXmlParser: PromotionXmlParser,
    private val maxNumberOfOffers: Int,
    private val currentNumberOfOffers: Int,
    private val productExists: (id: Long) -> Boolean,
    private val isCurrentlyScheduledOrder: Boolean = false,
) {

    @Throws(GmalMopException::class)
    fun validate(offer: Offer) {
        // Any Throwable from the parser becomes InvalidOffer, keeping the original message and
        // cause, so callers only need to handle GmalMopException.
        val promotion = try {
            promotionXmlParser.parse(offer.xml)
        } catch (e: Throwable) {
            throw GmalMopException(OrderError.InvalidOffer, e.message, e, emptyMap())
        }
        val excludeSchedule = offer.contentTags.firstOrNull {
            ChannelTagsType[it] == ChannelTagsType.EXCLUDE_SCHEDULE
        }
        if (isCurrentlyScheduledOrder && excludeSchedule != null) throw GmalMopException(OrderError.InvalidOfferWithScheduledOrder, "Current offer can not be used together with scheduled order", null, emptyMap())
        checkProducts(promotion)
        // The count check runs last, so a schedule or product failure is reported first; with max
        // 3 and current 3 the offer is rejected, since 3 >= 3.
        if (currentNumberOfOffers >= maxNumberOfOffers) {
            throw GmalMopException(OrderError.MaxNumberOfOffersLimit, null, null, mapOf("maxNumberOfOffers" to maxNumberOfOffers))
        }
    }

    @Throws(GmalMopException::class)
    fun checkProducts(promotion: Promotion) {
        // Only ProductSetCondition entries are checked, and any other condition type passes
        // untouched.
        for (condition in promotion.conditions.filterIsInstance<ProductSetCondition>()) {
            // A set passes if at least one code names an existing product; for example, codes 10
            // and 11 with only 11 existing give a count of 1.
            val validProductCount = condition.codes.count { productCode ->
                val productID = productCode.toLong()
                productExists(productID)
            }
            if (validProductCount == 0) {
                throw GmalMopException(OrderError.InvalidOffer, "Offer contained product set without any valid product", null, emptyMap())
            }
        }
    }
}

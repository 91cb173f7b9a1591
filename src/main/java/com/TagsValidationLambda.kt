/*
 * Bundles three channel checks of an OfferValidationChecker into one two-argument function, with
 * variant choosing the check. Variant 0 validates a list of tag strings against a channel. Variant
 * 1 checks a single tag type. Any other variant rejects scheduled orders before running a supplied
 * tag validation.
 */
package com

import app.gmal.mop.mcd.order.OfferValidationChecker
import app.gmal.mop.mcd.order.internalmodels.ChannelTagsType
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatus
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatusType

class TagsValidationLambda(
    val checker: OfferValidationChecker,
    val variant: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val tags = p1 as List<String>
                val channel = p2 as String
                val tagsValidationResult = buildList {
                    for (tag in tags) {
                        val tagType = ChannelTagsType.get(tag)
                        checker.channelValidator(tagType, channel)
                            ?.let { add(it) }
                    }
                }
                // Gives the first non-Ok status in tag order, or Ok when every validator returned
                // Ok or null, including for an empty list; results [Ok, A, B] give A.
                return tagsValidationResult.firstOrNull { it.type != ValidationStatusType.Ok }
                    ?: ValidationStatusType.Ok.asValidationStatus()
            }

            1 -> {
                val type = p1 as ChannelTagsType
                val channel = p2 as String
                val tagByType = checker.channelTagsByType
                // The promotion validator runs only when the checker maps this type to exactly
                // this channel; an unmapped type counts as a mismatch and yields Ok.
                return if (tagByType[type] == channel) {
                    checker.promotionValidator(tagByType[type])
                } else {
                    ValidationStatusType.Ok.asValidationStatus()
                }
            }

            else -> {
                val channel = p1 as String
                val validationGmalTags = p2 as Function0<ValidationStatus?>
                // The supplied validation runs only for channels not flagged as scheduled orders,
                // and its result, possibly null, is returned as is.
                return if (checker.scheduleOrderValidator(channel)) {
                    ValidationStatusType.PromotionNotAvailableForScheduledOrder.asValidationStatus()
                } else {
                    validationGmalTags()
                }
            }
        }
    }
}

package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.ChannelTagsType
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatus
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatusType
import app.gmal.mop.util.ChannelNames

/**
 * Validates promotions in the bag against the ordering channel from the offer's content tags
 * (exclude_delivery, exclude_pickup, exclude_schedule) and its venue ids. The members follow the
 * compiled lambdas that read them (com.TagsValidationLambda, com.SlotLambda case 3,
 * com.DispatchLambda case 5, com.DeferredAction case 3).
 */
public class OfferValidationChecker(
  private val channelNames: ChannelNames,
  private val isScheduledTime: Boolean = false,
  private val restaurantId: Int,
  private val enableRestaurantSpecificValidation: Boolean,
  private val enableScheduleOrderOffers: Boolean
) {

  /**
   * Maps exclude tags to the channel they exclude. The status for each channel comes from
   * validationStatusByChannel.
   */
  internal val channelTagsByType: Map<ChannelTagsType, String> = mapOf(
    ChannelTagsType.EXCLUDE_DELIVERY to channelNames.delivery,
    ChannelTagsType.EXCLUDE_PICKUP to channelNames.takeOut
  )

  internal val validationStatusByChannel: Map<String, ValidationStatusType> = mapOf(
    channelNames.delivery to ValidationStatusType.PromotionNotAvailableForDelivery,
    channelNames.takeOut to ValidationStatusType.PromotionNotAvailableForPickup
  )

  // An unknown channel key yields the Other status instead of null.
  internal val promotionValidator: (String?) -> ValidationStatus = { key ->
    validationStatusByChannel[key]?.asValidationStatus()
      ?: ValidationStatusType.Other.asValidationStatus()
  }

  /**
   * A tag whose excluded channel is the ordering channel makes the promotion unavailable for it.
   * A type missing from the map compares as null, so it never matches the channel and yields Ok.
   */
  internal val deliveryValidator: (ChannelTagsType, String) -> ValidationStatus = { type, channel ->
    val excludedChannel = channelTagsByType[type]
    if (excludedChannel == channel) {
      promotionValidator(excludedChannel)
    } else {
      ValidationStatusType.Ok.asValidationStatus()
    }
  }

  // An exclude_schedule tag rejects the promotion only when the order has a scheduled time.
  internal val scheduledTimeValidator: () -> ValidationStatus = {
    if (isScheduledTime) {
      ValidationStatusType.PromotionNotAvailableForScheduledOrder.asValidationStatus()
    } else {
      ValidationStatusType.Ok.asValidationStatus()
    }
  }

  /**
   * Only the exclude_schedule tag on the delivery channel goes to the scheduled-time check. Every
   * other tag and channel pair, including exclude_schedule on other channels, uses
   * deliveryValidator.
   */
  internal val channelValidator: (ChannelTagsType, String) -> ValidationStatus? = { type, channel ->
    if (type == ChannelTagsType.EXCLUDE_SCHEDULE && channel == channelNames.delivery) {
      scheduledTimeValidator()
    } else {
      deliveryValidator(type, channel)
    }
  }

  /**
   * A scheduled order rejects every promotion when offers are not enabled for scheduled orders.
   */
  internal val scheduleOrderValidator: (String?) -> Boolean = { _ ->
    isScheduledTime && !enableScheduleOrderOffers
  }

  /**
   * The first non-Ok status wins, in tag order. An empty list, or a list where every status is
   * Ok, yields Ok.
   */
  private fun tagsValidation(tags: List<String>, channel: String): ValidationStatus {
    val results = tags.mapNotNull { channelValidator(ChannelTagsType[it], channel) }
    return results.firstOrNull { it.type != ValidationStatusType.Ok }
      ?: ValidationStatusType.Ok.asValidationStatus()
  }

  /**
   * The scheduled-order check comes first; the tags are validated only when it passes. Without a
   * channel, only the scheduled-order check applies.
   */
  internal fun exclusivityValidator(contentTags: List<String>, channel: String?): ValidationStatus =
    if (scheduleOrderValidator(channel)) {
      ValidationStatusType.PromotionNotAvailableForScheduledOrder.asValidationStatus()
    } else if (channel == null) {
      ValidationStatusType.Ok.asValidationStatus()
    } else {
      tagsValidation(contentTags, channel)
    }

  /**
   * Returns Ok when the check is disabled. Otherwise the restaurant must appear among the
   * promotion's venue ids, if any are listed: with ids [12, 40], restaurant 40 is Ok and
   * restaurant 7 is not available.
   */
  internal fun restaurantValidator(promotion: BagPromotion): ValidationStatus {
    if (!enableRestaurantSpecificValidation) {
      return ValidationStatusType.Ok.asValidationStatus()
    }
    val venues = promotion.venueExternalIds
    return if (venues.isEmpty() || restaurantId.toString() in venues) {
      ValidationStatusType.Ok.asValidationStatus()
    } else {
      ValidationStatusType.PromotionNotAvailableForRestaurant.asValidationStatus()
    }
  }

  /**
   * The restaurant check runs only when exclusivity passed and restaurant-specific validation is
   * enabled. Otherwise the exclusivity result is returned, even if it is Ok.
   */
  private fun validate(promotion: BagPromotion, channel: String): ValidationStatus {
    val exclusivity = exclusivityValidator(promotion.contentTags, channel)
    if (exclusivity.type == ValidationStatusType.Ok && enableRestaurantSpecificValidation) {
      return restaurantValidator(promotion)
    }
    return exclusivity
  }

  /**
   * Returns copies with internalValidationStatus set for the given channel, in the same order as
   * the input.
   */
  fun channelExclusivityChecker(
    promotions: List<BagPromotion>,
    channel: String
  ): List<BagPromotion> =
    promotions.map { it.copy(internalValidationStatus = validate(it, channel)) }
}

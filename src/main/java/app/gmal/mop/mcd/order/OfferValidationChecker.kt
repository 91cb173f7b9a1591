package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.ChannelTagsType
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatus
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatusType
import app.gmal.mop.util.ChannelNames

public class OfferValidationChecker(
  channelNames: ChannelNames,
  isScheduledTime: Boolean = false,
  restaurantId: Int,
  enableRestaurantSpecificValidation: Boolean,
  enableScheduleOrderOffers: Boolean
) {

  /**
   * Maps exclude tag names to channel names. The status for each channel comes from
   * validationStatusByChannel.
   */
  private val channelTagsByType = mapOf(
    ChannelTagsType.EXCLUDE_DELIVERY to channelNames.delivery,
    ChannelTagsType.EXCLUDE_PICKUP to channelNames.takeOut
  )

  private val validationStatusByChannel = mapOf(
    channelNames.delivery to ValidationStatusType.PromotionNotAvailableForDelivery,
    channelNames.takeOut to ValidationStatusType.PromotionNotAvailableForPickup
  )

  // Status of a promotion for the given channel, including the restaurant-specific check.
  private val channelValidator: (BagPromotion, String) -> ValidationStatus = { bagPromotion, channel ->
    when {
      // A promotion without channel requirements is open to every channel, so only the restaurant
      // check applies.
      bagPromotion.channelValidation == null ->
        restaurantSpecificValidator(enableRestaurantSpecificValidation, bagPromotion)
      // Channel names are compared ignoring case.
      bagPromotion.channelValidation?.requirements
        ?.any { it.channel.equals(other = channel, ignoreCase = true) } == true ->
        restaurantSpecificValidator(enableRestaurantSpecificValidation, bagPromotion)
      else -> ValidationStatus.Invalid(
        type = ValidationStatusType.PromotionNotAvailableForChannel)
    }
  }

  /**
   * Any status other than Valid maps to PromotionNotAvailableForChannel.
   */
  private val promotionExclusivityChecker: (BagPromotion) -> ValidationStatusType? = { offer ->
    if (offer.internalValidationStatus == ValidationStatus.Valid) {
      null
    } else {
      ValidationStatusType.PromotionNotAvailableForChannel
    }
  }

  // Maps the promotion's exclude tags to the status of the excluded channel.
  private val excludedChannelChecker: (BagPromotion) -> ValidationStatusType? = { bagPromotion ->
    bagPromotion.excludeTags.orEmpty()
      .mapNotNull { channelTagsByType[it.name] }
      .firstNotNullOfOrNull { validationStatusByChannel[it] }
  }

  /**
   * Yields null whenever the order is not scheduled.
   */
  private val deliveryExclusivityInCaseOfScheduledOrderChecker: (BagPromotion) -> ValidationStatusType? =
    { bagPromotion ->
      if (isScheduledTime) {
        exclusivityInCaseOfScheduledOrderChecker(bagPromotion, ChannelTagsType.EXCLUDE_DELIVERY,
          ValidationStatusType.PromotionNotAvailableForSchedule)
      } else {
        null
      }
    }

  private val pickupExclusivityInCaseOfScheduledOrderChecker: (BagPromotion) -> ValidationStatusType? =
    { bagPromotion ->
      if (isScheduledTime) {
        exclusivityInCaseOfScheduledOrderChecker(bagPromotion, ChannelTagsType.EXCLUDE_PICKUP,
          ValidationStatusType.PromotionNotAvailableForScheduledPickup)
      } else {
        null
      }
    }

  private val exclusivityInCaseOfScheduledOrderChecker: (
    bagPromotion: BagPromotion,
    condition: ChannelTagsType,
    validationStatusType: ValidationStatusType) -> ValidationStatusType? =
    { bagPromotion, condition, validationStatusType ->
      when {
        bagPromotion.excludeTags.isNullOrEmpty() -> null
        bagPromotion.excludeTags.any { it.name == condition } -> validationStatusType
        else -> null
      }
    }

  /**
   * Returns Valid when the check is disabled. Otherwise the restaurant must appear in the codes
   * listed by online-store requirements, if any are listed.
   */
  private val restaurantSpecificValidator: (
    enableRestaurantSpecificValidation: Boolean,
    promotion: BagPromotion) -> ValidationStatus =
    carryingFunction@{ enableRestaurantSpecificValidation, promotion ->
      if (!enableRestaurantSpecificValidation) {
        return@carryingFunction ValidationStatus.Valid
      }

      // Only EOA and GMAL_HOP_EOA requirements contribute restaurant codes. Codes from other
      // channels are ignored.
      val restaurantCodes = if (promotion.channelValidation != null) {
        promotion.channelValidation.requirements.flatMap { channels ->
          val isOnlineStore = channels.channel.equals(other = ChannelNames.EOA,
            ignoreCase = true) || channels.channel.equals(other = ChannelNames.GMAL_HOP_EOA,
            ignoreCase = true)
          if (isOnlineStore) {
            channels.restaurantCodes.orEmpty()
          } else {
            emptyList()
          }
        }
      } else {
        emptyList()
      }
      // With codes [12, 40], restaurant 40 is Valid and restaurant 7 is Invalid. With no codes at
      // all, every restaurant is Valid.
      restaurantCodes.takeUnless { it.isEmpty() }
        ?.let {
          if (restaurantId in it) {
            ValidationStatus.Valid
          } else {
            ValidationStatus.Invalid(
              type = ValidationStatusType.PromotionNotAvailableForChannel)
          }
        } ?: ValidationStatus.Valid
    }

  private val scheduleOrderExclusivityInCaseOfScheduledOrderChecker: (
    bagPromotion: BagPromotion,
    channel: String) -> ValidationStatusType? =
    { bagPromotion, channel ->
      if (bagPromotion.channelValidation != null && bagPromotion.channelValidation.requirements.any { it.channel == channel }) {
        null
      } else {
        // Channel matching here is case-sensitive, unlike in channelValidator. Without an exact
        // match the promotion is rejected for a scheduled time.
        ValidationStatusType.PromotionNotAvailableForScheduledTime
      }
    }

  /**
   * Applies only when schedule-order offers are enabled and the order is scheduled. It always
   * checks against the take-out channel.
   */
  private val orderScheduleChecker: (BagPromotion) -> ValidationStatusType? = { bagPromotion ->
    if (enableScheduleOrderOffers && isScheduledTime) {
      scheduleOrderExclusivityInCaseOfScheduledOrderChecker(bagPromotion, channelNames.takeOut)
    } else {
      null
    }
  }

  /**
   * Returns copies with internalValidationStatus set for the given channel, in the same order as
   * the input.
   */
  fun channelExclusivityChecker(
    promotions: List<BagPromotion>,
    channel: String
  ): List<BagPromotion> =
    promotions.map { it.copy(internalValidationStatus = channelValidator(it, channel)) }
}

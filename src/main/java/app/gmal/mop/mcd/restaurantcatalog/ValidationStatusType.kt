/*
 * Converts between integer validation status codes and a fixed set of status kinds. fromStatusCode
 * checks a code against per-kind lists of accepted values and falls back to Other. Each list holds
 * one generic code built on a flag bit, and some lists also hold backend codes. asValidationStatus
 * goes the other way, emitting the generic code for a kind. ValidationStatus calls fromStatusCode
 * when constructed, so any status built by asValidationStatus reads back as the same kind.
 */
package app.gmal.mop.mcd.restaurantcatalog

enum class ValidationStatusType {
	TimeRestriction,
	Outage,
	PromotionMissingProducts,
	PromotionLimitExceeded,
	PromotionNotAvailableForPickup,
	PromotionNotAvailableForDelivery,
	PromotionNotAvailableForScheduledOrder,
	PromotionNotAvailableForRestaurant,
	OrderValueLessThanQualifyingAmount,
	MinPriceNotMet,
	NotActiveTimeOfDay,
	NotActiveDayOfWeek,
	NotActiveDate,
	MissingProduct,
	MissingPromoItem,
	IneligibleItem,
	MinQuantityNotMet,
	LegacyNotActive,
	Ok,
	ProductNotFound,
	Other,
	;

	/**
	 * Each constant maps to its own generic code, never to a backend code, and each of those codes
	 * reads back through fromStatusCode as the same constant; for example, MinPriceNotMet gives
	 * 0x40000112, which returns MinPriceNotMet. The when has no else branch, so a new constant
	 * will not compile until it gets a branch here.
	 */
	internal fun asValidationStatus(): ValidationStatus = when (this) {
		TimeRestriction -> ValidationStatus(GENERIC_TIME_RESTRICTION_ERROR_CODE)
		Outage -> ValidationStatus(GENERIC_OUTAGE_RELATED_ERROR_CODE)
		PromotionMissingProducts -> ValidationStatus(GENERIC_PROMOTION_MISSING_PRODUCTS_ERROR_CODE)
		PromotionLimitExceeded -> ValidationStatus(GENERIC_PROMOTION_LIMIT_EXCEEDED_ERROR_CODE)
		OrderValueLessThanQualifyingAmount -> ValidationStatus(
			GENERIC_ORDER_VALUE_LESS_THAN_QUALIFYING_AMOUNT_ERROR_CODE,
		)
		Ok -> ValidationStatus(GENERIC_OK_ERROR_CODE)
		ProductNotFound -> ValidationStatus(GENERIC_PRODUCT_NOT_FOUND_ERROR_CODE)
		Other -> ValidationStatus(GENERIC_OTHER_CODE)
		PromotionNotAvailableForPickup ->
			ValidationStatus(GENERIC_PROMOTION_NOT_AVAILABLE_FOR_PICKUP_ERROR_CODE)
		PromotionNotAvailableForDelivery ->
			ValidationStatus(GENERIC_PROMOTION_NOT_AVAILABLE_FOR_DELIVERY_ERROR_CODE)
		PromotionNotAvailableForScheduledOrder ->
			ValidationStatus(GENERIC_PROMOTION_NOT_AVAILABLE_FOR_SCHEDULE_ERROR_CODE)
		PromotionNotAvailableForRestaurant ->
			ValidationStatus(GENERIC_PROMOTION_NOT_AVAILABLE_FOR_RESTAURANT_ERROR_CODE)
		MinPriceNotMet -> ValidationStatus(GENERIC_MIN_PRICE_NOT_MET_ERROR_CODE)
		NotActiveTimeOfDay -> ValidationStatus(GENERIC_NOT_ACTIVE_TIME_OF_DAY_ERROR_CODE)
		NotActiveDayOfWeek -> ValidationStatus(GENERIC_NOT_ACTIVE_DAY_OF_WEEK_ERROR_CODE)
		NotActiveDate -> ValidationStatus(GENERIC_NOT_ACTIVE_DATE_ERROR_CODE)
		MissingProduct -> ValidationStatus(GENERIC_MISSING_PRODUCT_ERROR_CODE)
		MissingPromoItem -> ValidationStatus(GENERIC_MISSING_PROMO_ITEM_ERROR_CODE)
		IneligibleItem -> ValidationStatus(GENERIC_INELIGIBLE_ITEM_ERROR_CODE)
		MinQuantityNotMet -> ValidationStatus(GENERIC_MIN_QUANTITY_NOT_MET_ERROR_CODE)
		LegacyNotActive -> ValidationStatus(GENERIC_LEGACY_NOT_ACTIVE_ERROR_CODE)
	}

	companion object {

		// Generic (non-backend) status codes carry bit 30.
		private const val GENERIC_ERROR_CODE_FLAG = 1 shl 30

		/**
		 * The flag equals 0x40000000 (1073741824), so this code is 1073741825. Every generic code
		 * lies between flag plus 1 and flag plus 0x120, well away from the small and negative
		 * backend values in the lists below.
		 */
		private const val GENERIC_OK_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 1
		/**
		 * No constant converts to this code; it is only accepted as input, where it reads as
		 * TimeRestriction.
		 */
		private const val GENERIC_TIME_RELATED_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x101
		private const val GENERIC_TIME_RESTRICTION_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x102
		private const val GENERIC_OUTAGE_RELATED_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x103
		private const val GENERIC_PRODUCT_NOT_FOUND_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x104
		private const val GENERIC_PROMOTION_MISSING_PRODUCTS_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x105
		private const val GENERIC_ORDER_VALUE_LESS_THAN_QUALIFYING_AMOUNT_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x106
		private const val GENERIC_PROMOTION_LIMIT_EXCEEDED_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x107
		/**
		 * Other converts to this code, which appears in no list below, so fromStatusCode reads it
		 * back as Other through the else branch.
		 */
		private const val GENERIC_OTHER_CODE = GENERIC_ERROR_CODE_FLAG or 2

		private const val GENERIC_PROMOTION_NOT_AVAILABLE_FOR_PICKUP_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x108
		private const val GENERIC_PROMOTION_NOT_AVAILABLE_FOR_DELIVERY_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x109

		/**
		 * These suffixes are hex: 0x110 is 272, following 0x109 (265), so 0x10A to 0x10F stay
		 * unused. A new code must differ from every value in the lists below, because
		 * fromStatusCode returns the kind of the first list that matches.
		 */
		private const val GENERIC_PROMOTION_NOT_AVAILABLE_FOR_SCHEDULE_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x110
		private const val GENERIC_PROMOTION_NOT_AVAILABLE_FOR_RESTAURANT_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x111
		private const val GENERIC_MIN_PRICE_NOT_MET_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x112
		private const val GENERIC_NOT_ACTIVE_TIME_OF_DAY_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x113
		private const val GENERIC_NOT_ACTIVE_DAY_OF_WEEK_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x114
		private const val GENERIC_NOT_ACTIVE_DATE_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x115
		private const val GENERIC_MISSING_PRODUCT_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x116
		private const val GENERIC_MISSING_PROMO_ITEM_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x117

		private const val GENERIC_INELIGIBLE_ITEM_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x118
		private const val GENERIC_MIN_QUANTITY_NOT_MET_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x119
		private const val GENERIC_LEGACY_NOT_ACTIVE_ERROR_CODE = GENERIC_ERROR_CODE_FLAG or 0x120

		/**
		 * Both this generic code and the bare backend value 1 count as Ok.
		 */
		private val okErrorCodes: List<Int> = listOf(GENERIC_OK_ERROR_CODE, 1)
		/**
		 * Five values fold into TimeRestriction, including the time-related generic code that no
		 * constant emits.
		 */
		private val timeRelatedErrorCodes: List<Int> = listOf(GENERIC_TIME_RELATED_ERROR_CODE, GENERIC_TIME_RESTRICTION_ERROR_CODE, -1080, -1075, -1078)
		private val outageRelatedErrorCodes: List<Int> = listOf(GENERIC_OUTAGE_RELATED_ERROR_CODE, -1036, -6010044)
		/**
		 * Each of these lists pairs one generic code with backend values; for example, -8044 reads
		 * as PromotionLimitExceeded.
		 */
		private val productNotFoundErrorCodes: List<Int> = listOf(GENERIC_PRODUCT_NOT_FOUND_ERROR_CODE, -1023)
		private val promotionMissingProductsErrorCodes: List<Int> = listOf(GENERIC_PROMOTION_MISSING_PRODUCTS_ERROR_CODE, -8019)
		private val orderValueLessThanQualifyingAmountErrorCodes: List<Int> = listOf(GENERIC_ORDER_VALUE_LESS_THAN_QUALIFYING_AMOUNT_ERROR_CODE, -8018)
		private val promotionLimitExceededErrorCodes: List<Int> = listOf(GENERIC_PROMOTION_LIMIT_EXCEEDED_ERROR_CODE, -8044)

		/**
		 * This list and each one below hold only the generic code, so only that exact value yields
		 * its kind.
		 */
		private val promotionNotAvailableForScheduleCodes: List<Int> = listOf(
			GENERIC_PROMOTION_NOT_AVAILABLE_FOR_SCHEDULE_ERROR_CODE,
		)

		private val promotionNotAvailableForRestaurantCodes: List<Int> = listOf(
			GENERIC_PROMOTION_NOT_AVAILABLE_FOR_RESTAURANT_ERROR_CODE,
		)

		private val promotionNotAvailableForDeliveryCodes: List<Int> = listOf(
			GENERIC_PROMOTION_NOT_AVAILABLE_FOR_DELIVERY_ERROR_CODE,
		)

		private val promotionNotAvailableForPickupCodes: List<Int> = listOf(
			GENERIC_PROMOTION_NOT_AVAILABLE_FOR_PICKUP_ERROR_CODE,
		)

		private val minPriceNotMet: List<Int> = listOf(
			GENERIC_MIN_PRICE_NOT_MET_ERROR_CODE,
		)

		private val notActiveTimeOfDay: List<Int> = listOf(
			GENERIC_NOT_ACTIVE_TIME_OF_DAY_ERROR_CODE,
		)

		private val notActiveDayOfWeek: List<Int> = listOf(
			GENERIC_NOT_ACTIVE_DAY_OF_WEEK_ERROR_CODE,
		)

		private val notActiveDate: List<Int> = listOf(
			GENERIC_NOT_ACTIVE_DATE_ERROR_CODE,
		)

		private val missingProduct: List<Int> = listOf(
			GENERIC_MISSING_PRODUCT_ERROR_CODE,
		)

		private val missingPromoItem: List<Int> = listOf(
			GENERIC_MISSING_PROMO_ITEM_ERROR_CODE,
		)

		private val ineligibleItem: List<Int> = listOf(
			GENERIC_INELIGIBLE_ITEM_ERROR_CODE,
		)

		private val minQuantityNotMet: List<Int> = listOf(
			GENERIC_MIN_QUANTITY_NOT_MET_ERROR_CODE,
		)

		private val legacyNotActive: List<Int> = listOf(
			GENERIC_LEGACY_NOT_ACTIVE_ERROR_CODE,
		)

		/**
		 * Tests the lists in the order written and returns the kind of the first list that
		 * contains the code. A code found in no list, such as 0, gives Other. For example, -1023
		 * matches productNotFoundErrorCodes and yields ProductNotFound. Each test is a linear scan
		 * of a short list.
		 */
		fun fromStatusCode(code: Int): ValidationStatusType = when {
			okErrorCodes.contains(code) -> Ok
			productNotFoundErrorCodes.contains(code) -> ProductNotFound
			promotionLimitExceededErrorCodes.contains(code) -> PromotionLimitExceeded
			promotionMissingProductsErrorCodes.contains(code) -> PromotionMissingProducts
			orderValueLessThanQualifyingAmountErrorCodes.contains(
				code,
			) -> OrderValueLessThanQualifyingAmount

			// Reordering these checks changes no result as long as no value appears in two lists,
			// which holds for the lists above.
			timeRelatedErrorCodes.contains(code) -> TimeRestriction
			outageRelatedErrorCodes.contains(code) -> Outage
			promotionNotAvailableForPickupCodes.contains(code) -> PromotionNotAvailableForPickup
			promotionNotAvailableForDeliveryCodes.contains(code) -> PromotionNotAvailableForDelivery
			promotionNotAvailableForScheduleCodes.contains(code) -> PromotionNotAvailableForScheduledOrder
			promotionNotAvailableForRestaurantCodes.contains(code) -> PromotionNotAvailableForRestaurant
			minPriceNotMet.contains(code) -> MinPriceNotMet
			notActiveTimeOfDay.contains(code) -> NotActiveTimeOfDay
			notActiveDayOfWeek.contains(code) -> NotActiveDayOfWeek
			notActiveDate.contains(code) -> NotActiveDate
			missingPromoItem.contains(code) -> MissingPromoItem
			missingProduct.contains(code) -> MissingProduct
			ineligibleItem.contains(code) -> IneligibleItem
			minQuantityNotMet.contains(code) -> MinQuantityNotMet
			legacyNotActive.contains(code) -> LegacyNotActive

			else -> Other
		}
	}
}

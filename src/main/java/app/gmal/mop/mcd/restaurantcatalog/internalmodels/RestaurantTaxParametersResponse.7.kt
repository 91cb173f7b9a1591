package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so a payload missing any of these keys fails to decode.
 */
@Serializable
data class RestaurantTaxParametersResponse(
	val version: Int,
	val localizations: Localizations,
	val mpg5Configuration: MPG5Configuration,
	val accountingConfiguration: AccountingConfiguration,
	val promotionConfigurationType: PromotionConfigurationType,
	val specialDiscountsConfiguration: SpecialDiscountsConfiguration,
	val specialTaxRateConfiguration: SpecialTaxRateConfiguration,
	val bagFeeConfiguration: BagFeeConfiguration
) {

	/**
	 * Keys of pricing are decoded through the serial names of Deposits.PricingTypes, so an
	 * unlisted pricing key fails the whole response.
	 */
	@Serializable
	data class Products(
		val pricing: Map<Deposits.PricingTypes, Deposits.Pricing>,
		val productClass: ProductClassTypes,
		val familyGroup: FamilyGroupTypes,
		val containerVM: Boolean,
		val customParameters: Map<String, String>,
		val tags: List<String>
	) {

		/**
		 * The SerialName strings are the wire values. Constants can be renamed freely, but editing
		 * a string breaks decoding, and an unlisted value fails under default Json settings.
		 */
		@Serializable
		enum class ProductClassTypes {
			@SerialName("UNDEFINED")
			Undefined,

			@SerialName("RAW_ITEM")
			RawItem,

			@SerialName("PRODUCT")
			Product,

			@SerialName("VALUE_MEAL")
			ValueMeal,

			@SerialName("CHOICE")
			Choice,

			@SerialName("GROUP")
			Group,

			@SerialName("COMMENT")
			Comment,

			@SerialName("OPTION")
			Option,

			@SerialName("NON_FOOD_PRODUCT")
			NonFoodProduct,

			@SerialName("COUPONS")
			Coupons,

			@SerialName("PROMOTION")
			Promotion,

			@SerialName("PRODUCT_KIND_NUMBER")
			ProductKindNumber
		}

		@Serializable
		enum class FamilyGroupTypes {
			@SerialName("BREAKFAST_ENTREE")
			BreakfastEntree,

			@SerialName("BREAKFAST_SIDE")
			BreakfastSide,

			@SerialName("REGULAR_ENTREE")
			RegularEntree,

			@SerialName("FRIES")
			Fries,

			@SerialName("DESSERT")
			Dessert,

			@SerialName("SHAKES")
			Shakes,

			@SerialName("BREAKFAST_DRINK")
			BreakfastDrink,

			@SerialName("REGULAR_DRINK")
			RegularDrink,

			@SerialName("NON_PRODUCT")
			NonProduct,

			@SerialName("GIFT_COUPON")
			GiftCoupon,

			@SerialName("SALADS")
			Salads,

			@SerialName("UNDEFINED")
			Undefined
		}
	}

}

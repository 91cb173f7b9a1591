package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No section has a default, so decoding fails if any is missing.
 */
@Serializable
data class RestaurantMenusResponse(
	val configuration: Configuration,
	val settings: Settings,
	val channelMenus: ChannelMenus
) {
	@Serializable
	
	data class ChannelMenus(

		val sortOrder: Int,
		val pricingType: PricingType,
		val currency: Currency,
		val channels: Map<String, Channel>,
		val categories: Map<String, ProductLookup>,
		) {
			@Serializable

		data class Channel(
			val menus: List<Menu>,
			val conditionalMenuModificationsLookup: Map<String, ConditionalMenuModification>,
			val descriptions: Map<String, Localization>,
			val choiceMenuLookup: Map<String, ChoiceMenu>,
			val fees: List<Fees>,
			val deposits: List<Deposits>,
			val donations: List<Donations>,
		) {
			/**
			 * The JSON key is "ID". products becomes an empty list when absent, but an explicit
			 * null stays null.
			 */
			@Serializable data class Menu(
				val schedule: Map<String, List<WeekDayHours>>,
				@SerialName("ID")
				val id: Long,
				val groups: List<MenuGroup>,
				val items: List<Item>,
				val products: List<Long>? = emptyList(),

			)

			/**
			 * isActive and isApplicable are decoded as strings, not booleans.
			 */
			@Serializable
			data class Fees(
				@SerialName("ID")
				val id: Long,
				val isActive: String?,
				val isApplicable: String?,
				val default: Int?,
				val options: List<Option>,
				val custom: CustomAmountLimits?,
				val localizations: FeesLocalizations?

				)
		}
		}
	}

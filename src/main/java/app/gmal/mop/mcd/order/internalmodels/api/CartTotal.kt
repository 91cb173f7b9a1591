/*
 * Models a cart's price breakdown for kotlinx.serialization: a total holding line items and taxes,
 * where each item nests customizations and choice options that can themselves nest further
 * choices.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * When the JSON omits totalDue it takes the decoded finalAmount; absent fees and deposits stay
 * null, while absent donations become an empty list.
 */
@Serializable
data class CartTotal (
	val items: List<Item>,
	val originalAmount: Int,
	val finalAmount: Int,
	val net: Int,
	val gross: Int,
	val taxes: List<Tax>,
	val totalDue: Int = finalAmount,
	val fiscalRoundingAdjust: Int? = null,
	val fees: List<Item>? = null,
	val deposits: List<Item>? = null,
	val donations: List<Item> = listOf(),
	val pricing: String? = null,
) {
	@Serializable
	data class Tax(
		val type: String,
		val amount: Int,
	)

	/**
	 * Decoding accepts the identifier under either "id" or "ID"; quantity defaults to 1.
	 */
	@Serializable
	data class Item(
		@JsonNames("id", "ID")
		val id: Long,
		val quantity: Int = 1,
		val customizations: List<Customization> = listOf(),
		val choices: List<ChoiceOption> = listOf(),
		val originalAmount: Int,
		val finalAmount: Int,
		val net: Int,
		val gross: Int,
		val taxes: List<Tax> = listOf(),
	) {
		@Serializable
		data class Customization(
			@JsonNames("id", "ID")
			val id: Long,
			val amount: Int,
		)

		/**
		 * Each option can hold its own choices, so options form a tree of any depth.
		 */
		@Serializable
		data class ChoiceOption(
			@JsonNames("id", "ID")
			val id: Long,
			val customizations: List<Customization> = listOf(),
			val choices: List<ChoiceOption> = listOf(),
			val originalAmount: Int,
			val finalAmount: Int,
			val net: Int,
			val gross: Int,
		)
	}
}

/*
 * Serializable model of a cart total, where the cart and each item carry original, final, net and
 * gross amounts plus tax lines, and items nest customizations and choices.
 */
package app.gmal.mop.mcd.order.v2.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * totalDue and fiscalRoundingAdjust decode to null when their keys are absent, and every other
 * top-level field is required.
 */
@Serializable
data class CartTotal(
    val items: List<Item>,
    val originalAmount: Int,
    val finalAmount: Int,
    val net: Int,
    val gross: Int,
    val taxes: List<Tax>,
    val totalDue: Int? = null,
    val fiscalRoundingAdjust: Int? = null,
) {
    /**
     * A missing quantity decodes as 1 and missing lists as empty. The id key may be spelled id or
     * ID.
     */
    @Serializable
    data class Item(
        @JsonNames("id", "ID") val id: Long,
        val quantity: Int = 1,
        val customizations: List<Customization> = emptyList(),
        val choices: List<ChoiceOption> = emptyList(),

        val originalAmount: Int,
        val finalAmount: Int,
        val net: Int,
        val gross: Int,
        val taxes: List<Tax> = emptyList()
    ) {
        @Serializable
        data class Customization(
            @JsonNames("id", "ID") val id: Long,
            val amount: Int,
        )

        /**
         * choices holds further ChoiceOption values, so a choice tree can nest to any depth.
         */
        @Serializable
        data class ChoiceOption(
            @JsonNames("id", "ID") val id: Long,
            val customizations: List<Customization> = emptyList(),
            val choices: List<ChoiceOption> = emptyList(),

            val originalAmount: Int,
            val finalAmount: Int,
            val net: Int,
            val gross: Int,
        )
    }

    @Serializable
    data class Tax(
        val type: String,
        val amount: Int
    )
}

/*
 * Describes a serializable order cart: items tied to a source reference, plus discount and fee
 * choices that default to empty lists. Item and its nested ChoiceOption share Product, so choices
 * nest recursively, with each option holding its own customizations and further choices.
 */
package app.gmal.mop.mcd.order.v2.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class Cart(
    val items: List<Item>,
    val discountChoices: List<DiscountChoice> = listOf(),
    val feeChoices: List<FeeChoices> = listOf(),
) {
    @Serializable
    data class Reference(
        val source: String,
        @JsonNames("id", "ID") val id: String,
    )

    interface Product {
        val id: Long
        val customizations: Map<Long, Int>
        val choices: Map<Int, Map<Int, Item.ChoiceOption>>
    }

    @Serializable
    data class Item(
        val reference: Reference,
        @JsonNames("id", "ID") override val id: Long,
        val quantity: Int = 1,
        override val customizations: Map<Long, Int> = mapOf(),
        override val choices: Map<Int, Map<Int, ChoiceOption>> = mapOf(),
    ) : Product {
        @Serializable
        data class ChoiceOption(
            @JsonNames("id", "ID") override val id: Long,
            override val customizations: Map<Long, Int> = mapOf(),
            override val choices: Map<Int, Map<Int, ChoiceOption>> = mapOf(),
        ) : Product
    }

    @Serializable
    data class DiscountChoice(val reference: Reference)

    @Serializable
    data class FeeChoices(
        val reference: Reference,
        val option: Int,
    )
}

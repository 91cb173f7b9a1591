/*
 * Models a cart as kotlinx.serialization data classes: line items plus optional discount, fee,
 * donation and delivery data, with each choice pointing at its target through a Reference. Item
 * and ChoiceOption share the Product shape, so options can nest further options to any depth.
 * Lists and maps missing from the input decode as empty.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class Cart(
    val items: List<Item>,
    val discountChoices: List<DiscountChoice> = emptyList(),
    val feeChoices: List<FeeChoices> = emptyList(),
    val delivery: Delivery? = null,
    val donationChoices: List<DonationChoice> = emptyList(),
) {
    @Serializable
    data class FeeChoices(
        val reference: Reference,
        val option: Int,
    )

    @Serializable
    data class DonationChoice(
        val reference: Reference,
        val custom: Int,
    )

    @Serializable
    data class Delivery(
        val scheduledTime: String? = null,
        val scheduled: Boolean? = null,
        @Serializable(with = DeliveryStatusTypeSerializer::class)
        val deliveryStatus: DeliveryStatusType? = null,
    )

    @Serializable
    data class DiscountChoice(
        val reference: Reference,
    )

    interface Product {
        val id: Long
        val customizations: Map<Long, Int>
        /**
         * Two levels of Int keys lead to a ChoiceOption, which is itself a Product, so this
         * nesting repeats recursively.
         */
        val choices: Map<Int, Map<Int, Item.ChoiceOption>>
    }

    @Serializable
    data class Item(
        val reference: Reference,
        @JsonNames("id", "ID")
        override val id: Long,
        val quantity: Int = 1,
        override val customizations: Map<Long, Int> = emptyMap(),
        override val choices: Map<Int, Map<Int, ChoiceOption>> = emptyMap(),
    ) : Product {
        @Serializable
        data class ChoiceOption(
            @JsonNames("id", "ID")
            override val id: Long,
            override val customizations: Map<Long, Int> = emptyMap(),
            override val choices: Map<Int, Map<Int, ChoiceOption>> = emptyMap(),
        ) : Product
    }

    @Serializable
    data class Reference(
        val source: String,
        @JsonNames("id", "ID")
        val id: String,
    )
}

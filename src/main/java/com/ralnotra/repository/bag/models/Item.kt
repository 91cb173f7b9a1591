/*
 * Models the items in a bag as one sealed hierarchy with three kinds: promotions, discounts and
 * products. Each kind converts between its own fields and the cart totalization API models,
 * reports a quantity and defines `isSame` as the identity used to match two items. Promotions and
 * products hold choices whose entries are product items, and products can nest further products
 * through their own choices. The conversion functions recurse through these choices in both
 * directions.
 */
package com.ralnotra.repository.bag.models

import app.renridex.api.mop.v1.models.cartTotalization.DiscountRequestV1
import app.renridex.api.mop.v1.models.cartTotalization.ReferenceV1
import app.renridex.api.mop.v1.models.cartTotalization.RequestChoiceV1
import app.renridex.api.mop.v1.models.cartTotalization.RequestCustomizationV1
import app.renridex.api.mop.v1.models.cartTotalization.RequestItemV1
import app.renridex.api.mop.v1.models.cartTotalization.ResponseItemV1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Serialized JSON carries a "type" field whose value is the subclass's serial name: "promotion",
 * "discount" or "product". Renaming a serial name breaks reading data written with the old one.
 */
@Serializable
@JsonClassDiscriminator("type")
sealed class Item : CommonItemOperation {

    @Serializable
    @SerialName("promotion")
    data class PromotionItem(
        val id: Long,
        val name: String,
        val imageUrl: String,
        val choices: List<Choice> = emptyList(),
        val reference: Reference? = null,
        val inlineError: String? = null,
        val points: Int? = null,
    ) : Item() {
        /**
         * Identity uses only id and reference. Two promotions with the same id and reference match
         * even when their choices differ.
         */
        override fun isSame(item: Item): Boolean {
            return when (item) {
                is PromotionItem -> id == item.id && reference == item.reference
                else -> false
            }
        }

        // Total quantity of all products across every choice
        override val itemQuantity: Int = run {
            // Computed once at construction. It counts one level deep: each product contributes
            // its own `quantity ?: 0`, and products nested inside a product's choices are not
            // added. For example, choices holding products with quantities 2 and null give 2 + 0 =
            // 2.
            var quantity = 0
            choices.forEach { choice ->
                choice.items.forEach {
                    quantity += it.itemQuantity
                }
            }
            quantity
        }

        companion object {
            /**
             * Choice ids come from list position, so the first choice gets 0 and the second gets
             * 1. The response model has no source here for `inlineError` or `points`, so both stay
             * null.
             */
            fun toDomainItem(item: ResponseItemV1.ResponsePromotionItemV1): PromotionItem {
                return PromotionItem(
                    item.id,
                    item.name,
                    item.image,
                    item.choices.mapIndexed { index, choice ->
                        Choice(
                            index.toLong(),
                            choice.items.map { ProductItem.toDomainItem(it) })
                    },
                    reference = item.reference?.run {
                        // A Reference is built only when the response has one. Otherwise the field
                        // stays null.
                        Reference(
                            id = id,
                            source = source
                        )
                    }
                )
            }

            /**
             * The request keeps only id, choices and reference. Name, image, inline error and
             * points are not sent.
             */
            fun toRequestItem(item: PromotionItem): RequestItemV1 {
                return RequestItemV1.RequestPromotionItemV1(
                    item.id,
                    item.choices.map { choice ->
                        RequestChoiceV1(
                            choice.items.map { ProductItem.toRequestItem(it) }
                        )
                    },
                    item.reference?.let { reference: Reference ->
                        ReferenceV1(
                            id = reference.id,
                            source = reference.source
                        )
                    }
                )
            }
        }
    }

    @Serializable
    @SerialName("discount")
    data class DiscountItem(
        val id: Long,
        val name: String,
        val imageUrl: String,
        val reference: Reference? = null,
        val inlineError: String? = null,
    ) : Item() {

        /**
         * Starts at 0, and only DiscountItem can change it. Nothing in this class assigns it, so a
         * discount adds nothing to quantity totals.
         */
        override var itemQuantity: Int = 0
            private set

        /**
         * Like promotions, discounts match on id and reference alone.
         */
        override fun isSame(item: Item): Boolean {
            return when (item) {
                is DiscountItem -> item.id == id && item.reference == reference
                else -> false
            }
        }

        companion object {
            /**
             * The request carries only the reference, mapped when present. The discount's id and
             * name are not sent.
             */
            fun toRequestItem(item: DiscountItem): DiscountRequestV1 {
                return DiscountRequestV1(
                    reference = item.reference?.run {
                        ReferenceV1(
                            id = this.id,
                            source = this.source
                        )
                    }
                )
            }
        }
    }

    @Serializable
    @SerialName("product")
    data class ProductItem(
        val id: Long,
        val name: String,
        val imageUrl: String,
        val choices: List<Choice> = emptyList(),
        val customization: List<Customization> = emptyList(),
        val price: Long = 0,
        val originalPrice: Long = 0,
        val energy: Long? = null,
        val quantity: Int? = null,
        val reference: Reference? = null,
        val inlineError: String? = null,
    ) : Item() {
        /**
         * Fixed at construction. For example, price 450 with originalPrice 500 gives true. Equal
         * values, including both left at their default of 0, give false.
         */
        val isDiscountApplied: Boolean = price < originalPrice

        /**
         * A null quantity counts as 0.
         */
        override val itemQuantity: Int = quantity ?: 0

        /**
         * Identity compares id, customization and choices. Price, quantity and reference are
         * ignored, so the same product with a different quantity still matches. List equality is
         * element by element, so the same customizations in a different order do not match.
         */
        override fun isSame(item: Item): Boolean {
            return when (item) {
                is ProductItem -> id == item.id &&
                        customization == item.customization &&
                        choices == item.choices
                else -> false
            }
        }

        companion object {
            /**
             * Nested products inside choices go back through this same function, so deeply nested
             * responses convert fully. Choice ids are list indexes. Each customization's
             * selectedOption becomes quantity and its defaultOption becomes defaultQuantity. Price
             * comes from totalPrice and originalPrice from originalTotalPrice.
             */
            fun toDomainItem(item: ResponseItemV1.ResponseProductItemV1): ProductItem {
                return ProductItem(
                    id = item.id,
                    name = item.name,
                    imageUrl = item.image,
                    choices = item.choices.mapIndexed { index, choice ->
                        Choice(
                            index.toLong(),
                            choice.items.map { toDomainItem(it) }
                        )
                    },
                    customization = item.customization.map {
                        Customization(
                            id = it.id,
                            quantity = it.selectedOption,
                            defaultQuantity = it.defaultOption,
                            name = it.name,
                            image = it.image,
                        )
                    },
                    quantity = item.quantity,
                    reference = item.reference?.run {
                        Reference(
                            id = id,
                            source = source
                        )
                    },
                    price = item.totalPrice,
                    originalPrice = item.originalTotalPrice,
                    energy = item.energy
                )
            }

            fun toRequestItem(item: ProductItem): RequestItemV1.RequestProductItemV1 {
                return RequestItemV1.RequestProductItemV1(
                    item.id,
                    choices = item.choices.map { choice: Choice ->
                        RequestChoiceV1(
                            choice.items.map { product: ProductItem ->
                                toRequestItem(product)
                            }
                        )
                    },
                    customization = item.customization.map { customization: Customization ->
                        RequestCustomizationV1(
                            id = customization.id,
                            selectedOption = customization.quantity
                        )
                    },
                    quantity = item.quantity,
                    reference = item.reference?.run {
                        ReferenceV1(
                            id = id,
                            source = source
                        )
                    }
                )
            }
        }
    }
}

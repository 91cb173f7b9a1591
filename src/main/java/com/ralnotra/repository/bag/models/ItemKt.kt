/*
 * Converts bag items to request payloads and API response items back to domain items by matching
 * on the subtype and using that subtype's companion converter.
 */
@file:JvmName("ItemKt")

package com.ralnotra.repository.bag.models

import app.renridex.api.mop.v1.models.cartTotalization.ResponseItemV1

fun Item.toRequestItem(): Any =
    when (this) {
        is Item.ProductItem -> Item.ProductItem.toRequestItem(this)
        is Item.PromotionItem -> Item.PromotionItem.toRequestItem(this)
        is Item.DiscountItem -> Item.DiscountItem.toRequestItem(this)
    }

inline fun <reified T> ResponseItemV1.toDomainItem(): T {
    val item: Item = when (this) {
        is ResponseItemV1.ResponsePromotionItemV1 -> {
            Item.PromotionItem.toDomainItem(this)
        }

        is ResponseItemV1.ResponseProductItemV1 -> {
            Item.ProductItem.toDomainItem(this)
        }
    }
    // Because T is reified, this cast is checked at runtime, so requesting a type the built item
    // does not have throws ClassCastException.
    return item as T
}

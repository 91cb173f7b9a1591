/*
 * Holds one item's fields for an analytics event and flattens them into a map keyed by snake_case
 * names.
 */
package com.ralnotra.repository.analytics.generated

data class Items(
    val itemId: String,
    val itemName: String,
    val itemCategory: String,
    val index: Int?,
    val price: Double,
    val quantity: Int?,
    val currency: String,
    val itemType: ItemType,
    val itemVariant: String?,
    val itemModifications: String?,
    val itemAddOns: String?,
    val itemChoices: String?
) {
    /**
     * Required fields are always put, and each nullable field is left out rather than stored as
     * null, so the result fits Map<String, Any>; for example, quantity = null yields no "quantity"
     * key.
     */
    fun toMap(): Map<String, Any> = buildMap {
        put("item_id", itemId)
        put("item_name", itemName)
        put("item_category", itemCategory)
        index?.let { put("index", it) }
        put("price", price)
        quantity?.let { put("quantity", it) }
        put("currency", currency)
        put("item_type", itemType.key)
        itemVariant?.let { put("item_variant", it) }
        itemModifications?.let { put("item_modifications", it) }
        itemAddOns?.let { put("item_add_ons", it) }
        itemChoices?.let { put("item_choices", it) }
    }
}

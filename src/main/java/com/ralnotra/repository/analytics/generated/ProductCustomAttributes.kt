/*
 * Holds one product's custom attributes and flattens them into a string-keyed map with snake_case
 * keys. toMap copies each non-null field under its key, so an absent value leaves no entry rather
 * than a null. addMethod and pointsBurned are not nullable, so their keys are always present.
 * Enum-typed fields are written as their key strings.
 */
package com.ralnotra.repository.analytics.generated

data class ProductCustomAttributes(
    val isFavorite: Boolean?,
    val addMethod: AddMethod,
    val addMenuCategory: String?,
    val pointsBurned: Int,
    val customizedIngredients: String?,
    val revenueAdded: Double?,
    val decisionSlotId: String?,
    val offerPropId: String?,
    val orderDiscountType: Int?,
    val offerBucket: OfferBucket?,
    val offerIsValidTotalOrder: Boolean?,
    val offerFulfillmentAvailable: String?,
    val offerType: Int?,
    val userAdded: Boolean?,
    val offerPosition: String?,
    val offerName: String?,
    val isLoyaltyReward: Boolean?,
    val eventPosition: String?,
    val eventPositionTotal: Int?,
    val takeItLater: Boolean?,
    val orderPosition: String?,
    val decisionId: String?
) {
    /**
     * buildMap keeps insertion order, so iteration follows the order of the put calls below.
     */
    fun toMap(): Map<String, Any> {
        return buildMap<String, Any> {
            // The checks are needed because the map's value type Any excludes null. For example,
            // isFavorite = null yields no is_favorite entry, while false is stored as false.
            if (isFavorite != null) {
                put("is_favorite", isFavorite)
            }
            // addMethod is non-null, so its key string is written unconditionally.
            put("add_method", addMethod.key)
            if (addMenuCategory != null) {
                put("add_menu_category", addMenuCategory)
            }
            // pointsBurned is a plain Int, so a zero is still written, as points_burned = 0.
            put("points_burned", pointsBurned)
            if (customizedIngredients != null) {
                put("customized_ingredients", customizedIngredients)
            }
            // A revenueAdded of 0.0 is kept; only null drops the entry.
            if (revenueAdded != null) {
                put("revenue_added", revenueAdded)
            }
            if (decisionSlotId != null) {
                put("decision_slot_id", decisionSlotId)
            }
            if (offerPropId != null) {
                put("offer_prop_id", offerPropId)
            }
            if (orderDiscountType != null) {
                put("order_discount_type", orderDiscountType)
            }
            // The entry holds offerBucket.key, the string, not the enum constant itself.
            if (offerBucket != null) {
                put("offer_bucket", offerBucket.key)
            }
            if (offerIsValidTotalOrder != null) {
                put("offer_is_valid_total_order", offerIsValidTotalOrder)
            }
            if (offerFulfillmentAvailable != null) {
                put("offer_fulfillment_available", offerFulfillmentAvailable)
            }
            if (offerType != null) {
                put("offer_type", offerType)
            }
            if (userAdded != null) {
                put("user_added", userAdded)
            }
            if (offerPosition != null) {
                put("offer_position", offerPosition)
            }
            if (offerName != null) {
                put("offer_name", offerName)
            }
            if (isLoyaltyReward != null) {
                put("is_loyalty_reward", isLoyaltyReward)
            }
            if (eventPosition != null) {
                put("event_position", eventPosition)
            }
            if (eventPositionTotal != null) {
                put("event_position_total", eventPositionTotal)
            }
            if (takeItLater != null) {
                put("take_it_later", takeItLater)
            }
            if (orderPosition != null) {
                put("order_position", orderPosition)
            }
            if (decisionId != null) {
                put("decision_id", decisionId)
            }
        }
    }
}

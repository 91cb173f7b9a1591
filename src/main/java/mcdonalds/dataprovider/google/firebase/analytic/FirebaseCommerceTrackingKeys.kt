/*
 * Maps each commerce-tracking key required by CommerceTrackingKeys to a fixed lowercase snake_case
 * parameter name that is sent with Firebase analytics events, so shared tracking code can build
 * event parameters without knowing the Firebase names.
 */
package mcdonalds.dataprovider.google.firebase.analytic

import mcdonalds.dataprovider.tracking.model.CommerceTrackingKeys

class FirebaseCommerceTrackingKeys : CommerceTrackingKeys {

    /**
     * Keys written with get() have no backing field and return the literal on every read, while
     * keys with a plain initialiser store it once per instance; callers see the same fixed string
     * either way.
     */
    override val ID get() = "item_id"

    override val NAME get() = "item_name"

    override val BRAND get() = "item_brand"

    override val VARIANT get() = "item_variant"

    override val PRICE get() = "price"

    override val QUANTITY get() = "quantity"

    override val CATEGORY get() = "item_category"

    override val PROMOTIONS get() = "promotions"

    override val PROMOTION_ID get() = "promotion_id"

    override val PROMOTION_NAME get() = "promotion_name"

    /**
     * Every event that uses a key is recorded under its string, so changing a value renames that
     * parameter for all of those events, and reports built on the old name stop matching.
     */
    override val TIP = "tip"

    override val CONTENT_TYPE = "content_type"

    override val CONTENT_ID = "content_id"

    override val OFFER_ID = "offer_id"

    override val OFFER_NAME = "offer_name"

    override val SHIPPING_TIER = "shipping_tier"

    override val ORDER_DISTANCE = "order_distance"

    override val ORDER_TYPE = "order_type"

    override val PAYMENT_TYPE = "payment_type"

    override val PAYMENT_DURATION = "payment_duration"

    override val PAYMENT_DURATION_GROUP = "payment_duration_group"

    override val MENU_TYPE = "menu_type"

    override val SCHEDULE_DELIVERY_TYPE = "schedule_delivery_type"

    override val DELIVERY_CANCELLED_REASON = "delivery_cancelled_reason"

    override val COUPON_TYPE = "coupon_type"

    override val COUPON_NAME = "coupon_name"

    override val AFFILIATION get() = "affiliation"

    override val TRANSACTION_ID get() = "transaction_id"

    override val VALUE get() = "value"

    override val CURRENCY get() = "currency"

    override val TAX get() = "tax"

    override val SHIPPING get() = "shipping"

    override val COUPON get() = "coupon"

    override val ITEM_LIST get() = "item_list"

    override val ITEMS get() = "items"

    override val DELIVERY = "delivery"

    override val CHECKOUT_OPTION get() = "checkout_option"

    override val CHECKOUT_STEP get() = "checkout_step"

    override val TOOLTIP_ID = "tooltip_id"

    override val TUTORIAL_ID = "tutorial_id"

    override val INDEX get() = "index"

    override val ITEM_LIST_ID get() = "item_list_id"

    override val ITEM_LIST_NAME get() = "item_list_name"
}

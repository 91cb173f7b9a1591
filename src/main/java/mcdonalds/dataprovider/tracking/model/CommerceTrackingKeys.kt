/*
 * Declares only abstract String properties, so the interface fixes the set of parameter-key names
 * while each implementing class supplies the actual key text; no values live here.
 */
package mcdonalds.dataprovider.tracking.model

/**
 * The uppercase names read like constants, but as interface vals they are read from an instance at
 * runtime, so callers need an implementing object rather than a static reference.
 */
interface CommerceTrackingKeys {
    val AFFILIATION: String
    val TRANSACTION_ID: String
    val VALUE: String
    val TAX: String
    val SHIPPING: String
    val CURRENCY: String
    val COUPON: String
    val COUPON_NAME: String
    val COUPON_TYPE: String
    val ITEMS: String
    val BRAND: String
    val INDEX: String
    val ID: String
    val NAME: String
    val PRICE: String
    val CATEGORY: String
    val VARIANT: String
    val ORDER_TYPE: String
    val QUANTITY: String
    val ORDER_DISTANCE: String
    val MENU_TYPE: String
    val ITEM_LIST_ID: String
    val ITEM_LIST_NAME: String
    val ITEM_LIST: String
    val PROMOTIONS: String
    val PROMOTION_ID: String
    val PROMOTION_NAME: String
    val CHECKOUT_OPTION: String
    val CHECKOUT_STEP: String
    val TIP: String
    val PAYMENT_TYPE: String
    val DELIVERY: String
    val DELIVERY_CANCELLED_REASON: String
    val PAYMENT_DURATION: String
    val PAYMENT_DURATION_GROUP: String
    val OFFER_ID: String
    val OFFER_NAME: String
    val CONTENT_TYPE: String
    val CONTENT_ID: String
    val TOOLTIP_ID: String
    val TUTORIAL_ID: String
    val SHIPPING_TIER: String
    val SCHEDULE_DELIVERY_TYPE: String
}

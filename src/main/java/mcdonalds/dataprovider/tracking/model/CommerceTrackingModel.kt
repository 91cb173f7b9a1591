/*
 * Pairs one event kind from the nested Event enum with an optional Android Bundle of parameters,
 * as a plain holder with no behavior of its own.
 */
package mcdonalds.dataprovider.tracking.model

import android.os.Bundle

/**
 * bundle defaults to null, so an event can be built without parameters, and readers must handle
 * the null case.
 */
class CommerceTrackingModel(
                    val event: Event,
                    val bundle: Bundle? = null
) {
    /**
     * The constants carry no data, so any use of their name or ordinal depends on the spelling and
     * order kept here.
     */
    enum class Event {
        VIEW_ITEM,
        ADD_TO_CART,
        REMOVE_FROM_CART,
        LIST_ITEM_IMPRESSION,
        SELECT_ITEM,
        BEGIN_CHECKOUT,
        CHECKOUT_PROGRESS,
        ECOMMERCE_PURCHASE,
        PROMOTION_IMPRESSION,
        PROMOTION_DETAIL_IMPRESSION,
        PROMOTION_CLICK,
        ADD_SHIPPING_INFO,
        ADD_PAYMENT_INFO,
        VIEW_CART,
        DELIVERY_INTRO_CHOICE,
        DELIVERY_ADD_ADDRESS,
        DELIVERY_ADD_ADDRESS_START,
        DELIVERY_ADD_ADDRESS_DONE,
        DELIVERY_ADD_COMMENT_FOR_RESTAURANT,
        DELIVERY_HELP_START,
        ADD_DELIVERY_INSTRUCTIONS,
        DELIVERY_CANCELLED,
        SUBMIT_ORDER,
        PAYMENT_APP_LEFT,
        PAYMENT_ERROR,
        PAYMENT_ACTION_CANCELLED,
        DELIVERY_ADD_ADDRESS_AUTOCOMPLETE,
        MAP_INTERACTION,
        BUTTON_CLICK,
        LINK_CLICK,
        TUTORIAL_BEGIN,
        TUTORIAL_COMPLETE,
        TOOLTIP_OPEN,
        TOOLTIP_CANCEL,
        TOOLTIP_CONFIRM,
        VIEW_CONTENT,
        SELECT_CONTENT
    }
}

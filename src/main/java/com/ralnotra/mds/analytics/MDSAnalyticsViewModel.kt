/*
 * Sends analytics events for the delivery and address flows. Most track methods build an optional
 * Bundle of parameters and pass it with an event type to the companion's sendCommerceEvent, which
 * wraps both in a CommerceTrackingModel for TrackingManager.trackCommerce. Page views take a
 * separate path through a TrackingModel and TrackingManager.track. That path only fires after
 * setCurrentPageName has stored a non-blank name, so callers must set the page name first.
 */
package com.ralnotra.mds.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.gmal.mop.mcd.order.Order
import java.util.Locale
import mcdonalds.core.rx.AutoDisposeViewModel
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.CommerceTrackingKeys
import mcdonalds.dataprovider.tracking.model.CommerceTrackingModel
import mcdonalds.dataprovider.tracking.model.TrackingModel

/**
 * The keys object supplies several Bundle key names, and the order supplies the delivery flag that
 * some events attach.
 */
class MDSAnalyticsViewModel(val commerceTrackingKeys: CommerceTrackingKeys, val order: Order) : AutoDisposeViewModel() {
    /**
     * Starts empty, so trackPageView sends nothing until setCurrentPageName stores a non-blank
     * name.
     */
    private var currentPageName = ""

    fun setCurrentPageName(pageName: String) {
        currentPageName = pageName
    }

    fun trackAddAddressStart() {
        sendCommerceEvent(CommerceTrackingModel.Event.DELIVERY_ADD_ADDRESS_START, null)
    }

    /**
     * The delivery flag is read from order at call time and sent as the string "true" or "false",
     * so it reflects the order's current state.
     */
    fun trackLinkClick(linkName: String) {
        sendCommerceEvent(
            CommerceTrackingModel.Event.LINK_CLICK, bundleOf(
                commerceTrackingKeys.CONTENT_TYPE to "link",
                commerceTrackingKeys.CONTENT_ID to linkName,
                commerceTrackingKeys.DELIVERY to order.isDelivery.toString()
            )
        )
    }

    fun trackTooltipOpen(tooltipId: String) {
        sendCommerceEvent(
            CommerceTrackingModel.Event.TOOLTIP_OPEN, bundleOf(
                commerceTrackingKeys.TOOLTIP_ID to tooltipId,
                commerceTrackingKeys.DELIVERY to order.isDelivery.toString()
            )
        )
    }

    /**
     * Unlike most events here, the keys are fixed string literals rather than
     * commerceTrackingKeys. The adjustment count is stored as an Int, not converted to a string.
     */
    fun trackMapInteraction(amountOfInteract: Int) {
        sendCommerceEvent(
            CommerceTrackingModel.Event.MAP_INTERACTION, bundleOf(
                "app_section" to "delivery",
                "pin_adjustments" to amountOfInteract
            )
        )
    }

    fun trackTutorialBegin() {
        sendCommerceEvent(
            CommerceTrackingModel.Event.TUTORIAL_BEGIN, bundleOf(
                commerceTrackingKeys.TUTORIAL_ID to "mop",
                commerceTrackingKeys.DELIVERY to order.isDelivery.toString()
            )
        )
    }

    fun trackTutorialComplete() {
        sendCommerceEvent(
            CommerceTrackingModel.Event.TUTORIAL_COMPLETE, bundleOf(
                commerceTrackingKeys.TUTORIAL_ID to "mop",
                commerceTrackingKeys.DELIVERY to order.isDelivery.toString()
            )
        )
    }

    /**
     * Shares the BUTTON_CLICK event with trackSearchRefinement; only the CONTENT_ID value tells
     * the two apart.
     */
    fun trackOrderDetailsClick() {
        sendCommerceEvent(
            CommerceTrackingModel.Event.BUTTON_CLICK, bundleOf(
                commerceTrackingKeys.CONTENT_TYPE to "button",
                commerceTrackingKeys.CONTENT_ID to "order details"
            )
        )
    }

    fun trackAddAddressAutoComplete(timeItSearched: Int) {
        sendCommerceEvent(
            CommerceTrackingModel.Event.DELIVERY_ADD_ADDRESS_AUTOCOMPLETE, bundleOf(
                "characters_inputted" to timeItSearched
            )
        )
    }

    /**
     * The three add-address methods send the same DELIVERY_ADD_ADDRESS event and differ only in
     * the input_method value.
     */
    fun trackAddAddressSelectOnMap() {
        sendCommerceEvent(CommerceTrackingModel.Event.DELIVERY_ADD_ADDRESS, bundleOf("input_method" to "select_on_map"))
    }

    fun trackAddAddressCurrentLocation() {
        sendCommerceEvent(CommerceTrackingModel.Event.DELIVERY_ADD_ADDRESS, bundleOf("input_method" to "current_location"))
    }

    fun trackAddAddressTextSearch() {
        sendCommerceEvent(CommerceTrackingModel.Event.DELIVERY_ADD_ADDRESS, bundleOf("input_method" to "text_search"))
    }

    fun trackAddAddressDone() {
        sendCommerceEvent(CommerceTrackingModel.Event.DELIVERY_ADD_ADDRESS_DONE, null)
    }

    fun addDeliveryInstructions() {
        sendCommerceEvent(CommerceTrackingModel.Event.ADD_DELIVERY_INSTRUCTIONS, null)
    }

    fun trackAddCommentsForRestaurant() {
        sendCommerceEvent(CommerceTrackingModel.Event.DELIVERY_ADD_COMMENT_FOR_RESTAURANT, null)
    }

    fun trackSearchRefinement() {
        sendCommerceEvent(
            CommerceTrackingModel.Event.BUTTON_CLICK, bundleOf(
                commerceTrackingKeys.CONTENT_TYPE to "button",
                commerceTrackingKeys.CONTENT_ID to "bring to input arrow"
            )
        )
    }

    fun trackDeliveryCancelled(reason: String) {
        sendCommerceEvent(
            CommerceTrackingModel.Event.DELIVERY_CANCELLED, bundleOf(
                commerceTrackingKeys.DELIVERY_CANCELLED_REASON to reason
            )
        )
    }

    fun trackDeliveryStatusUpdate(step: String) {
        sendCommerceEvent(
            CommerceTrackingModel.Event.VIEW_CONTENT,
            bundleOf(commerceTrackingKeys.CONTENT_TYPE to "delivery status update", commerceTrackingKeys.CONTENT_ID to step)
        )
    }

    /**
     * Lowercasing uses the device's default locale, so "Delivery" becomes "delivery", but results
     * can differ under locales with special casing rules.
     */
    fun trackDeliveryIntroChoice(orderType: String) {
        sendCommerceEvent(
            CommerceTrackingModel.Event.DELIVERY_INTRO_CHOICE,
            bundleOf(commerceTrackingKeys.ORDER_TYPE to orderType.lowercase(Locale.getDefault()))
        )
    }

    fun trackDeliveryHelpUrl() {
        sendCommerceEvent(
            CommerceTrackingModel.Event.DELIVERY_HELP_START, null
        )
    }

    fun trackPageView(screenClass: String?, contentGroup: String?) {
        // Blank names, including whitespace-only ones, suppress the event entirely rather than
        // sending an empty screen name.
        if (currentPageName.isNotBlank()) {
            val trackingModel = TrackingModel(TrackingModel.Event.SCREEN_OPEN)
            trackingModel.setScreenName(currentPageName)
            trackingModel.setContentCategory(contentGroup)
            trackingModel.setScreenClass(screenClass)
            TrackingManager.track(trackingModel)
        }
    }

    companion object {
        /**
         * Every commerce event funnels through here; it uses no instance state, and a null args
         * means the event carries no parameters.
         */
        private fun sendCommerceEvent(event: CommerceTrackingModel.Event, args: Bundle?) {
            val commerceTrackingModel = CommerceTrackingModel(event, args)
            TrackingManager.trackCommerce(commerceTrackingModel)
        }
    }
}

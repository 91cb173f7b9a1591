/*
 * Shared string constants for the ordering module, all internal so they stay inside it. They fall
 * into four groups: bundle keys for card payment fields, a key for a previous order's restaurant,
 * breadcrumb message texts naming activity, fragment and view model steps, and keys for saved
 * state.
 */
package com.ralnotra.ordering.utils

/**
 * Card keys name the encrypted card number, security code and expiry fields, along with the holder
 * name, brand, last four digits and BIN.
 */
internal const val KEY_HOLDER_NAME = "holderName"
internal const val KEY_ENCRYPTED_CARD_NUMBER = "encryptedCardNumber"
internal const val KEY_ENCRYPTED_SECURITY_CODE = "encryptedSecurityCode"
internal const val KEY_ENCRYPTED_EXPIRY_MONTH = "encryptedExpiryMonth"
internal const val KEY_ENCRYPTED_EXPIRY_YEAR = "encryptedExpiryYear"
internal const val KEY_CARD_BRAND = "cardBrand"
internal const val KEY_CARD_LAST_FOUR = "cardLastFour"
internal const val KEY_CARD_BIN = "cardBin"

internal const val KEY_OLD_ORDER_RESTAURANT = "oldOrderRestaurant"

/**
 * Breadcrumb texts name the class and method they describe, so a logged trail can be matched to
 * the code step.
 */
internal const val BREADCRUMB_MESSAGE_ON_ACTIVITY_RESULT = "MainActivity(Order).onActivityResult"
internal const val BREADCRUMB_MESSAGE_ON_NEW_INTENT = "MainActivity(Order).onNewIntent"
/**
 * This text, along with the doTracking and getOrderCompletedStatus texts, ends with a colon, so
 * each reads as a prefix for a value appended after it.
 */
internal const val BREADCRUMB_MESSAGE_ON_CREATE = "OrderActivityFragmentConvert.onCreate hasSavedState:"
internal const val BREADCRUMB_MESSAGE_ON_CREATE_FAILURE = "OrderActivityFragmentConvert.onCreate no order is setup"

internal const val BREADCRUMB_MESSAGE_RESUME_PENDING_ORDER = "OrderViewModel.resumePendingOrder"
internal const val BREADCRUMB_MESSAGE_RESUME_LATEST_PENDING_ORDER = "OrderViewModel.resumeLatestPendingOrder"
internal const val BREADCRUMB_MESSAGE_ON_RESUME = "OrderActivityFragmentConvert.onResume"
internal const val BREADCRUMB_MESSAGE_ON_PAUSE = "OrderActivityFragmentConvert.onPause"
internal const val BREADCRUMB_MESSAGE_SET_PROCESSING_ORDER = "OrderViewModel.setProcessingOrder"

internal const val BREADCRUMB_MESSAGE_CLEAR_STATE_TO_DEFAULT = "BaseCheckoutFragment.clearStateToDefault"
internal const val BREADCRUMB_MESSAGE_ON_NEW_STATE = "BaseCheckoutFragment: new state"
internal const val BREADCRUMB_MESSAGE_DO_TRACKING = "BaseCheckoutFragment.doTracking :"
internal const val BREADCRUMB_MESSAGE_GET_ORDER_COMPLETED_STATUS =  "BaseCheckoutFragment.getOrderCompletedStatus :"
internal const val BREADCRUMB_MESSAGE_NAVIGATE_TO_CHECKOUT =  "BaseCheckoutFragment.navigateToCheckout"

/**
 * Keys for a cached reserved offer and the processing-order flag.
 */
internal const val KEY_STATE_CACHED_RESERVED_OFFER = "cachedReservedOffer"
internal const val KEY_STATE_IS_PROCESSING_ORDER = "isProcessingOrder"

/*
 * Turns an error value into what a screen shows for it: a drawable resource, a title, a body
 * message, an extra info line, an address-validation message, and a one-line text for logs. Each
 * function is an independent when over the receiver. Singleton errors match by equality, and
 * PaymentSdkError matches by type, so any of its subtypes matches. Order and wallet variants of
 * the same card failure share one drawable and one title. Strings come from RemoteStringHelper,
 * and an unmatched error falls back to an unknown resource or to an empty string, depending on the
 * function.
 */
package com.ralnotra.error.extensions

import androidx.annotation.DrawableRes

import app.gmal.mop.mcd.delivery.errorhandlers.DeliveryApiError
import app.gmal.mop.mcd.delivery.errorhandlers.DeliveryError
import app.gmal.mop.mcd.order.OrderApiError
import app.gmal.mop.mcd.order.OrderError
import app.gmal.mop.mcd.order.PaymentSdkError
import app.gmal.mop.mcd.wallet.errorhandlers.WalletApiError

import com.ralnotra.core.errors.GmalMopError
import com.ralnotra.error.R

import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.delivery_scheduleOrder_minTimeInMinutes
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * Errors without a branch here get the unknown image even though toErrorTitle gives them specific
 * titles; examples are WalletApiError.CardLimitReached, OrderApiError.UserPaymentTimeout,
 * OrderError.RecoveryUnavailable and any PaymentSdkError.
 */
@DrawableRes
fun GmalMopError.toErrorDrawableResId(): Int {
    when (this) {
        OrderApiError.CardExpired,
        WalletApiError.CardExpired -> {
            return R.drawable.im_error_card_expired
        }

        OrderApiError.InvalidCardDetails,
        WalletApiError.CardDetailsError -> {
            return R.drawable.im_error_invalid_card_details
        }

        OrderApiError.PaymentRefused,
        WalletApiError.PaymentRefused -> {
            return R.drawable.im_error_payment_refused
        }

        OrderApiError.InsufficientFunds,
        WalletApiError.InsufficientFunds -> {
            return R.drawable.im_error_insufficient_funds
        }

        OrderApiError.InvalidCvv,
        WalletApiError.InvalidCvv -> {
            return R.drawable.im_error_invalid_cvv
        }

        OrderApiError.NotSupportedPaymentMethod,
        WalletApiError.NotSupportedPaymentMethod -> {
            return R.drawable.im_error_not_supported_payment_method
        }

        OrderApiError.GenericPaymentError,
        WalletApiError.GenericWalletError -> {
            return R.drawable.im_error_generic_payment
        }

        // Only the order variant has a closed-store image; DeliveryError.StoreIsClosed is a
        // different value and falls through to the unknown image.
        OrderApiError.StoreClosed -> {
            return R.drawable.im_error_store_closed
        }

        OrderError.DeliveryScheduledTimeout -> {
            return R.drawable.im_error_scheduled_order_timeout
        }

        OrderApiError.OrderPollingTimeExceeded -> {
            return R.drawable.im_error_polling_timeout
        }

        else -> return R.drawable.im_error_unknown
    }
}

/**
 * Only a scheduled-delivery timeout yields text here; every other error returns an empty string
 * rather than a fallback text.
 */
fun GmalMopError.toErrorInfoMessage(
    translations: RemoteStringHelper,
): String {
    return when (this) {
        OrderError.DeliveryScheduledTimeout -> translations.get(R.string.order_delivery_timed_out_not_charged)
        else -> ""
    }
}

/**
 * This is the body-text counterpart of toErrorTitle, but errors with no branch, including the card
 * and wallet failures, return an empty string. The config is read only for the scheduled-delivery
 * timeout.
 */
fun GmalMopError.toErrorMessage(
    translations: RemoteStringHelper,
    config: ConfigurationManager? = null
): String {
    return when (this) {
        OrderApiError.UnknownError,
        OrderError.UnknownError -> translations.get(R.string.order_error_payment_default_reason_subtitle)

        is PaymentSdkError -> translations.get(R.string.error_payment_sdk_body)

        OrderApiError.UserPaymentTimeout -> translations.get(R.string.error_payment_webview_timeout_body)
        OrderError.DeliveryScheduledTimeout -> {
            // A missing config gives 0, so the plural form for zero is chosen and {time} becomes
            // 0; with 30 configured, the form for 30 is chosen and the text reads 30.
            val timeInMinutes = config?.delivery_scheduleOrder_minTimeInMinutes ?: 0
            // The count first selects the plural form, and then every occurrence of the literal
            // {time} placeholder is replaced with the same number.
            translations
                .getQuantityString(R.plurals.order_delivery_timed_out_body, timeInMinutes)
                .replace("{time}", timeInMinutes.toString())
        }

        OrderError.RecoveryUnavailable -> translations.get(R.string.polling_recover_failed_description)

        DeliveryApiError.UnknownError -> translations.get(R.string.order_delivery_error_unknown)
        DeliveryApiError.InvalidTimeSelected -> translations.get(R.string.order_delivery_settings_error_invalid_time)
        DeliveryApiError.DeliveryDisabled -> translations.get(R.string.order_delivery_settings_error_delivery_disabled)
        DeliveryApiError.NoNearbyStore -> translations.get(R.string.order_delivery_settings_error_no_nearby_restaurant)

        OrderApiError.OrderPollingTimeExceeded -> translations.get(R.string.order_error_payment_polling_time_exceeded_subtitle)

        else -> ""
    }
}

/**
 * Unlike toErrorMessage, this never returns an empty string, because unmatched errors get the
 * generic address-validation text.
 */
fun GmalMopError.toErrorMessageOnOrderWall(
    translations: RemoteStringHelper,
): String = when (this) {
    DeliveryApiError.NoNearbyStore -> translations.get(R.string.order_address_validation_out_of_bound_location_error)
    DeliveryError.StoreIsClosed -> translations.get(R.string.order_address_validation_store_not_accepting_order_error)
    else -> translations.get(R.string.order_address_validation_unknown_error)
}

/**
 * Card and wallet failures share titles in pairs, as in toErrorDrawableResId;
 * WalletApiError.CardLimitReached has a title here but no image of its own.
 */
fun GmalMopError.toErrorTitle(translations: RemoteStringHelper): String {
    return when (this) {

        OrderApiError.CardExpired,
        WalletApiError.CardExpired -> {
            translations.get(R.string.order_error_card_expired)
        }

        OrderApiError.InvalidCardDetails,
        WalletApiError.CardDetailsError -> {
            translations.get(R.string.order_error_invalid_card_details)
        }

        OrderApiError.PaymentRefused,
        WalletApiError.PaymentRefused -> {
            translations.get(R.string.order_error_payment_refused)
        }

        OrderApiError.InsufficientFunds,
        WalletApiError.InsufficientFunds -> {
            translations.get(R.string.order_error_insufficient_funds)
        }

        OrderApiError.InvalidCvv,
        WalletApiError.InvalidCvv -> {
            translations.get(R.string.order_error_invalid_cvv)
        }

        OrderApiError.NotSupportedPaymentMethod,
        WalletApiError.NotSupportedPaymentMethod -> {
            translations.get(R.string.order_error_payment_method_not_support)
        }

        OrderApiError.UnknownError,
        OrderError.UnknownError -> translations.get(R.string.order_error_payment_default_reason)

        OrderError.DeliveryScheduledTimeout -> translations.get(R.string.order_delivery_timed_out_title)

        OrderError.RecoveryUnavailable -> translations.get(R.string.polling_recover_failed_title)

        OrderApiError.UserPaymentTimeout -> translations.get(R.string.error_payment_webview_timeout_title)

        WalletApiError.CardLimitReached -> translations.get(R.string.order_error_card_limit_reached)

        OrderApiError.GenericPaymentError,
        WalletApiError.GenericWalletError -> translations.get(R.string.order_error_generic_payment_error)

        is PaymentSdkError -> translations.get(R.string.error_payment_sdk_title)

        OrderApiError.StoreClosed -> translations.get(R.string.order_error_store_closed)

        OrderApiError.OrderPollingTimeExceeded -> translations.get(R.string.order_error_payment_polling_time_exceeded)

        else -> translations.get(R.string.order_error_unknown)
    }
}

/**
 * Joins the domain, a colon, two spaces, the error's toString, a space and the API code. A null
 * code leaves the trailing space, and with code 402 the string ends in " 402".
 */
fun GmalMopError.toCrashlyticsData(apiCode: String?): String {
    return "${this.domain}:  $this ${apiCode ?: ""}"
}

/*
 * Builds image URLs for payment method icons by joining a fixed base URL, an icon name and a png
 * suffix. getPaymentIconName reduces names supplied by the provider to a small set of icon names,
 * using case-insensitive prefix and substring checks. The getIconUrl overloads and extension
 * functions decide, for each payment model, whether to use a flat name or an issuer subfolder.
 */
package app.gmal.mop.mcd.wallet.repository.utils

import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.Issuer
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod

private const val ADYEN_PAYMENT_ICON_URL = "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/large/"
private const val ADYEN_PAYMENT_ICON_EXTENSION = ".png"

/**
 * The checks run in order and the first match wins, so the prefix test is applied before any
 * substring test. A name that matches none of them is returned unchanged, in its original case.
 */
fun getPaymentIconName(originalName: String): String {
    return when {
        originalName.startsWith("mc", ignoreCase = true) -> "mc"
        originalName.contains("mastercard", ignoreCase = true) -> "mc"
        originalName.contains("maestro", ignoreCase = true) -> "maestro"
        originalName.contains("visa", ignoreCase = true) -> "visa"
        originalName.contains("klarna", ignoreCase = true) -> "klarna"
        originalName.contains("google", ignoreCase = true) -> "paywithgoogle"
        else -> originalName
    }
}

fun getIconUrl(paymentMethodType: PaymentMethodType) : String {
    // The generic scheme id maps to the card icon. Every other id goes through getPaymentIconName.
    val type =  if(paymentMethodType.id == "scheme") "card"
    else {
        getPaymentIconName(paymentMethodType.id)
    }
    return "$ADYEN_PAYMENT_ICON_URL$type$ADYEN_PAYMENT_ICON_EXTENSION"
}

/**
 * An issuer takes precedence over the variant and yields base, then variant, then the mapped
 * issuer id. A variant on its own is lowercased before mapping. With neither argument, the result
 * is an empty string.
 */
fun getIconUrl(issuer: Issuer? = null, paymentMethodVariant: String? = null) : String {
    return issuer?.let {
        "$ADYEN_PAYMENT_ICON_URL$paymentMethodVariant/${getPaymentIconName(it.id)}$ADYEN_PAYMENT_ICON_EXTENSION"
    } ?: paymentMethodVariant?.let {
        "$ADYEN_PAYMENT_ICON_URL${getPaymentIconName(it.lowercase())}$ADYEN_PAYMENT_ICON_EXTENSION"
    } ?: ""
}

/**
 * Follows the same selection as the nullable overload, but reads issuer and variant from the
 * stored method.
 */
fun StoredPaymentMethod.getIconUrl(): String {
    return issuer?.let {
        "$ADYEN_PAYMENT_ICON_URL$paymentMethodVariant/${getPaymentIconName(it.id)}$ADYEN_PAYMENT_ICON_EXTENSION"
    } ?: paymentMethodVariant?.let {
        "$ADYEN_PAYMENT_ICON_URL${getPaymentIconName(it.lowercase())}$ADYEN_PAYMENT_ICON_EXTENSION"
    } ?: ""
}

/**
 * Unlike the stored-method form, this uses issuer id and name verbatim as folder and file name,
 * with no mapping. Without an issuer it uses the type id directly, with no card remapping.
 */
fun DetailTokenPaymentMethod.getIconUrl(): String {
    return issuer?.let {
        "$ADYEN_PAYMENT_ICON_URL${it.id}/${it.name}$ADYEN_PAYMENT_ICON_EXTENSION"
    } ?: "$ADYEN_PAYMENT_ICON_URL${type.id}$ADYEN_PAYMENT_ICON_EXTENSION"
}

/**
 * Applies the same rules as the detail-token version, for the token model.
 */
fun TokenPaymentMethod.getIconUrl(): String {
    return issuer?.let {
        "$ADYEN_PAYMENT_ICON_URL${it.id}/${it.name}$ADYEN_PAYMENT_ICON_EXTENSION"
    } ?: "$ADYEN_PAYMENT_ICON_URL${type.id}$ADYEN_PAYMENT_ICON_EXTENSION"
}

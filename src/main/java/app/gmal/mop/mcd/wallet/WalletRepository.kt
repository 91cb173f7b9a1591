package app.gmal.mop.mcd.wallet

import java.util.Locale

const val ADYEN_DEFAULT_LOGO = ""

fun getIconUrl(paymentMethodType: PaymentMethodType): String {
    // The id "scheme" uses the card logo, so it resolves to card.png.
    val paymentMethodId = paymentMethodType.id.let { if (it == "scheme") "card" else it }
    val iconName = getPaymentIconName(paymentMethodId)
    return "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/large/$iconName.png"
}

// Maps a payment method or issuer name to the name of its Adyen logo
fun getPaymentIconName(originalName: String): String {
    val fixedName = when {
        // This is a case-insensitive prefix match, so "mcdebit" and "MC" both map to mc.
        originalName.startsWith("mc", true) ->
            "mc"

        originalName.equals("maestro", true) ->
            "maestro"

        originalName.equals("visa", true) ->
            "visa"

        originalName.equals("klarna", true) ->
            "klarna"

        // Names that match no branch are returned unchanged.
        originalName.equals("google", true) ->
            "paywithgoogle"

        else ->
            originalName
    }

    return fixedName
}

fun AdyenAvailablePaymentMethods.AdyenAvailablePaymentMethod.AdyenDetail.IssuerWrapper.toIssuer(): Issuer {
    return Issuer(id, name)
}

fun StoredPaymentMethod.getIconUrl(): String {
    val issuer = issuer
    // Without an issuer the variant names the logo. If there is no variant, an empty string is
    // returned.
    if (issuer == null) {
        val variant = paymentMethodVariant ?: return ""
        // Locale.ROOT keeps the lowercasing independent of the device locale, such as Turkish
        // dotted i.
        val iconName = getPaymentIconName(variant.lowercase(Locale.ROOT))
        return "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/large/$iconName.png"
    }
    val paymentIconName = getPaymentIconName(issuer.id)
    // With an issuer, the logo sits in a variant subfolder: large/<variant>/<icon>.png.
    return "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/large/$paymentMethodVariant/$paymentIconName.png"
}

fun DetailTokenPaymentMethod.getIconUrl(): String {
    val issuer = issuer
    if (issuer == null) {
        return "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/large/${type.id}.png"
    }
    // Unlike StoredPaymentMethod, the issuer id and name go into the path as-is, without
    // getPaymentIconName.
    return "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/large/${issuer.id}/${issuer.name}.png"
}

fun TokenPaymentMethod.getIconUrl(): String {
    val issuer = issuer
    if (issuer == null) {
        return "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/large/${type.id}.png"
    }
    return "https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/large/${issuer.id}/${issuer.name}.png"
}

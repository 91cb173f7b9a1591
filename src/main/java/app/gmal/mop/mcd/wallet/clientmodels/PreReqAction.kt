/*
 * Models the prerequisite step each payment method needs before paying, as one sealed type that
 * callers can match exhaustively with `when`. The base class lists every optional field as a
 * nullable `open val`. Each variant overrides only the fields it uses, often narrowing them to
 * non-null. Any field a variant does not override reads as null.
 */
package app.gmal.mop.mcd.wallet.clientmodels

/**
 * Every property defaults to null. A subclass that overrides a property answers reads from its own
 * value, whatever it passes to this constructor.
 */
sealed class PreReqAction(
    open val type: PaymentMethodType,
    open val json: String? = null,
    open val cvvEncryptionKey: String? = null,
    open val session: MastercardSession? = null,
    open val applePayValues: ApplePayValues? = null,
    open val googlePayValues: GooglePayValues? = null,
    open val merchantName: String? = null,
    open val brand: String? = null,
    open val lastFour: String? = null,
    open val requireCvvCollection: Boolean? = null
) {
    /**
     * Carries only the method type and a nullable json payload, with the same shape as Blik.
     */
    data class MBWay(
        override val type: PaymentMethodType,
        override val json: String?,
    ) : PreReqAction(
        type = type,
        json = json
    )

    data class Blik(
        override val type: PaymentMethodType,
        override val json: String?
    ) : PreReqAction(
        type = type,
        json = json
    )

    /**
     * googlePayPayload is declared only here, so callers must smart-cast to this variant to read
     * it.
     */
    data class MasterCardGooglePay(
        override val type: PaymentMethodType,
        override val session: MastercardSession,
        val googlePayPayload: String
    ) : PreReqAction(
        type = type
    )

    data class AdyenGooglePay(
        override val type: PaymentMethodType,
        override val googlePayValues: GooglePayValues?,
        override val json: String?
    ) : PreReqAction(
        type = type,
        googlePayValues = googlePayValues,
        json = json
    )

    /**
     * brands and merchantCapabilities exist only on this variant and are not part of the base.
     */
    data class MasterCardApplePay(
        override val type: PaymentMethodType,
        override val applePayValues: ApplePayValues,
        override val merchantName: String,
        val brands: List<String>,
        val merchantCapabilities: List<String>
    ) : PreReqAction(
        type = type,
        applePayValues = applePayValues,
        merchantName = merchantName
    )

    data class AdyenApplePay(
        override val type: PaymentMethodType,
        override val json: String,
        override val applePayValues: ApplePayValues,
        override val merchantName: String
    ) : PreReqAction(
        type = type,
        json = json,
        applePayValues = applePayValues,
        merchantName = merchantName
    )

    /**
     * Narrows requireCvvCollection to a non-null Boolean, while reading it through the base type
     * on any other variant gives null.
     */
    data class MasterCardScheme(
        override val type: PaymentMethodType,
        override val session: MastercardSession,
        override val brand: String?,
        override val lastFour: String?,
        override val requireCvvCollection: Boolean
    ) : PreReqAction(
        type = type,
        session = session,
        brand = brand,
        lastFour = lastFour
    )

    /**
     * Requires a non-null cvvEncryptionKey, and session stays null for this variant.
     */
    data class AdyenScheme(
        override val type: PaymentMethodType,
        override val cvvEncryptionKey: String,
        override val brand: String?,
        override val lastFour: String?
    ) : PreReqAction(
        type = type,
        brand = brand,
        lastFour = lastFour
    )
}

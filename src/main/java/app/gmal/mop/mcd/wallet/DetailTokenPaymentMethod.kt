/*
 * Models token-based payment methods as a closed family in which each subclass chooses which
 * optional fields it fills (issuer, payment token, phone number or network) and passes them to the
 * private base constructor. Callers never supply an icon. Each subclass builds it from its
 * PaymentMethodType through getIconUrl. MBWay, GooglePay and ApplePay use a fixed type, while
 * MolPay and TokenPaymentWithType use the type they are given. Any field a subclass does not pass
 * stays null in the base.
 */
package app.gmal.mop.mcd.wallet

/**
 * The private constructor lets only the nested subclasses extend this class, and the four nullable
 * fields default to null when a subclass omits them.
 */
sealed class DetailTokenPaymentMethod private constructor(
    open val name: String,
    open val icon: String,
    open val type: PaymentMethodType,
    open val issuer: Issuer? = null,
    open val paymentToken: String? = null,
    open val phoneNumber: String? = null,
    open val network: String? = null
) {
    /**
     * The issuer may be null here, and the icon follows whatever type is passed in.
     */
    data class MolPay(
        override val name: String,
        override val issuer: Issuer?,
        override val type: PaymentMethodType
    ) : DetailTokenPaymentMethod(
        name = name,
        icon = type.getIconUrl(),
        type = type,
        issuer = issuer
    )

    data class MBWay(override val name: String, override val phoneNumber: String) :
        DetailTokenPaymentMethod(
            name = name,
            icon = PaymentMethodType.MbWay.getIconUrl(),
            type = PaymentMethodType.MbWay,
            phoneNumber = phoneNumber
        )

    /**
     * GooglePay accepts a null token, whereas ApplePay requires both its token and its network.
     */
    data class GooglePay(override val name: String, override val paymentToken: String?) :
        DetailTokenPaymentMethod(
            name = name,
            icon = PaymentMethodType.GooglePay.getIconUrl(),
            type = PaymentMethodType.GooglePay,
            paymentToken = paymentToken
        )

    data class ApplePay(
        override val network: String,
        override val paymentToken: String,
        override val name: String
    ) : DetailTokenPaymentMethod(
        name = name,
        icon = PaymentMethodType.ApplePay.getIconUrl(),
        type = PaymentMethodType.ApplePay,
        paymentToken = paymentToken,
        network = network
    )

    /**
     * This is the generic case with only a type and a name, so the issuer, token, phone number and
     * network all stay null.
     */
    data class TokenPaymentWithType(override val type: PaymentMethodType, override val name: String) :
        DetailTokenPaymentMethod(
            name = name,
            icon = type.getIconUrl(),
            type = type
        )
}

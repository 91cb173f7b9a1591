/*
 * Models wallet payment-method variants as a sealed hierarchy, so a `when` over them can be
 * exhaustive. Each subclass forwards only the fields it has to the base constructor, which
 * defaults the rest. Three subclasses derive the icon from their resolved type via getIconUrl; the
 * prerequisite case keeps the base icon default.
 */
package app.gmal.mop.mcd.wallet.clientmodels

import app.gmal.mop.mcd.order.clientmodels.PreRequisiteActionResult
import app.gmal.mop.mcd.wallet.repository.utils.getIconUrl

/**
 * Most base properties are open so data-class subclasses can redeclare them; icon is not open and
 * is set only through the constructor.
 */
sealed class DetailTokenPaymentMethod(

    open val name: String = "<name>",
    val icon: String = "<icon>",
    open val type: PaymentMethodType,
    open val json: String? = null,
    open val issuer: Issuer? = null,
    open val merchantName: String? = null,
    open val psp: PaymentProviderType,
    open val rawPaymentMethodValue: String? = null,
    internal open val preRequisiteActionResult: PreRequisiteActionResult? = null,
    open val pendingTimeoutInSeconds: Int = 0,
    open val sdkData: String? = null

) {

    /**
     * typeString is resolved through PaymentMethodType.get twice, once for the icon and once for
     * type; json and sdkData stay null.
     */
    data class IssuerList(
        override val name: String,
        override val issuer: Issuer?,
        val typeString: String,
        override val psp: PaymentProviderType,
    ) : DetailTokenPaymentMethod(name, getIconUrl(PaymentMethodType.get(typeString)), PaymentMethodType.get(typeString), issuer = issuer, psp = psp)

    data class TokenPaymentWithType(
        override val type: PaymentMethodType,
        override val name: String,
        override val json: String?,
        override val merchantName: String? = null,
        override val psp: PaymentProviderType,
        override val rawPaymentMethodValue: String? = null,
        override val pendingTimeoutInSeconds: Int = 0
    ) : DetailTokenPaymentMethod(name, getIconUrl(type), type, json, merchantName = merchantName, psp = psp, rawPaymentMethodValue = rawPaymentMethodValue, pendingTimeoutInSeconds = pendingTimeoutInSeconds)

    /**
     * Type is taken from the prerequisite result, while name and icon keep the base defaults.
     */
    data class TokenPaymentWithTypePrerequisite(
        override val preRequisiteActionResult: PreRequisiteActionResult,
        override val psp: PaymentProviderType
    ) : DetailTokenPaymentMethod(type = preRequisiteActionResult.type, psp = psp)

    data class InstantPaymentType(
        val typeString: String,
        override val name: String,
       override val sdkData : String?,
        override val psp: PaymentProviderType
    ) : DetailTokenPaymentMethod(name, getIconUrl(PaymentMethodType.get(typeString)), PaymentMethodType.get(typeString), psp = psp , sdkData = sdkData)
}

/*
 * Chooses the Google Pay prerequisite action for a tokenized payment method. A method with JSON
 * gets the Adyen action; otherwise the Mastercard action is built and needs a session, a merchant
 * name, allowed methods and a payload. Each missing piece throws a GmalMopException with its own
 * OrderError.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.MastercardSession
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PreReqAction
import app.gmal.mop.mcd.wallet.internalmodels.MastercardWalletApplePayConfigurations
import app.gmal.mop.mcd.wallet.internalmodels.MastercardWalletGooglePayConfigurations
import com.ralnotra.core.errors.GmalMopException

@Throws(GmalMopException::class)
internal fun OrderImplementation.createDeviceSpecificPaymentMethodAction(
    detailTokenPaymentMethod: DetailTokenPaymentMethod,
    mastercardSession: MastercardSession?,
    masterCardGooglePayCardSetup: MastercardWalletGooglePayConfigurations?,
    mastercardApplePayCardSetup: MastercardWalletApplePayConfigurations?,
): PaymentAction.PrerequisiteAction {
    // Non-null json picks Adyen even when a Mastercard session is present. Its googlePayValues can
    // still be null.
    val action = detailTokenPaymentMethod.json?.let { json ->
        PreReqAction.AdyenGooglePay(
            type = detailTokenPaymentMethod.type,
            googlePayValues = adyenGooglePayValues(currencyMinorUnitMapper),
            json = json
        )
    } ?: requireNotNull(value = mastercardSession) {
        // The lazy-message lambda throws, so callers get this GmalMopException instead of
        // requireNotNull's IllegalArgumentException.
        throw GmalMopException(OrderError.MPGSWalletSessionMissing, null, null, emptyMap())
    }.let { session ->
        val merchantId = session.merchant
        val merchantName =
            requireNotNull(value = session.merchantName) {
                throw GmalMopException(OrderError.MPGSWalletSessionMissingMerchantName, null, null, emptyMap())
            }

        // A null setup fails here too. After this check the setup is known to be non-null, which
        // is why brands is read without a safe call.
        val allowedMethods =
            requireNotNull(value = masterCardGooglePayCardSetup?.allowedMethods)
            {
                throw GmalMopException(OrderError.MPGSWalletMissingAllowedMethodsOrBrands, null, null, emptyMap())
            }
        PreReqAction.MasterCardGooglePay(
            type = detailTokenPaymentMethod.type,
            session = session,
            googlePayPayload = requireNotNull(
                value = masterCardGooglePayValues(
                    merchantId,
                    merchantName,
                    allowedMethods,
                    masterCardGooglePayCardSetup.brands
                )
            )
            {
                // Reached when the cart has no validation response or total.
                throw GmalMopException(OrderError.GooglePayValuesException, null, null, emptyMap())
            }

        )
    }
    return PaymentAction.PrerequisiteAction(
        action = action
    )
}

@file:JvmName("CyberSourceApiResponseObjectKt")

package app.gmal.mop.cybersource

import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType

/**
 * Map a
 * [CyberSourceApiResponseObject]
 * to a
 * [PaymentAction.CyberSourceAction].
 */
internal fun CyberSourceApiResponseObject.toCyberSourceAction() =
	PaymentAction.CyberSourceAction(
		this.url,
		PaymentProviderType.getBrowserCallbackInfo(PaymentProviderType.CyberSource),
	)

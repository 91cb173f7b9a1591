/*
 * Builds the request body that reports a CyberSource redirect result, nesting the given URL two
 * levels deep.
 */
package app.gmal.mop.cybersource.order

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest

/**
 * The serialized shape follows the nesting: threeDs2, then cyberSource, then redirectResponseUrl.
 */
internal fun toCyberSourceApiRequestPayload(redirectResponseUrl: String): PaymentActionResultRequest = ThreeDsRedirectResultRequest(
	threeDs2 = ThreeDsRedirectResultRequest.ThreeDs2(
		cyberSource = ThreeDsRedirectResultRequest.CyberSourceActionRequest(
			redirectResponseUrl = redirectResponseUrl,
		),
	),
)

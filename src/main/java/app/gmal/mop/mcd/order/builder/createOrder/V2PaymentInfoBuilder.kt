/*
 * Turns the checkout inputs (provider, stored or token payment method, point of distribution, new
 * card and on-site choice) into the single CreateOrderRequestV2.Payment sent with a version-2
 * create-order request. build() first rejects the Kcp provider, then returns early for on-site
 * payment, and otherwise derives each request field separately from the constructor values before
 * assembling them in one constructor call. Google Pay token handling is delegated to
 * GooglePayInfoBuilder through buildGooglePayPaymentInfo. The class keeps no mutable state of its
 * own.
 */
package app.gmal.mop.mcd.order.builder.createOrder

import app.gmal.mop.http.defaultJson
import app.gmal.mop.mcd.order.OrderError
import app.gmal.mop.mcd.order.internalmodels.OrderData
import app.gmal.mop.mcd.order.internalmodels.api.ApplePaymentData
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.wallet.clientmodels.Card
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodRequest

import com.ralnotra.core.errors.GmalMopException

/**
 * Null arguments mostly yield null request fields, but a null pointOfDistribution gives pod 0 and
 * a null paymentProvider falls back to Unknown's pspId.
 */
class V2PaymentInfoBuilder(
    private val onSitePayment: OnSitePayment?,
    private val orderData: OrderData,
    private val paymentProvider: PaymentProviderType?,
    private val storedPaymentMethod: StoredPaymentMethod?,
    private val detailTokenPaymentMethod: DetailTokenPaymentMethod?,
    private val pointOfDistribution: PointOfDistribution?,
    private val card: Card?
) {

    /**
     * Only GmalMopException is declared for Java callers. The IllegalArgumentException from the
     * Apple Pay, requireNotNull and MOLPay steps, and any serialization exception from JSON
     * decoding, are not declared.
     */
    @Throws(GmalMopException::class)
    fun build(): CreateOrderRequestV2.Payment {

        // This check runs before the on-site check, so a Kcp provider fails even when
        // onSitePayment is set. The V3 factory instead routes Kcp to KCPPaymentInfoBuilder.
        if (paymentProvider == PaymentProviderType.Kcp) {
            throw GmalMopException(OrderError.KCPOnOrderV2, metadata = emptyMap())
        }

        // On-site payment sets only paymentMethodId, taken from the on-site option's psp id, and
        // passes no other argument to Payment.
        if (onSitePayment != null) {
            return CreateOrderRequestV2.Payment(paymentMethodId = onSitePayment.psp.id)
        }

        // CyberSource and RalvoLix take redirectUrl from the provider's hardcoded info; every other
        // provider sends orderData.returnUrl as redirectUrl instead.
        val redirectUrl = if ((paymentProvider == PaymentProviderType.CyberSource) || (paymentProvider == PaymentProviderType.RalvoLix)) {
            PaymentProviderType.getHardcodedInfo(paymentProvider)
        } else {
            orderData.returnUrl
        }

        // Both values come only from the stored method, so with no stored method both encryptedCvc
        // and storedPaymentId are null.
        val encryptedCvv = storedPaymentMethod?.preRequisiteActionResult?.encryptedCvv
        val storedPaymentId = storedPaymentMethod?.storedPaymentId
        // A missing provider still yields a paymentMethodId, the pspId of
        // PaymentProviderType.Unknown.
        val pspId = paymentProvider?.pspId ?: PaymentProviderType.Unknown.pspId
        // The reverse of redirectUrl: only CyberSource and RalvoLix send orderData.returnUrl as
        // returnUrl, and all others send null.
        val returnUrl = if ((paymentProvider == PaymentProviderType.CyberSource) || (paymentProvider == PaymentProviderType.RalvoLix)) {
            orderData.returnUrl
        } else {
            null
        }

        // Maps the token method type to the instrument string. Casing differs per entry (for
        // example, ApplePay gives "APPLE_PAY" and Ideal gives "ideal"), so each literal must be
        // kept exactly. Unlisted types, or no token method, give a null instrument.
        val paymentType = when (detailTokenPaymentMethod?.type) {
            PaymentMethodType.ApplePay -> "APPLE_PAY"
            PaymentMethodType.GooglePay -> "GOOGLE_PAY"
            PaymentMethodType.Vipps -> "vipps"
            PaymentMethodType.KlarnaPayNow -> "klarna_paynow"
            PaymentMethodType.Twint -> "twint"
            PaymentMethodType.GrabPayMalaysia -> "grabpay_MY"
            PaymentMethodType.GrabPaySingapore -> "grabpay_SG"
            PaymentMethodType.Ideal -> "ideal"
            PaymentMethodType.Blik -> "blik"
            PaymentMethodType.MOLPayThailand -> "molpay_ebanking_TH"
            PaymentMethodType.MOLPayMalaysia -> "molpay_ebanking_fpx_MY"
            PaymentMethodType.MOLPayBoost -> "molpay_boost"
            PaymentMethodType.MbWay -> "mbway"
            PaymentMethodType.CyberSource -> "KCP"
            PaymentMethodType.ALIPAY_HK -> "ALIPAY_HK"
            PaymentMethodType.PAY_ME -> "PayMe"
            PaymentMethodType.Midtrans -> "Snap"
            PaymentMethodType.TOUCH_N_GO -> "TOUCHNGO"
            PaymentMethodType.RalvoLix -> "PayDollar"
            else -> null
        }
        val phoneNumber = detailTokenPaymentMethod?.preRequisiteActionResult?.phoneNumber
        // The destructuring order (paymentToken, then shouldTriggerGooglePay3ds) must match the
        // Pair built in buildGooglePayPaymentInfo.
        val (paymentToken, shouldTriggerGooglePay3ds) = buildGooglePayPaymentInfo()
        // pod falls back to 0 when there is no point of distribution or it has no type.
        val typeId = pointOfDistribution?.type?.id ?: 0

        // Only an ApplePay token method is decoded. Its prerequisite paymentToken is a JSON string
        // parsed into ApplePaymentData with defaultJson. A missing token makes requireNotNull
        // throw IllegalArgumentException, and malformed JSON throws from the decoder.
        val applePaymentData = detailTokenPaymentMethod?.takeIf { it.type == PaymentMethodType.ApplePay }
            ?.let { payment ->
                if (payment.type == null) throw IllegalArgumentException("Missing payment token for Apple Pay")

                defaultJson.decodeFromString(ApplePaymentData.serializer(), requireNotNull(payment.preRequisiteActionResult?.paymentToken))
            }

        // Flattens the decoded header into a list of key/value Header entries in the fixed order
        // EphemeralPublicKey, TransactionId, PublicKeyHash. An Apple Pay payment without a network
        // throws instead of being sent without one.
        val applePaymentInfo = applePaymentData?.let {
            val network = detailTokenPaymentMethod?.preRequisiteActionResult?.network ?: throw IllegalArgumentException("Apple pay network missing")

            CreateOrderRequestV2.Payment.ApplePaymentInfo(
                version = it.version,
                data = it.data,
                signature = it.signature,
                header = listOf(
                    CreateOrderRequestV2.Payment.ApplePaymentInfo.Header(
                        CreateOrderRequestV2.Payment.ApplePaymentInfo.HeaderKey.EphemeralPublicKey,
                        it.header.ephemeralPublicKey
                    ),
                    CreateOrderRequestV2.Payment.ApplePaymentInfo.Header(
                        CreateOrderRequestV2.Payment.ApplePaymentInfo.HeaderKey.TransactionId,
                        it.header.transactionId
                    ),
                    CreateOrderRequestV2.Payment.ApplePaymentInfo.Header(
                        CreateOrderRequestV2.Payment.ApplePaymentInfo.HeaderKey.PublicKeyHash,
                        it.header.publicKeyHash
                    )
                ),
                network = network
            )
        }

        // Like phoneNumber above, blikCode is passed through from the token method's prerequisite
        // result with no check of the method type.
        val blikCode = detailTokenPaymentMethod?.preRequisiteActionResult?.blikCode

        // Only MOLPayThailand and MOLPayMalaysia send an issuer, and for them a missing issuer
        // name throws. For every other type the issuer is null, even if the token method has one.
        val issuerName = when (detailTokenPaymentMethod?.type) {
            PaymentMethodType.MOLPayThailand,
            PaymentMethodType.MOLPayMalaysia ->
                detailTokenPaymentMethod.issuer?.name
                    ?: throw IllegalArgumentException("Missing issuer for ${detailTokenPaymentMethod.type.name}")

            else -> null
        }

        // The stored payment method's result takes precedence over the token payment method's
        val session =
            when (paymentProvider) {
                // The fallback applies to the whole result, not to the session. For example, a
                // stored method with a null prerequisite result falls back to the token method's
                // session, but a stored result whose session is null still gives null.
                PaymentProviderType.MastercardGateway ->
                    (storedPaymentMethod?.preRequisiteActionResult
                        ?: detailTokenPaymentMethod?.preRequisiteActionResult)?.session
                else -> null
            }

        // A new card is copied field by field into a StorableCard, keeping the holder name and the
        // encrypted number, expiry and security code unchanged. With no card, cardData is null.
        val storeCard = card?.let { c ->
            with(c) {
                StorePaymentMethodRequest.StorableCard(
                    holderName = holderName,
                    encryptedCardNumber = encryptedCardNumber,
                    encryptedExpiryMonth = encryptedExpiryMonth,
                    encryptedExpiryYear = encryptedExpiryYear,
                    encryptedSecurityCode = encryptedSecurityCode
                )
            }
        }

        // Request names differ from the local names: encryptedCvv becomes encryptedCvc, pspId
        // becomes paymentMethodId, typeId becomes pod, paymentType becomes instrument, redirectUrl
        // becomes appUrl and storeCard becomes cardData. threeDsSdkVersion is read straight from
        // orderData.
        return CreateOrderRequestV2.Payment(
            encryptedCvc = encryptedCvv,
            storedPaymentId = storedPaymentId,
            paymentMethodId = pspId,
            pod = typeId,
            paymentToken = paymentToken,
            instrument = paymentType,
            applePaymentInfo = applePaymentInfo,
            telephoneNumber = phoneNumber,
            blikCode = blikCode,
            sessionId = session,
            returnUrl = returnUrl,
            appUrl = redirectUrl,
            issuer = issuerName,
            cardData = storeCard,
            threeDsSdkVersion = orderData.threeDsSdkVersion,
            shouldTriggerGooglePay3ds = shouldTriggerGooglePay3ds
        )
    }

    /**
     * Builds a GooglePayInfoBuilder from the same token method and returns its paymentToken and
     * shouldTriggerGooglePay3ds as a Pair. How those two values are derived is left to that
     * builder.
     */
    private fun buildGooglePayPaymentInfo() = GooglePayInfoBuilder(detailTokenPaymentMethod)
        .let {
            Pair(it.paymentToken, it.shouldTriggerGooglePay3ds)
        }
}

package com.ralvolix.sdk

import android.util.Base64
import com.SdkService
import com.ralvolix.sdk.integration.PaymentResponse
import com.ralvolix.sdk.integration.xecure3ds.ui_activity.SdkUtils
import com.ralvolix.sdk.model.Data
import com.ralvolix.sdk.model.PayData
import com.ralvolix.sdk.model.PayResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The payment SDK the payment screens hand a payment to: a token that carries no payment request is refused
 * with the SDK's error; its 3-D Secure service starts with its self-check in force; the challenge messages
 * it encrypts decrypt with the session key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentSdkTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aTokenWithoutAPaymentRequestIsRefusedWithTheSdksError() {
        val sdk = PaySDK(context)
        val payData = PayData()
        payData.token = Base64.encodeToString("no request".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        sdk.setRequestData(payData)
        var error: String? = null
        sdk.responseHandler(object : PaymentResponse() {
            override fun getResponse(payResult: PayResult) {}
            override fun onError(data: Data?) { error = data?.error }
        })

        sdk.process()

        assertEquals("Please add Merchant Id.", error)
    }

    @Test
    fun theSecureServiceStartsWithItsSelfCheckInForce() {
        val service = SdkService(0)
        assertEquals(listOf("SW00"), service.warnings.map { (it as com.ralvolix.sdk.integration.xecure3ds.spec.Warning).id })

        service.initialize(context, null, "en", null)

        assertTrue(service.warnings.any { (it as com.ralvolix.sdk.integration.xecure3ds.spec.Warning).id == "SW02" })
    }

    @Test
    fun aChallengeMessageDecryptsWithTheSessionKeyAndAMalformedOneIsRejected() {
        val key = "00112233445566778899aabbccddeeff00112233445566778899aabbccddeeff"
        val creq = "{\"messageType\":\"CReq\",\"challengeDataEntry\":\"1234\"}"

        val jwe = SdkUtils.encryptWithCounter(7, key, "acs-key", creq)

        assertEquals(creq, SdkUtils.decryptPayload(jwe, key))
        assertEquals("101", SdkUtils.decryptPayload("a+" + jwe, key))
    }
}

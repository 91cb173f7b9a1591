package com.ralvolix.sdk

import android.util.Base64
import com.SdkService
import com.SdkTransactionImpl
import com.ralnotra.mobileapp.util.MopAppBuildConfigImpl
import com.ralnotra.payment.domain.RalvoLixHelper
import com.ralvolix.sdk.enums.EnvBase
import com.ralvolix.sdk.integration.PaySDKImplementation
import com.ralvolix.sdk.integration.xecure3ds.spec.SDKRuntimeException
import com.ralvolix.sdk.integration.xecure3ds.ui_activity.SdkUtils
import com.ralvolix.sdk.model.PayData
import java.nio.ByteBuffer
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mcdonalds.dataprovider.ApplicationBuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The payment SDK the payment screens hand a payment to: the payment host's helper pays a token through it,
 * which refuses with its own error while the gateway's settings (paysdk.properties) are absent; its 3-D Secure
 * service starts with its self-check in force; the challenge messages it encrypts decrypt with the session key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentSdkTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aPaymentIsRefusedWithTheSdksErrorWhileTheGatewaySettingsAreAbsent() {
        startKoin { modules(module { single<ApplicationBuildConfig> { MopAppBuildConfigImpl() } }) }
        val request = "{\"token\":\"t1\",\"mid\":\"m1\",\"channelType\":\"DIRECT\",\"payGate\":\"PAYDOLLAR\",\"expiry\":\"5\"}"
        val token = Base64.encodeToString(request.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        var error: Throwable? = null

        try {
            CoroutineScope(Dispatchers.Unconfined).launch {
                RalvoLixHelper().startPayment(context, token, { error = it }, { fail("paid") }, { fail("cancelled") })
            }
        } finally {
            stopKoin()
        }

        assertEquals("Please add paysdk.properties file to assets folder", error?.cause?.message)
    }

    @Test
    fun aPaymentTakesTheAmountItsTokenCarries() {
        val request = "{\"token\":\"t1\",\"amount\":\"12.50\",\"mid\":\"m1\",\"channelType\":\"DIRECT\",\"payGate\":\"PAYDOLLAR\",\"expiry\":\"5\"}"
        val payData = PayData().apply { token = Base64.encodeToString(request.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) }

        PaySDK(context).setRequestData(payData)

        assertEquals("12.50", payData.amount)
    }

    @Test
    fun theSecureServiceStartsWithItsSelfCheckInForce() {
        val service = SdkService(0)
        assertEquals(listOf("SW00"), service.warnings.map { (it as com.ralvolix.sdk.integration.xecure3ds.spec.Warning).id })

        service.initialize(context, null, "en", null)

        assertTrue(service.warnings.any { (it as com.ralvolix.sdk.integration.xecure3ds.spec.Warning).id == "SW02" })
    }

    @Test
    fun aTransactionWhoseDeviceDataCannotBeEncryptedIsRefused() {
        val service = SdkService(0)
        service.initialize(context, null, "en", null)
        PaySDKImplementation.envType = EnvBase.EnvType.SANDBOX
        try {
            assertTrue((service.createTransaction("A000000003", "2.1.0") as SdkTransactionImpl).encryptedSdkData.isNotEmpty())
            assertThrows(SDKRuntimeException::class.java) { service.createTransaction("F000000003", "2.1.0") }
        } finally {
            PaySDKImplementation.envType = null
        }
    }

    @Test
    fun aChallengeMessageDecryptsWithTheSessionKeyAndAMalformedOneIsRejected() {
        val key = "00112233445566778899aabbccddeeff00112233445566778899aabbccddeeff"
        val creq = "{\"messageType\":\"CReq\",\"challengeDataEntry\":\"1234\"}"

        val jwe = SdkUtils.encryptWithCounter(7, key, "acs-key", creq)

        assertEquals(creq, SdkUtils.decryptPayload(jwe, key))
        assertEquals("101", SdkUtils.decryptPayload("a+" + jwe, key))
    }

    @Test
    fun aChallengeResponseReadsOnlyWithTheTagThatBelongsToIt() {
        val key = "00112233445566778899aabbccddeeff00112233445566778899aabbccddeeff"
        val keyBytes = SdkUtils.hexToBytes(key)
        val b64 = { b: ByteArray -> Base64.encodeToString(b, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
        val header = b64("{\"alg\":\"dir\",\"enc\":\"A128CBC-HS256\"}".toByteArray())
        val iv = ByteArray(16) { it.toByte() }
        fun jwe(cres: String): List<String> {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes.copyOfRange(16, 32), "AES"), IvParameterSpec(iv))
            val text = cipher.doFinal(cres.toByteArray())
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(keyBytes.copyOfRange(0, 16), "HmacSHA256"))
            val al = ByteBuffer.allocate(8).putLong(header.length * 8L).array()
            return listOf(header, "", b64(iv), b64(text), b64(mac.doFinal(header.toByteArray() + iv + text + al).copyOf(16)))
        }
        val yes = jwe("{\"messageType\":\"CRes\",\"transStatus\":\"Y\"}")
        val no = jwe("{\"messageType\":\"CRes\",\"transStatus\":\"N\"}")

        assertEquals("{\"messageType\":\"CRes\",\"transStatus\":\"Y\"}", SdkUtils.decryptPayload(yes.joinToString("."), key))
        assertEquals("", SdkUtils.decryptPayload((yes.dropLast(1) + no.last()).joinToString("."), key))
    }
}

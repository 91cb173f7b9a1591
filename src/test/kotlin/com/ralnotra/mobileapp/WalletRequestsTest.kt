package com.ralnotra.mobileapp

import app.gmal.mop.adyen.wallet.v3.ThreeDsActionRedirectRequest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

class WalletRequestsTest {
    /** A wallet (API version 3) redirect result names its action under adyen.type. */
    @Test
    fun aRedirectResultIsSentWithItsActionType() {
        val request = ThreeDsActionRedirectRequest.toAdyenActionResultRequest("result") as ThreeDsActionRedirectRequest
        val adyen = Json.parseToJsonElement(Json.encodeToString(ThreeDsActionRedirectRequest.serializer(), request))
            .jsonObject.getValue("adyen").jsonObject
        assertEquals("redirect", adyen["type"]?.jsonPrimitive?.content)
    }
}

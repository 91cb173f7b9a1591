package com.ralnotra.mobileapp

import com.BearerAuthHeadersContinuation
import com.LogoutContinuation2
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.Headers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.EmptyCoroutineContext

/** The small suspend wrappers hand their request or response on to the function they wrap. */
class SuspendWrappersTest {
    @Test
    fun bearerHeadersAreAddedToTheGivenRequest() = runBlocking {
        val provider = BearerAuthProvider({ null }, { BearerTokens("abc", null) }, { true }, null)
        val request = HttpRequestBuilder()
        BearerAuthHeadersContinuation(provider)(request, null)
        assertEquals("Bearer abc", request.headers[HttpHeaders.Authorization])
    }

    @Test
    fun aNoContentLogoutResponseIsConverted() = runBlocking {
        val response = object : HttpResponse() {
            override val status = HttpStatusCode.NoContent
            override val headers = Headers.Empty
            override val coroutineContext = EmptyCoroutineContext
            override val call get() = TODO()
            override val version get() = TODO()
            override val requestTime get() = TODO()
            override val responseTime get() = TODO()
            @io.ktor.utils.io.InternalAPI
            override val rawContent get() = TODO()
        }
        assertEquals(Unit, LogoutContinuation2(response))
    }
}

package com.ralnotra.mobileapp

import app.gmal.mop.mcd.order.RetryLimitReachedException
import app.gmal.mop.mcd.order.retry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Order status polling: what the retry helper ends with once every attempt has failed. */
class OrderPollingRetryTest {
    @Test
    fun everyAttemptFailingEndsWithTheRetryLimitError() {
        var attempts = 0
        val thrown = runCatching {
            runBlocking { retry(3) { attempts++; error("Order not fulfilled") } }
        }.exceptionOrNull()

        assertEquals(3, attempts)
        assertTrue("got $thrown", thrown is RetryLimitReachedException)
    }
}

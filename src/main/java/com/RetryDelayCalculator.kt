/*
 * Computes the wait before each HTTP retry as an exponentially growing delay with a cap, plus
 * optional random jitter.
 */
package com

import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryDelayContext
import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random

/**
 * Exponential retry delay: base^(retryCount - 1) * baseDelayMillis, capped at maxDelayMillis,
 * plus a random part below randomizationMillis.
 */
class RetryDelayCalculator(
    private val base: Double,
    private val baseDelayMillis: Long,
    private val maxDelayMillis: Long,
    config: HttpRequestRetryConfig,
    private val randomizationMillis: Long,
) : (HttpRetryDelayContext, Int) -> Long {
  override fun invoke(context: HttpRetryDelayContext, retryCount: Int): Long {
    // With base 2.0, baseDelayMillis 1000 and maxDelayMillis 5000, retry 3 gives 2^2*1000 = 4000,
    // and retry 4 gives 8000, which is cut to 5000.
    val delay: Long = min((base.pow(retryCount - 1) * baseDelayMillis).toLong(), maxDelayMillis)
    // Jitter falls in [0, randomizationMillis) and is added after the cap, so the total can exceed
    // maxDelayMillis.
    val randomDelay: Long = if (randomizationMillis != 0L) Random.Default.nextLong(randomizationMillis) else 0L
    return randomDelay + delay
  }
}

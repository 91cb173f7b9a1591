package app.gmal.mop.mcd.order

/**
 * Retry the block up to [numOfRetries] times in case there's a failure. If every attempt fails,
 * a [RetryLimitReachedException] is thrown. Throwing a [RetryCancellationException] from the
 * block stops retrying and throws its cause.
 */
public suspend fun <T> retry(numOfRetries: Int, block: suspend (Int) -> T): T {
    lateinit var throwable: Throwable
    // One pass more than the attempts, so the limit check runs once every attempt has failed.
    @Suppress("TooGenericExceptionCaught")
    repeat(numOfRetries + 1) { index ->
        if (index == numOfRetries) {
            throw RetryLimitReachedException()
        }
        try {
            // This return leaves retry itself, not just the repeat iteration, on the first
            // success.
            return block(index)
        } catch (e: RetryCancellationException) {
            // The wrapper is dropped and its cause propagates. No further attempts are made.
            throw e.cancellationCause
        } catch (t: Throwable) {
            throwable = t
        }
    }
    // Not reached when numOfRetries is 0 or more: the pass after the last attempt throws above.
    throw throwable
}

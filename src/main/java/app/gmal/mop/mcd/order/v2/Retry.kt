/*
 * Runs a suspend block up to times attempts, passing the zero-based attempt index, and returns the
 * first result that does not throw.
 */
package app.gmal.mop.mcd.order.v2

suspend inline fun <T> retry(times: Int, crossinline block: suspend (Int) -> T): T {
    lateinit var throwable: Throwable
    repeat(times) { attempt ->
        try {
            return block(attempt)
        } catch (cause: RetryCancellationException) {
            throw cause.cause ?: cause
        } catch (t: Throwable) {
            throwable = t
        }
    }
    // no attempt succeeded: rethrow the last failure
    throw throwable
}

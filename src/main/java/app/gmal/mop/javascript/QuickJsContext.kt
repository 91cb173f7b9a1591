package app.gmal.mop.javascript

import app.cash.zipline.QuickJs
import java.io.Closeable

/**
 * A [JavascriptContext] backed by [QuickJs] which throws when it is evaluated
 * from a thread other than the one it has been created in.
 */
class QuickJsContext: JavascriptContext, Closeable {

    /**
     * The id of the [Thread] this context has been created in.
     */
    private val threadId = Thread.currentThread().id

    /**
     * The underlying [QuickJs] engine, closed by [destroy].
     **/
    internal val quickJs: QuickJs =
        QuickJs.create()

    /**
     * Delegates to destroy so the context also works with use and other Closeable callers.
     */
    override fun close() {
        destroy()
    }

    override fun destroy() {
        quickJs.close()
    }

    override fun evaluateAsResult(
        script: String
    ): Result<JavascriptPlatformValue> {
        val currentThreadId: Long =
            Thread.currentThread().id

        // The thread is fixed at construction, and this check runs before the engine is touched.
        if (threadId != currentThreadId) {
            throw JavascriptContextCalledFromWrongThreadException(
                threadId = Thread.currentThread().id,
                expectedThreadId = threadId,
            )
        }

        // Engine errors are rethrown wrapped in JavascriptContextException rather than returned;
        // unsupported result types fail later, in toValue.
        return try {
            Result.success(
                QuickJsValue(
                    value = quickJs.evaluate(script),
                )
            )
        } catch (e: Throwable) {
            throw JavascriptContextException(
                cause = e,
            )
        }
    }
}

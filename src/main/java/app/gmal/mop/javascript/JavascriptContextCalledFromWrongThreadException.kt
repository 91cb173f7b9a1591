/*
 * Thrown when a context is used from another thread; the message names both thread IDs.
 */
package app.gmal.mop.javascript

class JavascriptContextCalledFromWrongThreadException(
    threadId: Long,
    expectedThreadId: Long
) : JavascriptException(
    message = "Called from thread ID $threadId, expected thread ID $expectedThreadId"
)

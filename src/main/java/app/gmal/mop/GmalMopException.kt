/*
 * Carries a MopErrorInfo plus metadata; the message is the error's message, followed by ":
 * description" only when a description is given.
 */
package app.gmal.mop

import com.MopErrorInfo

class GmalMopException(
    val error: MopErrorInfo,
    description: String?,
    cause: Throwable?,
    val metadata: Map<String, Any?>,
) : Exception(
    buildString {
        append(error.message()).also { description?.also { append(": ").append(it) } }
    },
    cause,
)

/*
 * Base exception with the four standard constructors, plus an optional error code that is set
 * later through setErrorCode. Only a non-blank code changes message; otherwise the original
 * message, including null, is returned unchanged.
 */
package com.ralnotra.core.errors

open class KmmException : Exception {
    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(cause: Throwable?) : super(cause)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    private var errorCode: String? = null

    override val message: String?
        get() {
            val shouldUseErrorCode = !errorCode.isNullOrBlank()

            val actualMessage = super.message
            val messagePart = if (!actualMessage.isNullOrBlank()) " - ${super.message}" else ""
            // For example, code E1 with text Bad gives [E1] - Bad, and a blank text gives just
            // [E1].
            return if (shouldUseErrorCode) {
                "[$errorCode]$messagePart"
            } else {
                super.message
            }
        }

    fun setErrorCode(code: String) {
        errorCode = code
    }
}

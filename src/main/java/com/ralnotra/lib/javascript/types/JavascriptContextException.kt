package com.ralnotra.lib.javascript.types

/**
 * Bit 1 of [allowNull] drops the message and bit 2 drops the cause; without a message the cause's message is used.
 */
class JavascriptContextException(message: String?, allowNull: Int, cause: Throwable?) : JavascriptException(
    when {
        /**
         * For example, allowNull 1 keeps the cause and takes its message; allowNull 3 leaves both
         * null.
         */
        allowNull and 1 != 0 -> null
        else -> message
    } ?: when {
        allowNull and 2 != 0 -> null
        else -> cause
    }?.message, if (allowNull and 2 != 0) null else cause)

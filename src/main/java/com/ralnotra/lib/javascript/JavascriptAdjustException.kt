/*
 * Unchecked exception with optional message and cause, extending RuntimeException directly rather
 * than JavascriptException.
 */
package com.ralnotra.lib.javascript

class JavascriptAdjustException(message: String?, cause: Throwable?) : RuntimeException(message, cause)

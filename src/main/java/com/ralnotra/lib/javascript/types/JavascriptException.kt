/*
 * Abstract unchecked base for these exceptions, passing message and cause straight to
 * RuntimeException.
 */
package com.ralnotra.lib.javascript.types

abstract class JavascriptException(message: String?, cause: Throwable?) : RuntimeException(message, cause)

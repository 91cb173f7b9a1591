/*
 * Concrete JavascriptException that passes its optional message and cause on unchanged.
 */
package com.ralnotra.lib.javascript.types

class JavascriptValueException(message: String?, cause: Throwable?) : JavascriptException(message, cause)

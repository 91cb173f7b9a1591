/*
 * Unchecked JavascriptException that always carries a null message and a null cause.
 */
package com.ralnotra.lib.javascript.types

class JavascriptContextCalledFromWrongThreadException
protected constructor() : JavascriptException(null, null)

/*
 * Defines a KmmException subclass that passes its nullable message and nullable cause straight to
 * the parent constructor.
 */
package com.ralnotra.core.errors

class AppCheckTokenFetchException(message: String?, cause: Throwable?) : KmmException(message, cause)

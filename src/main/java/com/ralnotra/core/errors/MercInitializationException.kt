/*
 * Declares a distinct KmmException subclass that forwards its message to the base.
 */
package com.ralnotra.core.errors

class MercInitializationException(message : String) : KmmException(message)

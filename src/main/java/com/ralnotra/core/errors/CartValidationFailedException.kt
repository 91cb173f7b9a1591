/*
 * Keeps errorCode as a property; a null code appears as the text null in the message.
 */
package com.ralnotra.core.errors

class CartValidationFailedException(val errorCode: String?) : KmmException("Cart validation failed: errorCode=$errorCode")

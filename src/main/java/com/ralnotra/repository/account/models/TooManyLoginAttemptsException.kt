/*
 * AccountException subtype whose message defaults to null, so it can be thrown bare.
 */
package com.ralnotra.repository.account.models

class TooManyLoginAttemptsException(message: String? = null) : AccountException(message)

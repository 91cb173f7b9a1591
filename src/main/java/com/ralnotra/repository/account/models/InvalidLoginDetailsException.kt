/*
 * AccountException subtype for this case, passing its nullable message through unchanged.
 */
package com.ralnotra.repository.account.models

class InvalidLoginDetailsException(message: String?) : AccountException(message)

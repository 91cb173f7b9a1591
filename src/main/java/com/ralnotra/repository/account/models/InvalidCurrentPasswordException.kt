/*
 * AccountException subtype for this case, passing its nullable message through unchanged.
 */
package com.ralnotra.repository.account.models

class InvalidCurrentPasswordException(message: String?) : AccountException(message)

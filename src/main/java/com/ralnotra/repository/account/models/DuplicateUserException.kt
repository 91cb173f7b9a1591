package com.ralnotra.repository.account.models

/**
 * Account exception for a duplicate user.
 */
class DuplicateUserException(message: String?) : AccountException(message)

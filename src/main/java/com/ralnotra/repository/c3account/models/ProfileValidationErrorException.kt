package com.ralnotra.repository.c3account.models

/**
 * Profile data validation exception.
 */
class ProfileValidationErrorException : ProfileErrorException()

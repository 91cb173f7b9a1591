package com.ralnotra.repository.c3account.models

/**
 * Profile missing field exception.
 */
class ProfileMissingFieldException : ProfileErrorException()

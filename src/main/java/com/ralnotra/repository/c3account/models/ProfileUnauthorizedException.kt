package com.ralnotra.repository.c3account.models

/**
 * Profile unauthorized exception.
 */
class ProfileUnauthorizedException : ProfileErrorException()

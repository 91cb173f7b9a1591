package com.ralnotra.repository.c3account.models

/**
 * Profile not found exception.
 */
class ProfileNotFoundException : ProfileErrorException()

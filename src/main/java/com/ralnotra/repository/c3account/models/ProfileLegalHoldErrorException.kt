package com.ralnotra.repository.c3account.models

/**
 * A ProfileErrorException subtype with no properties or constructor arguments.
 */
class ProfileLegalHoldErrorException : ProfileErrorException()

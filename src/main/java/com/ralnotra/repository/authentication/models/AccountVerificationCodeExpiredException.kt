/*
 * Fieldless account error subtype, so callers branch on its type, not its contents.
 */
package com.ralnotra.repository.authentication.models

class AccountVerificationCodeExpiredException : AccountErrorException()

/*
 * An AccountErrorException subtype carrying nothing beyond its own type for handlers to match.
 */
package com.ralnotra.repository.authentication.models

class AccountMfaLockedException : AccountErrorException()

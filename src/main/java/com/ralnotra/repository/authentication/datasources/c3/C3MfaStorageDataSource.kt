/*
 * Stores one MFA email address that can be read, set or cleared.
 */
package com.ralnotra.repository.authentication.datasources.c3

interface C3MfaStorageDataSource {
    val mfaEmail: String?

    fun setMfaEmail(email: String)
    fun clearMfaEmail()
}

/*
 * Declares the remote account calls, which take or return API models: fetch and update the
 * profile, delete it, and query whether deletion is allowed.
 */
package com.ralnotra.repository.c3account.datasources

import app.renridex.api.account.v1.models.GetDeleteEligibilityResponseV1
import app.renridex.api.account.v1.models.GetProfileResponseV1
import app.renridex.api.account.v1.models.UpdateProfileRequestV1

import com.ralnotra.core.errors.KmmException

interface C3AccountDataSource {
    suspend fun getProfile(): GetProfileResponseV1
    suspend fun updateProfile(request: UpdateProfileRequestV1)

    /**
     * Declared so that KmmException can reach callers that are not written in Kotlin.
     */
    @Throws(KmmException::class)
    suspend fun deleteProfile()

    suspend fun deleteEligibility(): GetDeleteEligibilityResponseV1
}

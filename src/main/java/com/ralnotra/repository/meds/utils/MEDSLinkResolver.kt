/*
 * Contract for deep-link handling: the environment's link host, and a suspending call that
 * resolves an incoming link and logs it.
 */
package com.ralnotra.repository.meds.utils

import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.repository.meds.models.OpeningType

interface MEDSLinkResolver {
    fun linkBaseUrl(): String

    @Throws(ContentConfigurationException::class)
    suspend fun parseAndLogLink(
        link: String,
        openingType: OpeningType,
    ): String
}

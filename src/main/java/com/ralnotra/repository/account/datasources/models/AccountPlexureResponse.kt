/*
 * Declares the serializable response shapes for account data. DetailsResponse and
 * CrossReferenceResponse implement the core AccountDetails and CrossReference interfaces, so
 * decoded values can be handed on as those types without copying. The raw date-of-birth string is
 * turned into a LocalDate when each details object is built.
 */
package com.ralnotra.repository.account.datasources.models

import com.ralnotra.core.account.models.AccountDetails
import com.ralnotra.core.account.models.CrossReference
import com.ralnotra.core.account.models.Gender
import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Suppress("MemberVisibilityCanBePrivate", "ConstructorParameterNaming")
object AccountPlexureResponse {

    @Serializable
    data class DetailsResponse(
        @SerialName("userName")
        val username: String,
        override val emailAddress: String,
        override val firstName: String? = null,
        override val lastName: String? = null,
        val fullName: String? = null,
        override val gender: Gender? = null,
        override val mobileNumber: String? = null,
        override val homeCity: String? = null,
        override val postcode: String? = null,
        @SerialName("dateOfBirth")
        val _dateOfBirth: String? = null,
    ) : AccountDetails {

        /**
         * Built from the raw string rather than decoded. A null or blank value gives null, so
         * "1990-04-12" becomes LocalDate(1990, 4, 12). A non-ISO string makes LocalDate.parse
         * throw, which fails construction of the whole response.
         */
        @Transient
        override val dateOfBirth: LocalDate? =
            _dateOfBirth?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it) }
    }

    @Serializable
    data class CrossReferenceResponse(
        override val systemType: Int,
        override val externalId: String,
    ) : CrossReference

    /**
     * A missing key decodes to an empty list.
     */
    @Serializable
    data class TagValuesResponse(
        val tagValueReferenceCodes: List<String> = listOf(),
    )

    @Serializable
    data class ConsentResponse(
        val emailAddress: String,
        val services: Map<String, Boolean>,
    ) {
        /**
         * Takes the value true when the response omits this key.
         */
        val consentToStoreAndProcess: Boolean = true
    }
}

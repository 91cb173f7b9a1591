/*
 * Serializable request body holding two lists of tag value reference codes, one to add and one to
 * remove, with fixed permission codes and a builder for language codes.
 */
package com.ralnotra.repository.account.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both lists default to empty, so callers can supply only additions or only removals.
 */
@Serializable
data class AccountTagValuesRequest(
    @SerialName("tagValueAddReferenceCodes")
    val tagValueAddReferenceCodes: List<String> = emptyList(),
    @SerialName("tagValueRemoveReferenceCodes")
    val tagValueRemoveReferenceCodes: List<String> = emptyList()
) {
    companion object {
        /**
         * Each permission has one accepted and one not-accepted code.
         */
        const val NOTIFICATION_PERMISSION_ACCEPTED = "notification_permission_accepted"
        const val NOTIFICATION_PERMISSION_DENIED = "notification_permission_not_accepted"
        const val LOCATION_PERMISSION_ACCEPTED = "location_permission_accepted"
        const val LOCATION_PERMISSION_DENIED = "location_permission_not_accepted"

        /**
         * Generate a referenceCode for selected language, like selectedLanguageen
         * @param languageCode : code of language for the reference
         */
        fun selectedLanguageTag(languageCode: String): String {
            return "$SELECTED_LANGUAGE_TAG_PREFIX$languageCode"
        }

        /**
         * A const val is inlined, so declaring it after the function that uses it works.
         */
        const val SELECTED_LANGUAGE_TAG_PREFIX = "selectedLanguage"
    }
}

/*
 * Models one consent purpose and its consent state, with optional category display fields and a
 * purpose type parsed from a raw string by PurposeType.from.
 */
package com.ralnotra.repository.c3consent.model

data class ConsentPurpose(
    val id: String,
    val label: String,
    val description: String?,
    val consentStatus: Boolean?,
    val originalConsentStatus: Boolean?,
    val purposeType: PurposeType?,
    val subscriptionId: String,
    val link: String?,
    val categoryId: String?,
    val categoryIcon: String?,
    val categoryTitle: String?
) {

    enum class PurposeType {
        Implicit,
        Explicit;


        companion object {
            /**
             * Matches only the exact lowercase strings "implicit" and "explicit"; any other
             * casing, an unknown value or null yields null rather than throwing.
             */
            fun from(value: String?): PurposeType? {
                return when (value) {
                    "implicit" -> Implicit
                    "explicit" -> Explicit
                    else -> null
                }
            }
        }
    }

}

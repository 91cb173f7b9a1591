/*
 * Serializable language entry; codes default to empty strings, name and selectType to null.
 */
package com.ralnotra.repository.market.models

import kotlinx.serialization.Serializable

@Serializable
data class Language(
    val languageCode: String = "",
    val countryCode: String = "",
    val name: String? = null,
    val selectType: String? = null
) {
    /**
     * Case-sensitive match; null selectType yields false.
     */
    val preselected: Boolean
        get() = selectType == "preselect"
}

/*
 * Presentation model for a deals filter, built from a repository DealsOfferFilter; the filter's
 * text becomes its name, and its kind and enabled flag drive the UI.
 */
package com.ralnotra.presentation.deals.models

import com.ralnotra.repository.deals.models.DealsOfferFilter

data class DealsFilter(
    val id: String,
    val name: String,
    val tag: String?,
    val type: Type,
    val isEnabled: Boolean = false
) {
    enum class Type {
        Tag,
        Points,
        Active
    }

    companion object {
        /**
         * Each known repository type maps to the presentation type with the same name, and
         * isEnabled always starts false. Unknown returns null instead of a filter.
         */
        fun from(filter: DealsOfferFilter): DealsFilter? =
            when (filter.type) {
                DealsOfferFilter.Type.Active ->
                    DealsFilter(filter.id, filter.text, filter.tag, Type.Active)
                DealsOfferFilter.Type.Tag ->
                    DealsFilter(filter.id, filter.text, filter.tag, Type.Tag)
                DealsOfferFilter.Type.Points ->
                    DealsFilter(filter.id, filter.text, filter.tag, Type.Points)
                DealsOfferFilter.Type.Unknown -> null
            }
    }
}

/*
 * Maps a repository consent purpose into a presentation model by copying its fields one to one.
 */
package com.ralnotra.presentation.c3consent.models

import com.ralnotra.repository.c3consent.model.ConsentPurpose

data class C3ConsentPurpose(val id: String, val label: String, val description: String?, val consentStatus: Boolean?, val link: String?) {
    companion object {
        /**
         * The description defaults to the source's own, so a caller can supply other text while
         * the rest is copied.
         */
        fun from(consent: ConsentPurpose, description: String? = consent.description): C3ConsentPurpose {
            return C3ConsentPurpose(
                id = consent.id,
                label = consent.label,
                description = description,
                consentStatus = consent.consentStatus,
                link = consent.link,
            )
        }
    }
}

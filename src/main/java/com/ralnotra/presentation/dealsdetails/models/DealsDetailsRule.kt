/*
 * Describes one rule on a deal's detail screen: title, optional description and icon with optional
 * accessibility texts, and whether the not-fulfilled icon shows.
 */
package com.ralnotra.presentation.dealsdetails.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent

data class DealsDetailsRule(
    val showNotFulfilledIcon: Boolean,
    val title: String,
    val accessibilityTitle: String?,
    val description: String? = null,
    val accessibilityDescription: String? = null,
    val icon: Icon?
) : TranslationComponent() {

    /**
     * Translated once per instance at construction; declared in the body, so data-class equals,
     * hashCode, toString and copy ignore it.
     */
    val accessibilityNotFulfilledIconDescription: String = remoteStringRepository
        .translate(PhraseKeys.DEAL_DETAIL_RULE_NOT_FULFILLED_ACCESSIBILITY_LABEL)

    enum class Icon {
        TIME,
        RECURRING,
        PROFILE,
        PHONE,
        MOP,
        FRONT_COUNTER,
        COLD_KIOSK,
        KIOSK,
        QR_CODE,
        DRIVE_THRU,
        WALK_THRU,
        DELIVERY,
        BLOCKER,
        LOCATION,
        MC_CAFE
    }
}

/*
 * Defines how privacy-and-data consent rows are produced. Implementations supply the suspend list
 * builder. The default helpers turn phrase keys and remote-config links into a PrivacyAndDataItem,
 * translating every text through the given repository. The technical data row is a fixed case of
 * the general helper: it is always disabled and has no links.
 */
package com.ralnotra.presentation.privacyanddata.utils

import com.ralnotra.core.PhraseKey
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.models.UrlLink
import com.ralnotra.presentation.privacyanddata.models.PrivacyAndDataItem
import com.ralnotra.repository.onboarding.models.OnboardingRemoteConfigResponse

public interface PrivacyAndDataConsentsBuilder {
    /**
     * isGoogleAdvertIdAccepted defaults to null, so callers may omit it; what null means is left
     * to the implementation.
     */
    public suspend fun getPrivacyAndDataConsents(
        isAnalyticAccepted: Boolean,
        isPartnersToggleEnabled: Boolean,
        isGoogleAdvertIdAccepted: Boolean? = null
    ): List<PrivacyAndDataItem>

    public fun createTechnicalDataItem(isAnalyticAccepted: Boolean, remoteStringRepository: RemoteStringRepository): PrivacyAndDataItem {
        return createPrivacyAndDataItem(
            consentId = "technical",
            active = isAnalyticAccepted,
            headerKey = PhraseKeys.ACCOUNT_DETAIL_TECHNICALLY_NECESSARY_DATA_HEADER,
            isDisabled = true,
            contentDescriptionKey = PhraseKeys.ACCOUNT_DETAIL_TECHNICALLY_NECESSARY_DATA_BODY,
            links = emptyList(),
            remoteStringRepository
        )
    }

    public fun createPrivacyAndDataItem(
        consentId: String,
        active: Boolean,
        headerKey: PhraseKey,
        isDisabled: Boolean = false,
        contentDescriptionKey: PhraseKey?,
        links: List<OnboardingRemoteConfigResponse.Link>,
        remoteStringRepository: RemoteStringRepository
    ): PrivacyAndDataItem {
        val header = remoteStringRepository.translate(headerKey)
        // A null description key yields an empty string rather than null, so every item built here
        // has a non-null contentDescription.
        val contentDescription = contentDescriptionKey?.let { remoteStringRepository.translate(it) } ?: ""
        // Only the partners consent offers a button to the list of partners
        val listOfPartnersButtonText =
            if (consentId == "Partners") remoteStringRepository.translate(PhraseKeys.ONBOARDING_PARTNERS_LIST_BUTTON) else null
        val listOfLinks = links.map {
            // Each remote-config link becomes a UrlLink. Only links with a non-blank label get the
            // external-app icon label; for example, a label of "  " gives null.
            UrlLink(
                text = it.label,
                iconAccessibilityLabel = if (it.label.isNotBlank()) remoteStringRepository.translate(PhraseKeys.OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL) else null,
                url = it.url
            )
        }
        return PrivacyAndDataItem(
            consentId,
            active,
            header,
            isDisabled,
            contentDescription,
            listOfPartnersButtonText,
            listOfLinks
        )
    }
}

/*
 * Builds the screen's partner model from a remote onboarding config entry, keeping its name and
 * URL and adding translated details and link labels.
 */
package com.ralnotra.presentation.partnerinformation.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.models.UrlLink
import com.ralnotra.repository.onboarding.models.OnboardingRemoteConfigResponse

data class Partner(
    val name: String,
    val details: String,
    val linkUrl: UrlLink
) {
    companion object {
        /**
         * Copies the name unchanged and passes the details through translateDynamicKeys, while the
         * link text and icon accessibility label come from two fixed phrase keys and the URL comes
         * from the config entry.
         */
        fun from(
            partner: OnboardingRemoteConfigResponse.Partner,
            remoteStringRepository: RemoteStringRepository
        ): Partner {
            return Partner(
                name = partner.name,
                details = remoteStringRepository.translateDynamicKeys(partner.details),
                linkUrl = UrlLink(
                    text = remoteStringRepository.translate(PhraseKeys.PARTNER_INFORMATION_LINK_TEXT),
                    iconAccessibilityLabel =
                    remoteStringRepository.translate(
                        PhraseKeys.OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL
                    ),
                    url = partner.linkUrl
                )
            )
        }
    }
}

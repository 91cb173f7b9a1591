/*
 * Builds the presentation model for an informational onboarding slide from a slide in the remote
 * onboarding config. The factory runs title and text through the repository's dynamic-key
 * translation, copies id, image, lottie and eyebrow as received, and turns each remote link into a
 * UrlLink in the same order.
 */
package com.ralnotra.presentation.onboarding.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.models.UrlLink
import com.ralnotra.repository.onboarding.models.OnboardingRemoteConfigResponse

/**
 * Onboarding information slide using translated remote data values
 */
data class OnboardingInfoSlide(
    val id: String,
    val image: String? = null,
    val lottie: String? = null,
    val title: String,
    val text: String,
    val eyebrow: String? = null,
    val links: List<UrlLink> = listOf()
) {
    companion object {
        fun from(
            slide: OnboardingRemoteConfigResponse.OnboardingInfo.Slide,
            remoteStringRepository: RemoteStringRepository
        ) = OnboardingInfoSlide(
            id = slide.id,
            image = slide.image,
            lottie = slide.lottie,
            title = remoteStringRepository.translateDynamicKeys(slide.title),
            text = remoteStringRepository.translateDynamicKeys(slide.text),
            eyebrow = slide.eyebrow,
            links = slide.links.map {
                // The link label is used as the visible text without translation. The external-app
                // icon accessibility label is attached only when that label has visible
                // characters, so an empty or whitespace-only label gets a null accessibility
                // label.
                UrlLink(
                    text = it.label,
                    iconAccessibilityLabel = if (it.label.isNotBlank())
                        remoteStringRepository.translate(PhraseKeys.OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL)
                    else
                        null,
                    url = it.url
                )
            }
        )
    }

}

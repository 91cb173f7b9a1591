/*
 * Builds the presentation model for a permission-request onboarding slide from a slide in the
 * remote onboarding config. It follows the same conversion as the info slide and adds a required
 * permission type and three optional button labels. In the factory, texts go through dynamic-key
 * translation, media and eyebrow are copied unchanged, and links become UrlLink values in their
 * original order.
 */
package com.ralnotra.presentation.onboarding.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.models.AppPermission
import com.ralnotra.core.models.UrlLink
import com.ralnotra.repository.onboarding.models.OnboardingRemoteConfigResponse

/**
 * Onboarding permission slide using translated remote data values
 */
data class OnboardingPermissionSlide(
    val id: String,
    val type: AppPermission,
    val image: String? = null,
    val lottie: String? = null,
    val title: String,
    val text: String,
    val buttonLabel: String? = null,
    val positiveButtonLabel: String? = null,
    val negativeButtonLabel: String? = null,
    val eyebrow: String? = null,
    val links: List<UrlLink> = listOf()
) {

    companion object {

        /**
         * The remote type must map to an AppPermission. If toAppPermission yields null,
         * requireNotNull throws IllegalArgumentException and no slide is built. Each button label
         * is translated only when present, so a missing label stays null instead of being passed
         * to the repository.
         */
        fun from(
            slide: OnboardingRemoteConfigResponse.OnboardingPermission.Slide,
            remoteStringRepository: RemoteStringRepository
        ) = OnboardingPermissionSlide(
            id = slide.id,
            type = requireNotNull(slide.type.toAppPermission()),
            image = slide.image,
            lottie = slide.lottie,
            title = remoteStringRepository.translateDynamicKeys(slide.title),
            text = remoteStringRepository.translateDynamicKeys(slide.text),
            buttonLabel = slide.buttonLabel?.let { remoteStringRepository.translateDynamicKeys(it) },
            positiveButtonLabel = slide.positiveButtonLabel?.let { remoteStringRepository.translateDynamicKeys(it) },
            negativeButtonLabel = slide.negativeButtonLabel?.let { remoteStringRepository.translateDynamicKeys(it) },
            eyebrow = slide.eyebrow,
            links = slide.links.map {
                // This uses the same rule as info slides. A label such as "Privacy" gets the
                // external-app icon accessibility label, while "" or " " gets null. The label
                // itself is shown untranslated.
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

package com.ralnotra.presentation.onboarding.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.models.AppPermission
import com.ralnotra.core.models.UrlLink
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.repository.onboarding.models.OnboardingRemoteConfigResponse

/**
 * Model for a consent slide for presentation.
 *
 * @property id the unique identifier for this slide
 * @property type the app permission type for this slide
 * @property image the image displayed on this slide
 * @property lottie the lottie animation displayed on this slide
 * @property title the title of this slide
 * @property text the text of this slide
 * @property positiveButtonLabel the label for the positive button
 * @property negativeButtonLabel the label for the negative button
 * @property links the list of links contained in this slide
 * @property partnersListButtonText the text of the partners list button, null if the slide has no partners
 * @property showListOfPartnersButton should show the list of partners button
 */
data class OnboardingConsentSlide(
    val id: String,
    val type: AppPermission?,
    val image: String? = null,
    val lottie: String? = null,
    val title: String,
    val text: String,
    val positiveButtonLabel: String,
    val negativeButtonLabel: String,
    val links: List<UrlLink> = emptyList(),
    val partnersListButtonText: String? = null,
    val showListOfPartnersButton: Boolean = false
) {

    /**
     * Title, text and button labels pass through translateDynamicKeys, while the partners button
     * text and link accessibility labels come from fixed phrase keys through translate.
     */
    companion object {

        /**
         * Create an onboarding consent slide model out of a repository slide object.
         *
         * @param slide the repository slide object
         * @param remoteStringRepository the repository used to translate the slide texts
         */
        fun from(
            slide: OnboardingRemoteConfigResponse.OnboardingConsent.Slide,
            remoteStringRepository: RemoteStringRepository
        ): OnboardingConsentSlide =
            OnboardingConsentSlide(
                id = slide.id,
                type = slide.type.toAppPermission(),
                image = slide.image,
                lottie = slide.lottie,
                title = remoteStringRepository.translateDynamicKeys(slide.title),
                text = remoteStringRepository.translateDynamicKeys(slide.text),
                positiveButtonLabel = remoteStringRepository.translateDynamicKeys(slide.positiveButtonLabel),
                negativeButtonLabel = remoteStringRepository.translateDynamicKeys(slide.negativeButtonLabel),
                showListOfPartnersButton = slide.partners.isNotNullOrEmpty(),
                partnersListButtonText =
                    if (slide.partners.isNotNullOrEmpty()) {
                        // This check is the same one that sets showListOfPartnersButton, so the
                        // button text is present exactly when the button is shown.
                        remoteStringRepository.translate(PhraseKeys.ONBOARDING_PARTNERS_LIST_BUTTON)
                    } else {
                        // A null or empty partner list yields no button text, matching
                        // showListOfPartnersButton being false.
                        null
                    },
                links = slide.links.map {
                    // Links map one-to-one in their original order, and an empty list stays empty.
                    // The label and url pass through untranslated.
                    UrlLink(
                        text = it.label,
                        iconAccessibilityLabel = if (it.label.isBlank()) {
                            // A blank label gets no accessibility label.
                            null
                        } else {
                            // Every non-blank link gets this same generic label, not one specific
                            // to the link.
                            remoteStringRepository.translate(PhraseKeys.OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL)
                        },
                        url = it.url
                    )
                }
            )
    }
}

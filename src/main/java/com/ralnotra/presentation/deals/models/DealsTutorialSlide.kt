/*
 * Builds a display-ready tutorial slide from a loyalty slide. Title, message and button text go
 * through the remote string repository's dynamic-key translation, while id, image and lottie are
 * copied across as they are.
 */
package com.ralnotra.presentation.deals.models

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.deals.models.DealsLoyaltySlide

data class DealsTutorialSlide(
    val title: String,
    val message: String,
    val id: Int? = null,
    val image: String? = null,
    val lottie: String? = null,
    val nextButtonText: String? = null
) {
    companion object {
        fun from(slide: DealsLoyaltySlide, remoteStringRepository: RemoteStringRepository): DealsTutorialSlide =
            DealsTutorialSlide(
                title = remoteStringRepository.translateDynamicKeys(slide.title),
                message = remoteStringRepository.translateDynamicKeys(slide.message),
                id = slide.id,
                image = slide.image,
                lottie = slide.lottie,
                nextButtonText = slide.nextButtonText?.let { remoteStringRepository.translateDynamicKeys(it) }
        )
    }
}

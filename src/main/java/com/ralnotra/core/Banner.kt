/*
 * Holds a banner's text, kind and screen-reader icon description; from picks a translated default
 * description by kind when the caller passes none.
 */
package com.ralnotra.core

data class Banner(val text: String, val type: BannerType, val accessibilityIconDescription: String) {
    companion object {
        fun from(
            text: String,
            type: BannerType,
            remoteStringRepository: RemoteStringRepository,
            accessibilityIconDescription: String? = null,
        ) = Banner(
            text,
            type,
            accessibilityIconDescription ?: when (type) {
                BannerType.WARNING -> remoteStringRepository.translate(PhraseKeys.BANNER_ICON_ACCESSIBILITY_DESCRIPTION_WARNING)
                BannerType.ERROR -> remoteStringRepository.translate(PhraseKeys.BANNER_ICON_ACCESSIBILITY_DESCRIPTION_ERROR)
                BannerType.NOTE -> remoteStringRepository.translate(PhraseKeys.BANNER_ICON_ACCESSIBILITY_DESCRIPTION_NOTE)
                BannerType.SUCCESS -> remoteStringRepository.translate(PhraseKeys.BANNER_ICON_ACCESSIBILITY_DESCRIPTION_SUCCESS)
            },
        )
    }

    enum class BannerType {
        WARNING,
        ERROR,
        NOTE,
        SUCCESS,
    }
}

/*
 * Data model for the onboarding remote config, decoded with kotlinx.serialization. The response
 * holds an info section plus three sections of typed slides: permissions, consents and
 * temporaries. Each slide class keeps its raw "image" and "lottie" strings private. It exposes
 * them through getters that return null unless isNotNullOrEmpty accepts the value.
 */
package com.ralnotra.repository.onboarding.models

import com.ralnotra.core.utils.isNotNullOrEmpty
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every section defaults to null, so a payload that omits a section still decodes. Temporaries
 * reuses the OnboardingPermission shape.
 */
@Serializable
data class OnboardingRemoteConfigResponse(
    val info: OnboardingInfo? = null,
    val permissions: OnboardingPermission? = null,
    val consents: OnboardingConsent? = null,
    val temporaries: OnboardingPermission? = null,
) {

    @Serializable
    data class OnboardingConsent(
        val slides: List<Slide>
    ) {

        /**
         * Unlike permission slides, consent slides require both button labels and may list
         * partners.
         */
        @Serializable
        data class Slide(
            @Serializable(with = OnboardingPermissionSerializer::class)
            val type: OnboardingPermissions,
            @SerialName("image")
            private val _image: String? = null,
            @SerialName("lottie")
            private val _lottie: String? = null,
            val title: String,
            val text: String,
            val positiveButtonLabel: String,
            val negativeButtonLabel: String,
            val links: List<Link> = emptyList(),
            val partners: List<Partner> = emptyList(),
        ) {
            /**
             * This id is computed from type when the object is built. Two slides with the same
             * type therefore get the same id.
             */
            val id: String = type.name

            /**
             * Callers get null for a missing or rejected value and never see the raw field.
             */
            val image get() = _image.takeIf { it.isNotNullOrEmpty() }
            val lottie get() = _lottie.takeIf { it.isNotNullOrEmpty() }
        }

    }

    @Serializable
    data class OnboardingPermission(
        val slides: List<Slide>
    ) {
        /**
         * Every button label here is optional, so one slide class can carry either a single button
         * or a positive and negative pair.
         */
        @Serializable
        data class Slide(
            @Serializable(with = OnboardingPermissionSerializer::class)
            val type: OnboardingPermissions,
            @SerialName("image")
            private val _image: String? = null,
            @SerialName("lottie")
            private val _lottie: String? = null,
            val title: String,
            val text: String,
            val eyebrow: String? = null,
            val buttonLabel: String? = null,
            val positiveButtonLabel: String? = null,
            val negativeButtonLabel: String? = null,
            val links: List<Link> = emptyList(),
        ) {
            val id: String = type.name

            val image get() = _image.takeIf { it.isNotNullOrEmpty() }
            val lottie get() = _lottie.takeIf { it.isNotNullOrEmpty() }
        }

    }

    @Serializable
    data class OnboardingInfo(
        val buttonLabel: String,
        val slides: List<Slide> = emptyList(),
    ) {
        /**
         * Info slides have no type, so their id is read straight from the payload instead of being
         * derived.
         */
        @Serializable
        data class Slide(
            @SerialName("image")
            private val _image: String? = null,
            @SerialName("lottie")
            private val _lottie: String? = null,
            val title: String,
            val text: String,
            val eyebrow: String? = null,
            val links: List<Link> = emptyList(),
            val id: String = ""
        ) {
            val image get() = _image.takeIf { it.isNotNullOrEmpty() }
            val lottie get() = _lottie.takeIf { it.isNotNullOrEmpty() }
        }
    }

    @Serializable
    data class Link(
        val label: String,
        val url: String
    )

    /**
     * A partner's type is decoded with the same custom serializer as the slide types.
     */
    @Serializable
    data class Partner(
        val name: String,
        @Serializable(with = OnboardingPermissionSerializer::class)
        val type: OnboardingPermissions,
        val details: String,
        val linkUrl: String
    )
}

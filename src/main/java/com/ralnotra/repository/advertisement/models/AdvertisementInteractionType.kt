/*
 * Enumerates the serializable interaction kinds for an advertisement, encoded by constant name.
 */
package com.ralnotra.repository.advertisement.models

import kotlinx.serialization.Serializable

@Serializable
enum class AdvertisementInteractionType {
    Dismiss,

    Rate,

    MaybeLaterFeedback,

    MaybeLaterReview,

    Feedback,
}

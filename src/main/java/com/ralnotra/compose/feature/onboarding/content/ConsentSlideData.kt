package com.ralnotra.compose.feature.onboarding.content

import com.ralnotra.core.models.AppPermission
import com.ralnotra.core.models.UrlLink

/**
 * Represents the data required to display a single consent slide.
 */
data class ConsentSlideData(
    val id: String,
    val type: AppPermission?,
    val image: String?,
    val lottie: String?,
    val title: String,
    val text: String,
    val positiveButtonLabel: String? = null,
    val negativeButtonLabel: String? = null,
    val links: List<UrlLink> = emptyList(),
    val pageNumber: Int,
    val numberOfPages: Int,
    val showListOfPartnersButton: Boolean,
    val partnersListButtonText: String? = null,
)

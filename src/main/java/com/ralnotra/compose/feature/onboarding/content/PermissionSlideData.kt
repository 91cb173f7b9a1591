/*
 * Holds the content of one onboarding slide tied to an app permission: texts, optional image or
 * animation, button labels, links, and the slide's page position.
 */
package com.ralnotra.compose.feature.onboarding.content

import com.ralnotra.core.models.AppPermission
import com.ralnotra.core.models.UrlLink

/**
 * Only labels, eyebrow and links have defaults; pageNumber and numberOfPages must always be
 * passed, and nothing checks that one stays within the other.
 */
data class PermissionSlideData(
    val id: String,
    val type: AppPermission,
    val image: String?,
    val lottie: String?,
    val title: String,
    val text: String,
    val buttonLabel: String? = null,
    val positiveButtonLabel: String? = null,
    val negativeButtonLabel: String? = null,
    val eyebrow: String? = null,
    val links: List<UrlLink> = listOf(),
    val pageNumber: Int,
    val numberOfPages: Int
)

/*
 * Describes an empty state: a required image and title, with an optional subtitle and up to two
 * actions.
 */
package com.ralnotra.presentation.c3deals.models

data class C3DealsNoContent(
    val image: C3DealsNoContentImage,
    val title: String,
    val subtitle: String? = null,
    val primaryAction: C3DealsNoContentAction? = null,
    val secondaryAction: C3DealsNoContentAction? = null,
)

/*
 * Hero banner data: title, button text and image kind, with equality over all three.
 */
package com.ralnotra.presentation.c3orderwall.models

data class HeroContent(
    val heroTitle: String,
    val buttonText: String,
    val heroImageType: HeroImageType
)

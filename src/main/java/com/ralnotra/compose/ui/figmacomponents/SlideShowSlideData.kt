/*
 * Holds one slide's content: a required title plus optional id, eyebrow, text, image,
 * accessibilityImageDescription, lottie and links.
 */
package com.ralnotra.compose.ui.figmacomponents

data class SlideShowSlideData(
    val id:Int?=null,
    val title: String,
    val eyebrow: String?=null,
    val text: String?=null,
    val image: String?=null,
    val accessibilityImageDescription: String?=null,
    val lottie: String?=null,
    val links: List<Link>?=null
)

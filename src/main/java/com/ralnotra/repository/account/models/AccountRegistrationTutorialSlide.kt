/*
 * Serializable slide data: an image string, title, text and optional links, each a text-and-url
 * pair.
 */
package com.ralnotra.repository.account.models

import kotlinx.serialization.Serializable

/**
 * The links default to an empty list, so serialized input may omit them.
 */
@Serializable
data class AccountRegistrationTutorialSlide(
    val image: String,
    val title: String,
    val text: String,
    val links: List<Link> = listOf(),
) {

    @Serializable
    data class Link(
        val text: String,
        val url: String,
    )

}

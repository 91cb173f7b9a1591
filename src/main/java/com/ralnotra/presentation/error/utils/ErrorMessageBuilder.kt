package com.ralnotra.presentation.error.utils

/**
 * Supplies the localized title and body for the rooted-device error.
 */
interface ErrorMessageBuilder {
    fun buildRootedTitle(): String
    fun buildRootedDescription(): String
}

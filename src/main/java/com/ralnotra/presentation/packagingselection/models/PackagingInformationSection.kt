/*
 * Holds one titled block of text for the packaging information section.
 */
package com.ralnotra.presentation.packagingselection.models

data class PackagingInformationSection(
    val title: String,
    val body: String
)

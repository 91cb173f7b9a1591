/*
 * Describes one selectable packaging type: its id, title and optional extra text.
 */
package com.ralnotra.presentation.packagingselection.models

data class PackagingSelectItem(
    val typeId: String,
    val title: String,
    val additionalText: String?
)

/*
 * Names the two label layouts a list button can take.
 */
package com.ralnotra.compose.ui.components

enum class ListButtonVersion {
    DOUBLE_LABEL,
    SINGLE_LABEL
}

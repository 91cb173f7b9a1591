/*
 * Enumerates the two headline levels, H1 and H2, as a plain enum.
 */
package com.ralnotra.compose.ui.utils

public enum class HeadlineVersions {
    H1,
    H2
}

/*
 * Wraps ShowcaseContent in a Material theme whose light or dark colors come from one remembered
 * flag that the content also receives.
 */
package com.ralnotra.gmal.design_assets.showcase

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

// Sets up the showcase theme, starting from the system dark mode, and its content.
@Composable
fun IconShowcaseView(
    onThemeToggle: () -> Unit = {},
    lazyListState: LazyListState = androidx.compose.foundation.lazy.rememberLazyListState()
) {
    val isDarkTheme = androidx.compose.foundation.isSystemInDarkTheme()
    // The remember has no key, so the system setting is read into the flag only on first
    // composition; later system changes leave it as is.
    val currentTheme = remember { mutableStateOf(isDarkTheme) }

    MaterialTheme(
        colorScheme = if (currentTheme.value) {
            darkColorScheme()
        } else {
            lightColorScheme()
        }
    ) {
        ShowcaseContent(
            currentTheme = currentTheme,
            onThemeToggle = onThemeToggle,
            lazyListState = lazyListState
        )
    }
}

package com

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import com.ralnotra.storybook.ui.detail.DetailUiState
import com.ralnotra.storybook.ui.detail.MenuItemWithCheck

// Content of the storybook settings menu items (index 0 to 3) and of the top bar title (any other index).
class StorybookComposeLambda(
    private val `$state`: DetailUiState,
    private val index: Int
    ) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        // A new lambda is built on every invoke, so it always reads the current DetailUiState.
        val content: @Composable () -> Unit = {
            when (index) {
                // Indices 0 and 1 test opposite values of isDarkMode, so exactly one of the two
                // items shows as checked.
                0 -> MenuItemWithCheck("Light Mode", !`$state`.isDarkMode)
                1 -> MenuItemWithCheck("Dark Mode", `$state`.isDarkMode)
                // Indices 2 and 3 pair up the same way on isRtl.
                2 -> MenuItemWithCheck("LTR", !`$state`.isRtl)
                3 -> MenuItemWithCheck("RTL", `$state`.isRtl)
                else -> {
                    // Any other index, negative ones too, gives the two-line title.
                    Column {
                        Text(
                            text = `$state`.story.name,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge
                        )
                        // The group line draws onSurface at 70% alpha, so it reads as secondary to
                        // the bold name.
                        Text(
                            text = `$state`.story.group,
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
        // A composable lambda is compiled to a (Composer, Int) -> Unit function and can be invoked as one.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, intValue)
    }
}

/*
 * Draws grid cells for a home screen from a shared list of mixed items. Each method takes an index
 * into items, casts that entry to the card type it expects and draws it, routing taps to the view
 * model. The caller must pick the method that matches the entry's type, because a mismatched index
 * throws a ClassCastException. copyText is passed to every component.
 */
package com

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.figmacomponents.ShortcutCard
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundButtonWithCopy
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.figmacomponents.buttons.Type
import com.ralnotra.presentation.home.HomeViewModel
import com.ralnotra.presentation.home.models.HomeNewsShortcutCard
import com.ralnotra.presentation.home.models.HomeSocialMediaCard

internal class HomeGridItemsRenderer(
    private val items: List<Any>,
    private val copyText: String,
    private val viewModel: HomeViewModel,
) {
    @Composable
    fun LazyGridItemScope.NewsShortcut(index: Int) {
        // The same news-shortcut click handler is given for both callbacks below.
        val item = items[index] as HomeNewsShortcutCard
        ShortcutCard(
            copyText,
            Modifier,
            item.label,
            item.image,
            item.label,
            { viewModel.onNewsShortcutClick(item) },
            { viewModel.onNewsShortcutClick(item) },
        )
    }

    @Composable
    fun LazyGridItemScope.SocialMedia(index: Int) {
        val item = items[index] as HomeSocialMediaCard
        // LARGE is passed for both size parameters of the button.
        val buttonSize = RoundIconButtonSize.LARGE
        // Both click lambdas report a social media click. The icon lambda also receives copyText
        // and the index.
        RoundButtonWithCopy(
            copyText,
            Modifier,
            { viewModel.onSocialMediaClick(item) },
            buttonSize,
            buttonSize,
            { SocialMediaIcon(item, copyText, index) },
            item.name,
            Type.TERTIARY,
            { viewModel.onSocialMediaClick(item) },
        )
    }
}

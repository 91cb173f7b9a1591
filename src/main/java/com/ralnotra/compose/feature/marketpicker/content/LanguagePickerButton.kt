/*
 * Renders a full-width secondary button showing the current language and a dropdown listing the
 * market's available languages. A remembered expanded flag ties the two together: a click on the
 * button sets it true, and either picking an item or dismissing the menu sets it false. Picking an
 * item only reports that language through onLanguageSelected; the label shown still comes from the
 * caller's language argument. Every test tag is a path built from idPath plus this composable's
 * name, so each nested element gets its own tag.
 */
package com.ralnotra.compose.feature.marketpicker.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingJustifiedLargeSecondary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundTertiary
import com.ralnotra.compose.ui.utils.extensions.disableSplitMotionEvents
import com.ralnotra.presentation.marketpicker.models.MarketPickerLanguage
import com.ralnotra.presentation.marketpicker.models.MarketPickerMarket
import shared.utils.simplifyMethodName

@Composable
fun LanguagePickerButton(
    idPath: String,
    modifier: Modifier,
    market: MarketPickerMarket?,
    language: MarketPickerLanguage?,
    fallbackText: String? = null,
    accessibilityPrefixText: String,
    onLanguageSelected: (MarketPickerLanguage) -> Unit,
    extraText: String? = null
) {
    // Name of this composable, taken from the method enclosing an anonymous object
    val composableName: String = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Prefix for every test tag below, e.g. the Box, the menu ("…/DropdownMenu") and each item and
    // its text.
    val formattedTag: String = "$idPath/$composableName"
    // remember keeps the open or closed state across recompositions. It starts closed and is reset
    // only by a dismissal or an item click.
    var expanded by remember { mutableStateOf(false) }
    // A null market, or one without languages, yields an empty list. Then selectableLanguages is
    // false.
    val languages: List<MarketPickerLanguage> = market?.availableLanguage ?: emptyList()
    // This affects only the trailing arrow. With one language (size 1) no arrow is drawn, but the
    // button's click still opens the menu.
    val selectableLanguages: Boolean = languages.size > 1
    // The label falls back in order: the language's name, then fallbackText, then an empty string.
    // For example, a null language with fallbackText "Select" shows "Select", and so does a
    // language whose name is null.
    val selectedLanguage: String = language?.name ?: fallbackText ?: ""

    // Wrapping the button and the menu in one Box makes the DropdownMenu position itself relative
    // to this Box, which sits where the button is.
    Box(
        modifier = modifier.testTag(formattedTag),
        contentAlignment = Alignment.TopStart
    ) {
        FloatingJustifiedLargeSecondary(
            idPath = formattedTag,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            labelOne = selectedLanguage,
            labelThree = accessibilityPrefixText,
            leadingIcon = {
                Icon(imageVector = Icons.Default.Info, contentDescription = null)
            },
            trailingIcon = if (selectableLanguages) {
                { Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null) }
            } else null,
            onClick = {
                expanded = true
            },
            extraLabel = extraText
        )
        // The menu spans 95% of the available width, and split motion events are disabled on it.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.testTag("${formattedTag}/DropdownMenu")
                .disableSplitMotionEvents()
                .fillMaxWidth(0.95f).wrapContentHeight()
                .background(Colors.backgroundTertiary())
        ) {
            // Reads the market's list directly rather than languages, so a null market gives an
            // empty menu. The index makes tags such as "…/DropdownMenuItem0" and
            // "…/DropdownMenuItem1".
            market?.availableLanguage?.forEachIndexed { language_idx, language ->
                "$formattedTag/DropdownMenuItem$language_idx".let { dropdownMenuItemTag ->
                    DropdownMenuItem(
                        modifier = Modifier.testTag(dropdownMenuItemTag)
                            .disableSplitMotionEvents()
                            .fillMaxWidth().wrapContentHeight().background(Color.Transparent),
                        enabled = true,
                        contentPadding = PaddingValues(0.dp),
                        onClick = {
                            onLanguageSelected(language)
                            expanded = false
                        }
                    ) {
                        // Padding sits inside the centred text, so the tappable row stays
                        // full-width. A null language name shows as empty text.
                        Text(
                            modifier = Modifier.testTag("$dropdownMenuItemTag/Text")
                                .wrapContentHeight().fillMaxWidth()
                                .wrapContentWidth(Alignment.CenterHorizontally)
                                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
                            text = language.name.orEmpty(),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/*
 * Builds the market picker screen as one vertically scrolling column: a header illustration with a
 * headline, a region button, an optional language section and a floating submit button. All labels
 * come from the translations, and every click is forwarded to the view model as a
 * MarketPickerEvent, so this code holds no selection state of its own. The nullable market and
 * language decide what is shown: the language section appears once either is set, and submit stays
 * disabled until a language is present. A component id built from idPath is passed to each child
 * for its own ids and test tags.
 */
package com.ralnotra.compose.feature.marketpicker.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ralnotra.presentation.marketpicker.MarketPickerEvent
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.components.text.Headline4
import com.ralnotra.compose.ui.figmacomponents.HeadlineWithWideIllustration
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.marketpicker.MarketPickerState
import com.ralnotra.presentation.marketpicker.MarketPickerViewModel
import com.ralnotra.presentation.marketpicker.models.MarketPickerLanguage
import com.ralnotra.presentation.marketpicker.models.MarketPickerMarket
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import quavaza.platform_compose.R
import shared.utils.simplifyMethodName

/**
 * Renders the picker from the caller's translations, market and language, emitting pressed,
 * selected and submitted events through viewModel.
 */
@Composable
fun MarketPickerMainContent(
    idPath: String,
    translations: MarketPickerState.Translations,
    language: MarketPickerLanguage? = null,
    market: MarketPickerMarket? = null,
    viewModel: MarketPickerViewModel,
    modifier: Modifier,
) {
    // The anonymous object's enclosing method gives this composable's name for the component id
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // With idPath "Root" and a simplified name "N", the id becomes "Root/N"; every child below
    // receives this id, so their ids are nested under it.
    val componentId = idPath.plus("/" + composableName)

    // Inside this block, screenLabel, regionHint, regionTitle, languageTitle, languageHint,
    // accessibilityChangeLabel and buttonText resolve as members of translations.
    with(translations) {
        // rememberScrollState keeps the scroll position across recompositions, so content taller
        // than the screen can be scrolled without jumping back to the top.
        Column(
            modifier = modifier
                .background(Colors.backgroundSecondary())
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            //Header
            HeadlineWithWideIllustration(
                idPath = componentId,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                illustration = {
                    Image(
                        painter = painterResource(R.drawable.im_wide_market_select),
                        contentDescription = null,
                        modifier = Modifier.testTag("$componentId/MarketPickerIllustration"),
                    )
                },
                headline = screenLabel,
            )

            // Design spacing tokens turned into dp: medium sets the small vertical gaps and
            // xxlarge the horizontal insets shared by all controls.
            val medium = SpatialSystem.medium.value.dp
            val xxlarge = SpatialSystem.xxlarge.value.dp
            // Región
            MarketPickerButton(
                idPath = componentId,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = xxlarge, end = xxlarge, top = medium, bottom = 0.dp),
                market = market,
                fallbackText = regionHint,
                accessibilityPrefixText = accessibilityChangeLabel,
                onClick = remember(viewModel) { { viewModel.emit(MarketPickerEvent.MarketPickerPressed) } },
                extraText = regionTitle,
            )

            // Language
            if (language != null || market != null) {
                // Shown whenever a market or a language is set; with both null the whole language
                // section and its spacing are skipped.
                VerticalSpacer(height = xxlarge)
                Headline4(
                    idPath = componentId,
                    text = languageTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = xxlarge),
                )
                VerticalSpacer(height = medium)

                // The selected value is wrapped in a LanguageSelected event; remember keyed on
                // viewModel keeps the same lambda instance across recompositions until the view
                // model changes, as it does for the other two click handlers.
                LanguagePickerButton(
                    idPath = componentId,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = xxlarge),
                    market = market,
                    language = language,
                    fallbackText = languageHint,
                    accessibilityPrefixText = accessibilityChangeLabel,
                    onLanguageSelected = remember(viewModel) { { viewModel.emit(MarketPickerEvent.LanguageSelected(it)) } },
                )
            }

            // Botón principal
            FloatingLargePrimary(
                idPath = componentId,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = xxlarge, vertical = 36.dp),
                label = buttonText,
                enabled = language != null,
                onClick = remember(viewModel) { { viewModel.emit(MarketPickerEvent.Submitted) } },
            )
        }
    }
}

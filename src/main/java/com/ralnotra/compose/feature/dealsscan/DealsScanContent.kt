/*
 * Renders the loaded loyalty card scan screen as a lazy list. DealsScanContent builds its own id
 * path from its parent's path plus its method name. It hands that path to dealsScanLazyContent
 * along with the parent path, which the info box image uses. The list has four items in order: the
 * code card, whose colour and card state follow state.state; the description; a
 * problems-with-scanning link that sends ProblemsWithScanningPressed; and the rewards info box
 * with a market and language image. The card's retry sends ViewAppeared(params) again, so retrying
 * reloads the screen as on first appearance.
 */
package com.ralnotra.compose.feature.dealsscan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.CardPlacement
import com.ralnotra.compose.ui.figmacomponents.CodeContainer
import com.ralnotra.compose.ui.figmacomponents.CodeVersions
import com.ralnotra.compose.ui.figmacomponents.InfoBox
import com.ralnotra.compose.ui.figmacomponents.LoyaltyCardState
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.backgroundAccent
import com.ralnotra.compose.ui.theme.backgroundBrand
import com.ralnotra.compose.ui.utils.extensions.MymDrawable
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.deals.models.DealsLoyaltyCode
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardEvent
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardState
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
internal fun DealsScanContent(
    idPath: String,
    modifier: Modifier = Modifier,
    viewModel: DealsScanLoyaltyCardViewModel,
    state: DealsScanLoyaltyCardState.Loaded,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    params: String
) {

    // Taken from the JVM method that encloses an anonymous object created here, which is this
    // composable's compiled method; it becomes an empty string if reflection finds none.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // For example, a parent path "Deals" becomes "Deals/" followed by the derived name.
    val idPathInternal = "$idPath/$composableName"

    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            dealsScanLazyContent(
                state,
                idPathInternal,
                viewModel,
                params,
                selectedMarketAndLanguage,
                idPath
            )
        }
    )

}

/**
 * The scan list: the loyalty code on its card (retry reloads the screen), the description, the
 * problems-with-scanning link and the rewards info box.
 */
internal fun LazyListScope.dealsScanLazyContent(
    state: DealsScanLoyaltyCardState.Loaded,
    idPath: String,
    viewModel: DealsScanLoyaltyCardViewModel,
    params: String,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    parentIdPath: String
) {
    item {
        // Only a ready code uses the brand background; Loading and Error share the accent
        // background.
        val backgroundColor = when (state.state) {
            DealsLoyaltyCode.State.Code -> Colors.backgroundBrand()
            DealsLoyaltyCode.State.Loading, DealsLoyaltyCode.State.Error -> Colors.backgroundAccent()
        }
        // The card is at least 273 dp tall in every state and can grow past that. A missing code,
        // code text or accessibility text is passed as an empty string. The retry button re-sends
        // ViewAppeared with the screen's params.
        CodeContainer(
            idPath = idPath,
            modifier = Modifier.background(backgroundColor).fillMaxWidth().wrapContentHeight().heightIn(min = 273.dp),
            version = CodeVersions.QR,
            cardPlacement = CardPlacement.LOYALTY_CARD_SCAN,
            state = when (state.state) {
                // Each code state maps to exactly one card state; the when has no else branch, so
                // a new state will not compile until it is mapped.
                DealsLoyaltyCode.State.Code -> LoyaltyCardState.CONTENT
                DealsLoyaltyCode.State.Loading -> LoyaltyCardState.LOADING
                DealsLoyaltyCode.State.Error -> LoyaltyCardState.ERROR
            },
            codeText = state.scanCodeText ?: "",
            code = state.scanCode ?: "",
            codeContentDescription = state.scanCodeAccessibilityText ?: "",
            errorMessage = state.translations.errorMessage,
            errorButtonLabel = state.translations.tryAgainButton,
            errorButtonClick = { viewModel.emit(DealsScanLoyaltyCardEvent.ViewAppeared(params)) },
        )
    }
    item {
        // Display cutout insets are applied before the spatial-token padding, so the text clears a
        // cutout and is then inset by the xxlarge sides and large top.
        TextMediumRegular(
            idPath = idPath,
            text = state.translations.description,
            modifier = Modifier.fillMaxWidth().wrapContentHeight().displayCutoutPadding().padding(
                start = SpatialSystem.xxlarge.value.dp,
                top = SpatialSystem.large.value.dp,
                end = SpatialSystem.xxlarge.value.dp
            ),
        )
    }
    item {
        // Here the spatial padding comes before displayCutoutPadding, the reverse of the other
        // items. The trailing lambda is the link's click handler.
        TextLink(
            idPath = idPath,
            label = state.translations.problemsWithScanningButton,
            modifier = Modifier.padding(
                start = SpatialSystem.xxlarge.value.dp,
                top = SpatialSystem.small.value.dp,
                end = SpatialSystem.xxlarge.value.dp
            ).displayCutoutPadding(),
        ) { viewModel.emit(DealsScanLoyaltyCardEvent.ProblemsWithScanningPressed) }
    }
    item {
        // The image uses the parent idPath rather than this list's path. It is chosen by market id
        // as the category and language code as the tag, and the tag is null when no language is
        // selected.
        InfoBox(
            idPath = idPath,
            modifier = Modifier.fillMaxWidth().wrapContentHeight().displayCutoutPadding().padding(SpatialSystem.xxlarge.value.dp),
            body = state.loyaltyInfoBox.title,
            content = {
                Icons.MymDrawable(
                    idPath = parentIdPath,
                    modifier = Modifier.width(64.dp).wrapContentHeight(),
                    category = selectedMarketAndLanguage.marketId,
                    contentDescription = state.loyaltyInfoBox.imageDescription,
                    tag = selectedMarketAndLanguage.language?.languageCode,
                    variant = MymVariant.REWARDS,
                )
            },
            card = false,
        )
    }
}

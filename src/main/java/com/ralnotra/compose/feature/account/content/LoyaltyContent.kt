/*
 * Renders the loyalty settings page as one vertically scrolling column: an optional error banner,
 * a header whose logo follows state.mymLogo, a consent switch, details text and a privacy link.
 * The page keeps no state of its own. The switch position and the loader come from
 * AccountDetailsState.Loyalty, and user actions go back to AccountDetailsViewModel as
 * AccountDetailsEvent values. While state.isLoading is true, a semi-transparent full-screen loader
 * is composed after the column.
 */
package com.ralnotra.compose.feature.account.content

import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.utils.extensions.MymDrawable
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import com.ralnotra.presentation.accountdetails.models.AccountMyMLogo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.PathJoiner
import com.ralnotra.presentation.accountdetails.AccountDetailsEvent
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.SwitchWithLabel
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.Banner
import com.ralnotra.compose.ui.figmacomponents.MessageBanner
import com.ralnotra.compose.ui.figmacomponents.MessageBannerType
import com.ralnotra.compose.ui.figmacomponents.PageHeader
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.accountdetails.AccountDetailsState
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * Base content composable for Loyalty screen
 *
 * @param viewModel [AccountDetailsViewModel] handling the screen's actions
 * @param state [AccountDetailsState.Loyalty] state for Loyalty screen
 * @param modifier Modifier
 * @param idPath base path for element ids
 */
@Composable
fun LoyaltyContent(
    viewModel: AccountDetailsViewModel,
    state: AccountDetailsState.Loyalty,
    modifier: Modifier = Modifier,
    idPath: String,
    selectedMarketAndLanguage: SelectedMarketAndLanguage
) {
    // As in DeleteAccountContent, the anonymous object's enclosing method is this compiled
    // function, and its simplified name becomes the last part of the element id path.
    val caller = object {}.javaClass.enclosingMethod
    // A null method or name gives an empty string, so PathJoiner.join then receives an empty last
    // part.
    val methodName = caller?.name?.let { simplifyMethodName(it) } ?: ""
    // Only the header, switch, details text and link use the derived path; the banner, logo and
    // loader keep the caller's idPath.
    val path = PathJoiner.join(idPath, "/", methodName)

    // rememberScrollState keeps the scroll offset across recompositions, so a state update such as
    // a toggled switch does not jump the page back to the top. The banner type is mapped by enum
    // constant name with valueOf, which throws IllegalArgumentException for a name
    // MessageBannerType lacks. The logo is REWARDS only when mymLogo equals
    // AccountMyMLogo.Rewards; any other value gives LOGO. The switch is controlled: checked reads
    // state.acceptedLoyalty and a toggle only emits LoyaltySaved with the new value, so it moves
    // once the view model publishes new state.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Error Banner
        state.errorBanner?.let { banner ->
            MessageBanner(
                idPath = idPath,
                bannerType = MessageBannerType.valueOf(banner.type.name),
                text = banner.text,
                contentDescription = banner.accessibilityIconDescription,
            )
        }

        // Page Header
        PageHeader(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            title = state.translations.loyaltyTitle,
            idPath = path,
            image = {
                Icons.MymDrawable(
                    idPath = idPath,
                    category = selectedMarketAndLanguage.marketId,
                    tag = selectedMarketAndLanguage.language?.languageCode,
                    variant = if (state.mymLogo == AccountMyMLogo.Rewards) MymVariant.REWARDS else MymVariant.LOGO,
                )
            }
        )

        // Spacer below Page Header
        Spacer(modifier = Modifier.size(SpatialSystem.large.value.dp))

        // Loyalty switch
        SwitchWithLabel(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp
                ),
            idPath = path,
            labelText = state.translations.loyaltyDescription,
            checked = state.acceptedLoyalty,
            onSwitchToggled = { viewModel.emit(AccountDetailsEvent.LoyaltySaved(it)) },
        )

        // Spacer below switch
        Spacer(modifier = Modifier.size(SpatialSystem.xxlarge.value.dp))

        // Details text
        TextMediumRegular(
            text = state.translations.loyaltyDetails,
            idPath = path,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp
                )
        )

        // Spacer below Details text
        Spacer(modifier = Modifier.size(SpatialSystem.large.value.dp))

        // Privacy statement button
        TextLink(
            modifier = Modifier
                .wrapContentSize()
                .padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp
                ),
            idPath = path,
            label = state.translations.privacyStatementButtonText,
            onClick = { viewModel.emit(AccountDetailsEvent.PrivacyLinkPressed) }
        )

        // Spacer below privacy statement button
        Spacer(modifier = Modifier.size(SpatialSystem.xxlarge.value.dp))
    }

    // Loading View
    if (state.isLoading) {
        // The loader is emitted after the Column, not inside it, so it does not scroll with the
        // content. In a parent that stacks its children, such as a Box, it is drawn over the page,
        // and alpha 0.8f lets the content show through faintly.
        FullScreenLoader(idPath = idPath, alpha = 0.8f)
    }
}

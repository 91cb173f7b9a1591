/*
 * Renders the communication settings screen as a scrolling column: an optional error banner, a
 * header without an image, a consent group with switches, and a privacy statement link, separated
 * by spacing tokens. Switch toggles and the link press go to the view model as AccountDetailsEvent
 * values, and the updated consents come back through state. While state.isLoading is true, a
 * full-screen loader is added after the column.
 */
package com.ralnotra.compose.feature.account.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.ralnotra.presentation.accountdetails.AccountDetailsEvent
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.Banner
import com.ralnotra.compose.ui.figmacomponents.ConsentGroup
import com.ralnotra.compose.ui.figmacomponents.PageHeader
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.compose.ui.figmacomponents.toConsentField
import com.ralnotra.presentation.accountdetails.AccountDetailsState
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun CommunicationSettingsContent(
    viewModel: AccountDetailsViewModel,
    state: AccountDetailsState.CommunicationSettings,
    modifier: Modifier = Modifier,
    idPath: String,
) {
    // Name of this composable, taken from the method that encloses the anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // This is the shared prefix for the header, the consent group and the link, while the banner
    // and the loader get the plain idPath instead.
    val testId = "$idPath/$composableName"
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier.verticalScroll(rememberScrollState()),
    ) {
        // The banner is only composed when errorBanner is non-null, and when shown it pushes the
        // rest of the column down.
        state.errorBanner?.let { errorBanner ->
            Banner(
                idPath = idPath,
                text = errorBanner.text,
            )
        }
        PageHeader(
            idPath = testId,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            title = state.translations.communicationsSettingsTitle,
            image = {},
        )
        // The large spacing token is converted with Dp(...) to separate the header from the
        // consent group.
        Spacer(modifier = Modifier.size(Dp(SpatialSystem.large.value)))
        // Consents are mapped to fields again on each recomposition. A toggle sends the field id
        // and the new checked value to the view model.
        ConsentGroup(
            idPath = testId,
            showSwitch = true,
            consents = state.consents.map { it.toConsentField() },
            onSwitchToggled = { consentId, isChecked ->
                viewModel.emit(AccountDetailsEvent.ConsentOptionsSaved(consentId, isChecked))
            },
            enabled = true,
        )
        Spacer(modifier = Modifier.size(Dp(SpatialSystem.large.value)))
        TextLink(
            label = state.translations.privacyStatementButtonText,
            idPath = testId,
            modifier = Modifier.wrapContentSize().padding(
                start = Dp(SpatialSystem.xxlarge.value),
                end = Dp(SpatialSystem.xxlarge.value),
            ),
        ) {
            // Pressing the privacy link only emits PrivacyLinkPressed, and this composable opens
            // no target itself.
            viewModel.emit(AccountDetailsEvent.PrivacyLinkPressed)
        }
        Spacer(modifier = Modifier.size(Dp(SpatialSystem.xxlarge.value)))
    }

    // The loader is emitted after the Column as a sibling in the caller's layout, not inside the
    // scrolling content, so where it appears depends on that parent; an alpha of 0.8f is passed to
    // it.
    if (state.isLoading) {
        FullScreenLoader(idPath = idPath, alpha = 0.8f)
    }
}

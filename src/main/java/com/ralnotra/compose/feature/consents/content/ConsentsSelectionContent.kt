/*
 * Renders the consent selection screen from a ConsentState.ConsentSelection inside a
 * ConstraintLayout, with a navigation bar pinned on top, a primary button pinned at the bottom and
 * a scrolling column between them. The column holds a headline, a required caption, the consent
 * group, a footer and a link list that showLinkSection places either above or below the group.
 * Most user actions become ConsentEvent values emitted to the view model, while the primary button
 * and consent toggles go to callbacks supplied by the caller. A full-screen loader is laid over
 * everything while state.isLoading is true.
 */
package com.ralnotra.compose.feature.consents.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ralnotra.compose.R
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.components.text.TextExtraSmallRegular
import com.ralnotra.compose.ui.figmacomponents.ConsentGroup
import com.ralnotra.compose.ui.figmacomponents.HeadlineWithSquareIllustrationRight
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.Required
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.compose.ui.figmacomponents.toConsentField
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.compose.util.BackPressHandler
import com.ralnotra.presentation.consent.ConsentEvent
import com.ralnotra.presentation.consent.ConsentState
import com.ralnotra.presentation.consent.ConsentViewModel
import com.ralnotra.presentation.consent.models.ConsentLink
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.preventClickThrough
import shared.utils.simplifyMethodName

@Composable
fun ConsentSelectionContent(
    idPath: String,
    viewModel: ConsentViewModel,
    navigationButton: NavigationButton,
    state: ConsentState.ConsentSelection,
    onClickAction: () -> Unit,
    onToggleSwitch: (String, Boolean) -> Unit
) {
    // Declared as a local function so ConsentGroup can take it as a function reference; it emits
    // ConsentLinkPressed with the raw link string, unlike linkSection, which emits LinkPressed
    // with the whole ConsentLink.
    fun onLinkPressed(link: String) {
        viewModel.emit(ConsentEvent.ConsentLinkPressed(link))
    }

    // Name of this composable, resolved through the enclosing method of an anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Prefix handed as idPath to every child below; if the composable name cannot be resolved the
    // elvis falls back to an empty string, so the path ends in a bare slash, as in "parent/".
    val path = "$idPath/$composableName"
    // System back emits Cancel, the same event as the navigation bar button, so both exits reach
    // the view model the same way.
    BackPressHandler { viewModel.emit(ConsentEvent.Cancel) }
    val backgroundModifier = Modifier
        .background(Colors.backgroundSecondary())
        .fillMaxSize()
    ConstraintLayout(modifier = backgroundModifier) {
        // The loader reference is only used when isLoading is true; an unused reference constrains
        // nothing.
        val (navigation, content, button, loader) = createRefs()
        val navigationModifier = Modifier.constrainAs(navigation) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        // When showLogout is true the navigation button is forced to NONE and a logout text link
        // fills the bar instead; otherwise the content lambda draws nothing and the caller's
        // button type is used.
        NavigationBar(
            idPath = path,
            modifier = navigationModifier,
            navigationButtonType = if (state.showLogout) NavigationButton.NONE else navigationButton,
            onClick = { viewModel.emit(ConsentEvent.Cancel) },
            content = { if (state.showLogout) TextLink(idPath = path, label = state.translations.logoutTitle) { viewModel.emit(ConsentEvent.Logout) } }
        )
        // Bounded between the navigation bar and the button, so the column fills that space and
        // scrolls on its own state.
        val contentModifier: Modifier = Modifier
            .constrainAs(content) {
                top.linkTo(navigation.bottom)
                bottom.linkTo(button.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                height = Dimension.fillToConstraints
            }
            .verticalScroll(rememberScrollState())
        Column(
            modifier = contentModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeadlineWithSquareIllustrationRight(
                idPath = path,
                modifier = Modifier.semantics(mergeDescendants = true) { heading() },
                illustration = { Image(painter = painterResource(R.drawable.il_consents_cups), contentDescription = null) },
                headline = state.translations.consentHeader
            )
            // Start padding is a fixed 14.dp while the end padding comes from the spacing tokens,
            // so the caption is inset unevenly.
            val paddingModifier = Modifier.padding(start = 14.dp, end = SpatialSystem.xxlarge.value.dp)
            Required(
                modifier = paddingModifier,
                idPath = path,
                text = state.translations.consentRequiredCaption
            )
            // Together with the check at the bottom of the column, at most one link section
            // renders; with isLinkPositionFirst false and two links, this call compares true with
            // false and is skipped, and the later call shows the links below the group.
            if (showLinkSection(true, state)) {
                VerticalSpacer(SpatialSystem.large.value.dp)
                linkSection(path, state.links, viewModel)
            }
            VerticalSpacer(SpatialSystem.large.value.dp)
            val consentFields = state.consents.map { it.toConsentField() }
            // Switches are shown only when isCheckboxes is false; the group is always enabled,
            // even while the loader is visible.
            ConsentGroup(
                idPath = path,
                showSwitch = !state.isCheckboxes,
                consents = consentFields,
                onSwitchToggled = onToggleSwitch,
                onLinkPressed = ::onLinkPressed,
                enabled = true
            )
            VerticalSpacer(SpatialSystem.large.value.dp)
            if (showLinkSection(false, state)) {
                McDivider(modifier = Modifier.padding(horizontal = SpatialSystem.xxlarge.value.dp))
                VerticalSpacer(SpatialSystem.large.value.dp)
                linkSection(path, state.links, viewModel)
                VerticalSpacer(SpatialSystem.large.value.dp)
            }
            val footerModifier =
                Modifier.padding(start = SpatialSystem.xxlarge.value.dp, end = SpatialSystem.xxlarge.value.dp)
            TextExtraSmallRegular(
                modifier = footerModifier,
                idPath = path,
                text = state.translations.consentFooter,
                color = Colors.foregroundSecondary()
            )
            VerticalSpacer(40.dp)
        }
        val buttonModifier = Modifier.constrainAs(button) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        // The primary click goes straight to the caller's onClickAction rather than emitting a
        // view model event.
        ButtonContainer(
            idPath = path,
            primaryText = state.translations.consentButtonText,
            modifier = buttonModifier,
            onPrimaryClick = onClickAction
        )
        // The loader is the last child, so it is drawn over the navigation bar, content and
        // button; its four constraints stretch it across the whole parent.
        if (state.isLoading) {
            val loaderModifier = Modifier
                .constrainAs(loader) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .preventClickThrough()
            FullScreenLoader(idPath = path, modifier = loaderModifier)
        }
    }
}

/**
 * Emits one TextLink per link into the caller's Column, so they stack vertically there; an empty
 * list emits nothing, though both callers skip it in that case anyway.
 */
@Composable
internal fun linkSection(
    idPath: String,
    links: List<ConsentLink>,
    viewModel: ConsentViewModel
) {
    // Each link gets its own row. Tapping emits the link itself; the view model finds its url by id.
    links.forEach { link ->
        TextLink(
            idPath = idPath,
            label = link.text,
            modifier = Modifier.padding(horizontal = SpatialSystem.xxlarge.value.dp),
            iconStart = { Image(painter = painterResource(R.drawable.ic_link), contentDescription = null) }
        ) {
            // The whole ConsentLink object is passed, not just its label text.
            viewModel.emit(ConsentEvent.LinkPressed(link))
        }
    }
}

/**
 * True only when the requested slot matches the state's link position and there is at least one
 * link; with isLinkPositionFirst true and no links, both calls return false and no link section
 * appears.
 */
fun showLinkSection(
    isFirstPosition: Boolean,
    state: ConsentState.ConsentSelection
) = isFirstPosition == state.isLinkPositionFirst && state.links.isNotEmpty()

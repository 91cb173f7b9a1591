/*
 * Shows the privacy and data settings screen and passes every user action on it to
 * PrivacyAndDataViewModel as a PrivacyAndDataEvent. PrivacyAndDataScreen copies the view model's
 * state flow into local Compose state and starts that collector on first composition. It then
 * draws a navigation bar and, below it, a loader, an error screen or the consent list, depending
 * on the current state subtype. PrivacyAndDataContent draws one block per consent. Events go out
 * through viewModel.emit, and new states come back only through the collector. Both composables
 * build id paths from their own method names and pass them down to child components.
 */
package com.ralnotra.compose.feature.privacyanddata

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.SwitchWithLabel
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.Banner
import com.ralnotra.compose.ui.figmacomponents.MessageBanner
import com.ralnotra.compose.ui.figmacomponents.MessageBannerType
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingExtraSmallSecondary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataState
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * Draws the loaded state. The loader at the end is emitted after the column into the caller's
 * layout without any constraints, so it is drawn over the content rather than replacing it.
 */
@Composable
fun PrivacyAndDataContent(
    viewModel: PrivacyAndDataViewModel,
    state: PrivacyAndDataState.PrivacyAndData,
    modifier: Modifier = Modifier,
    idPath: String
) {
    // Id path of the child components, extended with this composable's name
    val composableName = "$idPath/" +
        (object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: "")

    // The caller's modifier carries the ConstraintLayout constraints, so the column gets a fixed
    // height, and the vertical scroll lets a long consent list scroll inside it.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner appears only when the state has one. Its type is mapped by enum name, so
        // valueOf throws IllegalArgumentException if a type name has no match in
        // MessageBannerType. The banner gets the parent's idPath, while the other children get
        // composableName.
        state.errorBanner?.let { errorBanner ->
            MessageBanner(
                idPath = idPath,
                bannerType = MessageBannerType.valueOf(errorBanner.type.name),
                text = errorBanner.text,
                contentDescription = errorBanner.accessibilityIconDescription,
            )
        }

        // The heading semantics lets screen readers announce the sub header as a heading and jump
        // to it.
        Headline3(
            idPath = composableName,
            modifier = Modifier
                .semantics { heading() }
                .padding(
                    horizontal = SpatialSystem.xxlarge.value.dp,
                    vertical = SpatialSystem.medium.value.dp
                ),
            text = state.translations.privacySubHeader
        )

        Spacer(modifier = Modifier.height(SpatialSystem.xxlarge.value.dp))

        // Each consent becomes one block, in list order. An empty list leaves only the banner and
        // the header. Toggling a switch emits PrivacyAndDataSaved with that consent's id and the
        // new checked value. A switch is disabled when its item's isDisabled is set.
        state.consents.forEach { item ->
            SwitchWithLabel(
                idPath = composableName,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        end = SpatialSystem.xxlarge.value.dp
                    ),
                labelText = item.header,
                onSwitchToggled = {
                    viewModel.emit(PrivacyAndDataEvent.PrivacyAndDataSaved(item.consentId, it))
                },
                checked = item.accepted,
                enabled = !item.isDisabled
            )

            // The description is optional. When present, it gets an xxlarge gap above and a small
            // gap below. When it is null, the links follow the switch directly.
            item.contentDescription?.let { contentDescription ->
                Spacer(modifier = Modifier.size(SpatialSystem.xxlarge.value.dp))
                TextMediumRegular(
                    idPath = composableName,
                    text = contentDescription,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = SpatialSystem.xxlarge.value.dp,
                            end = SpatialSystem.xxlarge.value.dp
                        ),
                    color = Colors.foregroundSecondary()
                )
                Spacer(modifier = Modifier.size(SpatialSystem.small.value.dp))
            }

            // One text link is drawn per entry, each followed by a small spacer. A consent with no
            // links draws nothing here.
            item.links.forEach { urlLink ->
                TextLink(
                    idPath = composableName,
                    label = urlLink.text,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(
                            start = SpatialSystem.xxlarge.value.dp,
                            end = SpatialSystem.xxlarge.value.dp,
                            bottom = SpatialSystem.small.value.dp
                        ),
                    iconStart = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null
                        )
                    },
                ) {
                    // The event carries the whole link object plus the owning consent's id, so the
                    // view model can tell which consent's link was pressed.
                    viewModel.emit(PrivacyAndDataEvent.PrivacyStatementLinkPressed(urlLink, item.consentId))
                }

                Spacer(modifier = Modifier.size(SpatialSystem.small.value.dp))
            }

            // The partners button is drawn only when its text is non-null. Its event carries no
            // consent id, so every consent's button emits the same ListOfPartnersPressed.
            item.listOfPartnersButtonText?.let {
                FloatingExtraSmallSecondary(
                    idPath = composableName,
                    modifier = Modifier
                        .padding(
                            start = SpatialSystem.xxlarge.value.dp,
                            end = SpatialSystem.xxlarge.value.dp
                        ),
                    onClick = {
                        viewModel.emit(PrivacyAndDataEvent.ListOfPartnersPressed)
                    },
                    label = it
                )
            }

            // This separates consecutive consent blocks and also follows the last one.
            Spacer(modifier = Modifier.height(SpatialSystem.xxlarge.value.dp))
        }
    }

    // The loader is drawn only while the loaded state reports isLoading.
    if (state.isLoading) {
        FullScreenLoader(
            idPath = idPath
        )
    }
}

/**
 * The screen's state is driven by the view model's flow. The navigation bar stays in place while
 * the area below it switches between loading, error and content.
 */
@Composable
fun PrivacyAndDataScreen(
    navController: NavController,
    viewModel: PrivacyAndDataViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    navigationButton: NavigationButton,
    params: String
) {
    // The id path is the simplified name of this function. It falls back to an empty string when
    // no enclosing method can be found.
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""

    // The state is seeded with the view model's current value, so the first frame already shows a
    // real state before the collector runs. Because remember has no keys, it survives
    // recompositions.
    val state = remember {
        mutableStateOf(viewModel.state.value)
    }

    // The key is constant, so this block runs once each time the screen enters composition.
    // Leaving composition cancels the effect scope, which also stops the flow collector started
    // with launchIn(this).
    LaunchedEffect(true) {
        // This writes the shared tab bar visibility, which other composables reading the
        // TabBarDelegate also see.
        tabBarDelegate.showTabBar.value = showTabBar

        viewModel.state
            .onEach {
                state.value = it
            }.launchIn(this)

        // The collector is launched before this event is emitted. The same ViewAppeared(params)
        // event is reused by the error screen's retry action.
        viewModel.emit(PrivacyAndDataEvent.ViewAppeared(params))
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        // There are two references: the bar at the top and one content slot shared by every state
        // branch.
        val (
            navigationBar,
            content
        ) = createRefs()

        // The bar is pinned to the top and full width. Its click emits BackButtonPressed.
        NavigationBar(
            idPath = idPath,
            modifier = Modifier.constrainAs(navigationBar) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            navigationButtonType = navigationButton,
            onClick = {
                viewModel.emit(PrivacyAndDataEvent.BackButtonPressed)
            },
            textAlign = TextAlign.Center
        )

        // Every branch binds the same content reference, linked from the bar's bottom to the
        // parent's bottom with fillToConstraints, so it gets exactly the height left under the
        // bar. A state of another subtype draws nothing below the bar.
        when (val screenState = state.value) {
            is PrivacyAndDataState.Loading -> {
                FullScreenLoader(
                    idPath = idPath,
                    modifier = Modifier.constrainAs(content) {
                        top.linkTo(navigationBar.bottom)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        height = Dimension.fillToConstraints
                    }
                )
            }

            is PrivacyAndDataState.GenericError -> {
                // Retrying emits ViewAppeared with the original params, which asks the view model
                // to load again.
                CommonErrorScreen(
                    idPath = idPath,
                    modifier = Modifier.constrainAs(content) {
                        top.linkTo(navigationBar.bottom)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        height = Dimension.fillToConstraints
                    },
                    state = screenState.errorState,
                    clickAction = { viewModel.emit(PrivacyAndDataEvent.ViewAppeared(params)) }
                )
            }

            is PrivacyAndDataState.PrivacyAndData -> {
                // The whole view model is passed in, because the content emits its own events from
                // switches, links and buttons.
                PrivacyAndDataContent(
                    viewModel = viewModel,
                    state = screenState,
                    modifier = Modifier.constrainAs(content) {
                        top.linkTo(navigationBar.bottom)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        height = Dimension.fillToConstraints
                    },
                    idPath = idPath
                )
            }
        }
    }
}

/*
 * Builds the partner information screen from a ready PartnerInformationState.PartnerInformation
 * and sends every user action to the view model as a PartnerInformationEvent. A ConstraintLayout
 * pins a navigation bar to the top and a button container to the bottom, and fits a scrolling body
 * into the space between them. The body shows a headline, one block per partner and a supporting
 * text. The only local state is the body's scroll position.
 */
package com.ralnotra.compose.feature.consents.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.presentation.partnerinformation.PartnerInformationEvent
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.compose.util.BackPressHandler
import com.ralnotra.presentation.partnerinformation.PartnerInformationState
import com.ralnotra.presentation.partnerinformation.PartnerInformationViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun PartnerInformationContent(
    idPath: String,
    viewModel: PartnerInformationViewModel,
    navigationButton: NavigationButton,
    state: PartnerInformationState.PartnerInformation,
) {
    // Name of this composable, read from the method enclosing an anonymous object
    val composableName = object {}.javaClass.enclosingMethod
        ?.name?.simplifyMethodName() ?: ""
    // Every child component gets this tag, so their tags all start with idPath; if the method name
    // can't be read, the tag ends in a bare slash, as in "idPath/".
    val TAG: String = "$idPath/$composableName"
    // System back emits the same DismissPressed event as the navigation bar button, so both routes
    // close the screen the same way.
    BackPressHandler { viewModel.emit(PartnerInformationEvent.DismissPressed) }
    ConstraintLayout(
        modifier = Modifier
            .background(Colors.backgroundSecondary())
            .fillMaxSize()
    ) {

        // The body's constraints refer to both navigationBar and actionButton, so all three
        // references are created together here.
        val (navigationBar, body, actionButton) = createRefs()
        NavigationBar(
            TAG,
            Modifier
                .constrainAs(navigationBar) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            navigationButton,
            { viewModel.emit(PartnerInformationEvent.DismissPressed) },
            state.navigationButtonContentDescription
        )

        Column(
            modifier = Modifier
                .constrainAs(body) {
                    top.linkTo(navigationBar.bottom)
                    bottom.linkTo(actionButton.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints sets the column's height to the gap between the bar's
                    // bottom and the button's top. Long content then scrolls inside that gap
                    // instead of running under the button.
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Headline3(TAG, text = state.headline)
            Spacer(modifier = Modifier.height(SpatialSystem.xxlarge.value.dp))
            // spacedBy puts an xxlarge gap only between partner blocks, not before the first block
            // or after the last one.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(
                    SpatialSystem.xxlarge.value.dp
                ),
                horizontalAlignment = Alignment.Start
            ) {
                // Partners are drawn in list order. An empty list leaves this column empty, while
                // the headline, supporting text and their spacers still appear.
                state.partners.forEach { partner ->
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        TextMediumRegular(
                            TAG,
                            partner.name,
                            color = Colors.foregroundPrimary()
                        )
                        Spacer(modifier = Modifier.height(SpatialSystem.xxlarge.value.dp))
                        TextMediumRegular(
                            TAG,
                            partner.details,
                            color = Colors.foregroundSecondary()
                        )
                        // This gap is a fixed 5dp, not a SpatialSystem token, so it does not
                        // follow token changes.
                        Spacer(modifier = Modifier.height(5.dp))
                        // The link shows linkUrl.text but emits linkUrl.url. The empty iconStart
                        // lambda draws nothing at the start.
                        TextLink(
                            TAG,
                            partner.linkUrl.text,
                            iconStart = {},
                            onClick = {
                                viewModel.emit(PartnerInformationEvent.UrlLinkPressed(partner.linkUrl.url))
                            }
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(SpatialSystem.xxlarge.value.dp))
            TextMediumRegular(
                TAG,
                state.supportingText,
                color = Colors.foregroundPrimary()
            )
            // This trailing spacer leaves room under the supporting text when the body is scrolled
            // to its end.
            Spacer(modifier = Modifier.height(SpatialSystem.xxlarge.value.dp))
        }
        // The primary action emits GotItPressed, an event separate from the DismissPressed that
        // back and the navigation button send.
        ButtonContainer(
            TAG,
            state.buttonText,
            onPrimaryClick = { viewModel.emit(PartnerInformationEvent.GotItPressed) },
            modifier = Modifier.constrainAs(actionButton) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )
    }
}

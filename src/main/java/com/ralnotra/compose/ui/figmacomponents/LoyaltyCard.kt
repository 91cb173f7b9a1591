/*
 * Draws a loyalty code card whose look and behaviour follow LoyaltyCardState, and a preview that
 * shows the loading, error and two content variants. LoyaltyCard builds a test tag path and
 * attaches merged accessibility semantics with a labelled click action. It then draws a Material
 * Card whose enabled flag, background and border switch on the state. Inside, a ConstraintLayout
 * stretches CodeContainer over the whole card and, only in CONTENT, pins an information icon to
 * the top end corner. Child semantics are cleared, so the card's own description is the one that
 * is announced.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ralnotra.compose.tooling.McdPreview
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcInformationDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscaleWhite
import com.ralnotra.compose.ui.theme.backgroundAccent
import com.ralnotra.compose.ui.theme.backgroundBrand
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * Only CONTENT makes the card interactive; LOADING and ERROR show the same container with accent
 * colours, and any retry action comes through errorButtonClick handed to CodeContainer.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun LoyaltyCard(
    idPath: String,
    modifier: Modifier,
    version: CodeVersions,
    description: String,
    state: LoyaltyCardState,
    codeText: String,
    code: String,
    onClick: () -> Unit,
    cardActivationDescription: String,
    codeContentDescription: String,
    errorMessage: String,
    errorButtonLabel: String,
    errorButtonClick: () -> Unit,
) {
    // Name of the enclosing function, used as part of the test tag path
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // The tag path joins idPath and this function's simplified name with a slash; if the enclosing
    // method cannot be resolved the name is empty, so idPath "root" gives "root/".
    val testTag = "$idPath/$composableName"

    // Merging descendants makes the card one accessibility node, and the clearAndSetSemantics
    // calls below stop the inner code and icon from adding their own text.
    val contentModifier: Modifier = modifier
        .semantics(mergeDescendants = true) {
            // The code description is spoken only when a code is shown; in other states the text
            // ends in a space, e.g. "Scan code to collect points ".
            val loyaltyCode = if (state != LoyaltyCardState.CONTENT) "" else codeContentDescription
            contentDescription = "$description $loyaltyCode"
            // The semantic click action is added in every state, not only CONTENT, and returns
            // true to report the action as handled.
            this.onClick(label = cardActivationDescription) {
                onClick()
                true
            }
        }
        .testTag("$testTag/loyaltyCard_qrContainer")

    // The Card's onClick and the clickable modifier both check state == CONTENT for their enabled
    // flag, so the two stay in step; the clickable adds the ripple and the Button role.
    Card(
        onClick = onClick,
        enabled = state == LoyaltyCardState.CONTENT,
        modifier = contentModifier.clickable(
            interactionSource = MutableInteractionSource(),
            indication = ripple(),
            enabled = state == LoyaltyCardState.CONTENT,
            role = Role.Button,
            onClick = onClick,
        ),
        shape = RoundedCornerShape(CornerRadius.xl.value.dp),
        backgroundColor = when (state) {
            // LOADING and ERROR share the accent background and, below, have no border.
            LoyaltyCardState.LOADING, LoyaltyCardState.ERROR -> Colors.backgroundAccent()
            LoyaltyCardState.CONTENT -> Colors.backgroundBrand()
        },
        border = when (state) {
            LoyaltyCardState.LOADING, LoyaltyCardState.ERROR -> null
            // The border width reuses the xsmall spacing token, the same value used for elevation.
            LoyaltyCardState.CONTENT -> BorderStroke(SpatialSystem.xsmall.value.dp, Colors.uiPaletteGreyscaleWhite())
        },
        elevation = SpatialSystem.xsmall.value.dp,
        content = {
            ConstraintLayout {
                // codeContainer fills the card, and icInformation is used only when the icon is
                // drawn.
                val (codeContainer, icInformation) = createRefs()

                // The 220 dp minimum height applies in every state, so loading and error cards
                // keep a floor even when their content is shorter.
                val parentContentModifier = Modifier
                    .heightIn(min = 220.dp)
                    .constrainAs(codeContainer) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .clearAndSetSemantics { }
                // CodeContainer receives the card's test tag as its prefix and LOYALTY_CARD as its
                // placement; the parameters are passed by position, so their order must match its
                // signature.
                CodeContainer(
                    testTag,
                    parentContentModifier,
                    version,
                    CardPlacement.LOYALTY_CARD,
                    state,
                    description,
                    codeText,
                    code,
                    codeContentDescription,
                    errorMessage,
                    errorButtonLabel,
                    errorButtonClick,
                )

                // The icon is not composed in LOADING or ERROR, so its constraint reference stays
                // unused there.
                if (state == LoyaltyCardState.CONTENT) {
                    val iconInformationModifier = Modifier
                        .clearAndSetSemantics { }
                        .size(SpatialSystem.xxxlarge.value.dp)
                        .constrainAs(icInformation) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                    // The icon's own semantics are cleared, and the size comes from the xxxlarge
                    // spacing token.
                    Icons.IcInformationDefault32(
                        modifier = iconInformationModifier,
                    )
                }
            }
        }
    )
}

/**
 * Stacks four cards in a scrolling column, one per state or code version, separated by xxlarge
 * spacers.
 */
@McdPreview
@Composable
public fun previewLoyaltyCard() {
    // Using the preview's own name as idPath roots every card's test tag under the preview.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = SpatialSystem.xxlarge.value.dp)
            .verticalScroll(rememberScrollState())
    ) {
        VerticalSpacer(SpatialSystem.xxlarge.value.dp)
        // Loading card with empty code and codeText, so only the layout and accent colours are
        // shown.
        LoyaltyCard(
            idPath = composableName,
            modifier = Modifier.fillMaxWidth(),
            version = CodeVersions.QR,
            description = "Scan code to collect points",
            state = LoyaltyCardState.LOADING,
            codeText = "",
            code = "",
            onClick = {},
            cardActivationDescription = "Activate for more information",
            codeContentDescription = "Code M 1,2,3,4,5,6",
            errorMessage = "Sorry, we have a problem loading your loyalty code at the moment.",
            errorButtonLabel = "",
            errorButtonClick = {},
        )
        VerticalSpacer(SpatialSystem.xxlarge.value.dp)
        // Error card with a "Try again" label; its code values are set but the card is not
        // clickable in this state.
        LoyaltyCard(
            idPath = composableName,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            version = CodeVersions.QR,
            description = "Scan code to collect points",
            state = LoyaltyCardState.ERROR,
            codeText = "M 122 112",
            code = "M122112",
            onClick = {},
            cardActivationDescription = "Activate for more information",
            codeContentDescription = "Code M 1,2,3,4,5,6",
            errorMessage = "Sorry, we have a problem loading your loyalty code at the moment.",
            errorButtonLabel = "Try again",
            errorButtonClick = {},
        )
        VerticalSpacer(SpatialSystem.xxlarge.value.dp)
        // Content card with a QR code, the border and the information icon.
        LoyaltyCard(
            idPath = composableName,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            version = CodeVersions.QR,
            description = "Scan code to collect points",
            state = LoyaltyCardState.CONTENT,
            codeText = "M 122 112",
            code = "M122112",
            onClick = {},
            cardActivationDescription = "Activate for more information",
            codeContentDescription = "Code M 1,2,3,4,5,6",
            errorMessage = "Sorry, we have a problem loading your loyalty code at the moment.",
            errorButtonLabel = "",
            errorButtonClick = {},
        )
        VerticalSpacer(SpatialSystem.xxlarge.value.dp)
        // Same content as above but rendered as a barcode, to compare the two versions.
        LoyaltyCard(
            idPath = composableName,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            version = CodeVersions.BARCODE,
            description = "Scan code to collect points",
            state = LoyaltyCardState.CONTENT,
            codeText = "M 122 112",
            code = "M122112",
            onClick = {},
            cardActivationDescription = "Activate for more information",
            codeContentDescription = "Code M 1,2,3,4,5,6",
            errorMessage = "Sorry, we have a problem loading your loyalty code at the moment.",
            errorButtonLabel = "",
            errorButtonClick = {},
        )
        // A closing spacer gives the last card the same gap below it as above.
        VerticalSpacer(SpatialSystem.xxlarge.value.dp)
    }
}

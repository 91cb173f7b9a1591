/*
 * Builds a redeem warning as a horizontal two-button quick action sheet whose body shows a title,
 * body text, a bordered row with a reward illustration and an instruction line. RedeemWarningQAS
 * adds its own simplified function name to the caller's id path and passes the result to both the
 * sheet and RedeemWarningContent. RedeemWarningContent adds its own name again, so content test
 * tags nest under both segments. Button labels and callbacks go straight to the sheet, and neither
 * function holds state.
 */
package com.ralnotra.compose.ui.figmacomponents.qas

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheet
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheetVersion
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.ImWide1Order1Reward
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.strokePrimary
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun RedeemWarningQAS(
    idPath: String,
    title: String,
    text: String,
    instructionText: String,
    primaryButtonLabel: String,
    secondaryButtonLabel: String,
    controller: NavController? = null,
    primaryButtonAction: () -> Unit,
    secondaryButtonAction: () -> Unit
) {
    // An anonymous object's class reports the JVM method that created it, here this function, and
    // that name is passed through simplifyMethodName to form the new segment. If no enclosing
    // method is found, the segment is empty and the id ends in a bare slash.
    var currentId = idPath + "/" + (
        object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    )

    QuickActionSheet(
        idPath = currentId,
        version = QuickActionSheetVersion.HORIZONTAL,
        controller = controller,
        primaryText = primaryButtonLabel,
        secondaryText = secondaryButtonLabel,
        primaryAction = primaryButtonAction,
        secondaryAction = secondaryButtonAction,
        modifier = Modifier.background(Colors.backgroundSecondary()),
        content = {
            RedeemWarningContent(currentId, title, text, instructionText)
        }
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RedeemWarningContent(
    idPath: String,
    title: String,
    text: String,
    instructionText: String) {

    // This repeats the naming step, so content ids sit two levels below the caller's path, as
    // idPath/sheet segment/content segment.
    var currentId = idPath + "/" + (
        object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(Dp(SpatialSystem.large.value)),
        horizontalAlignment = Alignment.Start
    ) {
        Headline2(
            idPath = currentId,
            text = title
        )
        TextMediumRegular(
            idPath = currentId,
            text = text
        )

        Row (
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .border(
                    width = Dimensions.strokeWidth,
                    color = Colors.strokePrimary(),
                    shape = RoundedCornerShape(Dp(CornerRadius.s.value))
                )
                .padding(
                    top = Dp(SpatialSystem.large.value),
                    bottom = Dp(SpatialSystem.large.value),
                    end = Dp(SpatialSystem.large.value)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The illustration takes 40 percent of the row's inner width. Its tag is exposed as a
            // resource id to UI automation, which is why the function opts into
            // ExperimentalComposeUiApi.
            Icons.ImWide1Order1Reward(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(0.4F)
                    .testTag(currentId + "/ImWide1Order1Reward")
                    .semantics { testTagsAsResourceId = true }
            )
        }

        TextSmallRegular(
            idPath = currentId,
            text = instructionText
        )
    }
}

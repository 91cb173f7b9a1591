/*
 * Builds a redemption confirmation sheet. RedemptionConfirmationQAS wraps a horizontal
 * QuickActionSheet on a secondary background and passes its two button labels and actions straight
 * through. It supplies RedemptionConfirmationContent as the sheet's body. The body stacks the
 * caller's image and a title, then up to three optional lines that appear only when non-null. Each
 * function adds its own simplified method name to the idPath it receives, so the body's elements
 * get ids nested under the sheet's id.
 */
package com.ralnotra.compose.ui.figmacomponents.qas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.ralnotra.compose.ui.components.HorizontalSpacer
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheet
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheetVersion
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IcRewardDefault16
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.components.showVerticalSpacer
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

@Composable
fun RedemptionConfirmationContent(
    idPath: String,
    image: @Composable () -> Unit,
    title: String,
    subtitle: String? = null,
    detail: String? = null,
    reward: String? = null
) {
    // Name of this composable, appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // For an idPath of "home", this gives "home/" followed by the simplified name; if reflection
    // cannot resolve the method, the suffix is empty and the path ends in a slash.
    val path = idPath + "/" + composableName
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image slot is drawn as given, so the caller decides its size and shape.
        image()
        showVerticalSpacer(spacing = SpatialSystem.medium)
        Headline2(text = title, idPath = path)
        showVerticalSpacer(spacing = SpatialSystem.large)
        // spacedBy puts the xlarge gap only between the items that are actually shown; with all
        // three optional values null this column is empty, but the large spacer after the title
        // still remains.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(SpatialSystem.xlarge.value.dp),
            horizontalAlignment = Alignment.Start
        ) {
            if (subtitle != null) {
                // Subtitle and detail share the same path as the title, so these elements are not
                // told apart by their idPath.
                TextMediumRegular(path, subtitle)
            }

            if (detail != null) {
                TextMediumRegular(path, detail)
            }

            if (reward != null) {
                // The reward line pairs the fixed reward icon with the reward text, kept apart by
                // a small horizontal gap and centred vertically.
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icons.IcRewardDefault16()
                    HorizontalSpacer(SpatialSystem.small.value.dp)
                    Headline3(text = reward, idPath = path)
                }
            }
        }
    }
}

@Composable
fun RedemptionConfirmationQAS(
    idPath: String,
    primaryButtonLabel: String,
    secondaryButtonLabel: String,
    primaryButtonAction: () -> Unit,
    secondaryButtonAction: () -> Unit,
    controller: NavController? = null,
    image: @Composable () -> Unit,
    title: String,
    subtitle: String? = null,
    detail: String? = null,
    reward: String? = null
) {
    // Name of this composable, appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val path = idPath + "/" + composableName
    // The body receives this already-extended path, so its ids sit one level below the sheet's
    // own.
    QuickActionSheet(
        idPath = path,
        modifier = Modifier.background(color = Colors.backgroundSecondary()),
        version = QuickActionSheetVersion.HORIZONTAL,
        controller = controller,
        primaryText = primaryButtonLabel,
        secondaryText = secondaryButtonLabel,
        primaryAction = primaryButtonAction,
        secondaryAction = secondaryButtonAction,
        content = {
            RedemptionConfirmationContent(
                idPath = path,
                image = image,
                title = title,
                subtitle = subtitle,
                detail = detail,
                reward = reward
            )
        }
    )
}

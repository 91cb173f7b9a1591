/*
 * Renders one row of a points history list: a status icon, a title with an optional subtitle, a
 * points amount and a reward icon, laid out in a ConstraintLayout. The row merges its children's
 * semantics and exposes only the caller's contentDescription, while every child clears its own
 * semantics so nothing is announced twice. The icon and its tint follow the PointsEvent value, and
 * all text children share one composite ID built from the caller's idPath.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ralnotra.compose.feature.points.PointsEvent
import com.ralnotra.compose.ui.components.text.TextMediumBold
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IcPointBalanceDown16
import com.ralnotra.compose.ui.figmaexport.IcPointBalanceExpired16
import com.ralnotra.compose.ui.figmaexport.IcPointBalanceUp16
import com.ralnotra.compose.ui.figmaexport.IcRewardDefault16
import com.ralnotra.compose.ui.figmaexport.uiPaletteGold400
import com.ralnotra.compose.ui.figmaexport.uiPaletteGold700
import com.ralnotra.compose.ui.theme.foregroundError
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.compose.ui.theme.foregroundSuccess
import com.ralnotra.compose.ui.theme.foregroundTertiary
import shared.utils.simplifyMethodName

@Composable
fun PointsHistoryItem(
    idPath: String,
    modifier: Modifier = Modifier,
    pointsEvent: PointsEvent,
    pointsText: String,
    title: String,
    subtitle: String? = null,
    contentDescription: String,
) {
    // Name of this composable, resolved through a local object's enclosing method
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
            ?: ""
    // Every text child receives this same ID, so the title, subtitle and points text share one
    // prefix under the caller's path.
    val uniqueCompositeId = "$idPath/$composableName"
    // With mergeDescendants set and each child's semantics cleared, accessibility sees the row as
    // a single node whose description is the contentDescription argument.
    ConstraintLayout(
        modifier = modifier.semantics(mergeDescendants = true) {
            this.contentDescription = contentDescription
        }
    ) {
        val (iconRef, columnRef, titleRef, rewardRef) = createRefs()

        // The icon is pinned to the parent's start and linked to both top and bottom, which
        // centres it vertically in the row.
        val modifierPointsHistoryItemIcon = Modifier
            .clearAndSetSemantics {  }
            .constrainAs(iconRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            }
        // EARNED and RETURNED both use the up icon and USED and REVERSED both use the down icon,
        // so only the tint tells each pair apart; EXPIRED has its own icon.
        when (pointsEvent) {
            PointsEvent.EXPIRED -> Icons.IcPointBalanceExpired16(
                modifier = modifierPointsHistoryItemIcon,
                tint = Colors.foregroundTertiary()
            )
            PointsEvent.EARNED -> Icons.IcPointBalanceUp16(
                modifier = modifierPointsHistoryItemIcon,
                tint = Colors.foregroundSuccess()
            )
            PointsEvent.USED -> Icons.IcPointBalanceDown16(
                modifier = modifierPointsHistoryItemIcon,
                tint = Colors.foregroundError()
            )
            PointsEvent.RETURNED -> Icons.IcPointBalanceUp16(
                modifier = modifierPointsHistoryItemIcon,
                tint = Colors.uiPaletteGold400()
            )
            PointsEvent.REVERSED -> Icons.IcPointBalanceDown16(
                modifier = modifierPointsHistoryItemIcon,
                tint = Colors.uiPaletteGold700()
            )
        }

        // The column starts 8dp after the icon and ends at the points text, so the title takes the
        // width left between them; its top and bottom follow the points text.
        val modifierPointsHistoryItemColumn = Modifier
            .clearAndSetSemantics {  }
            .constrainAs(columnRef) {
                start.linkTo(iconRef.end, margin = 8.dp)
                top.linkTo(titleRef.top)
                end.linkTo(titleRef.start)
                bottom.linkTo(titleRef.bottom)
            }
        Column(modifier = modifierPointsHistoryItemColumn) {
            TextMediumRegular(
                idPath = uniqueCompositeId,
                text = title,
            )
            // Without a subtitle the column holds only the title.
            if (subtitle != null) {
                TextSmallRegular(
                    idPath = uniqueCompositeId,
                    text = subtitle,
                    color = Colors.foregroundSecondary()
                )
            }
        }

        // Only the horizontal position is set here: the points text ends 4dp before the reward
        // icon.
        val modifierPointsHistoryItemTitle = Modifier
            .clearAndSetSemantics {  }
            .constrainAs(titleRef) {
                end.linkTo(rewardRef.start, margin = 4.dp)
            }
        TextMediumBold(
            idPath = uniqueCompositeId,
            modifier = modifierPointsHistoryItemTitle,
            text = pointsText,
        )

        // The reward icon is fixed at the parent's end and centred vertically, and the points text
        // and column are positioned leftward from it.
        val modifierPointsHistoryItemReward = Modifier
            .clearAndSetSemantics {  }
            .constrainAs(rewardRef) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        Icons.IcRewardDefault16(modifier = modifierPointsHistoryItemReward)
    }
}

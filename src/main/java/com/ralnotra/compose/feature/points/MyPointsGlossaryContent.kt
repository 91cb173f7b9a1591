/*
 * Renders a scrollable glossary of points event kinds: an illustration, a headline, one
 * illustrated row per DealsMyPointsGlossaryItem, and a primary button at the bottom. Everything is
 * composed eagerly inside a vertically scrolling Column, so the whole list is built at once rather
 * than lazily. Each row's icon comes from GlossaryItemIcon, which maps the item's
 * DealsPointsEventType to an icon shape and tint. Apart from the scroll position the composable
 * keeps no state, and button presses go to the caller's onClick.
 */
package com.ralnotra.compose.feature.points

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.PathJoiner
import com.ralnotra.compose.ui.components.showVerticalSpacer
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.figmacomponents.IllustrationWithText
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcPointBalanceDown16
import com.ralnotra.compose.ui.figmaexport.IcPointBalanceExpired16
import com.ralnotra.compose.ui.figmaexport.IcPointBalanceUp16
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.ImSqMPoints
import com.ralnotra.compose.ui.figmaexport.uiPaletteGold400
import com.ralnotra.compose.ui.figmaexport.uiPaletteGold700
import com.ralnotra.compose.ui.theme.foregroundError
import com.ralnotra.compose.ui.theme.foregroundSuccess
import com.ralnotra.compose.ui.theme.foregroundTertiary
import com.ralnotra.presentation.deals.models.DealsPointsEventType
import com.ralnotra.presentation.dealsmypointsglossary.models.DealsMyPointsGlossaryItem
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

/**
 * headline and buttonText are optional. A null value is rendered as an empty string rather than
 * leaving the view out.
 */
@Composable
fun MyPointsGlossaryContent(
    idPath: String,
    modifier: Modifier = Modifier,
    headline: String? = null,
    buttonText: String? = null,
    items: List<DealsMyPointsGlossaryItem>,
    onClick: () -> Unit
) {
    // Name of the enclosing composable, appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val fullPath = PathJoiner.join(idPath, "/", composableName)
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        showVerticalSpacer(spacing = SpatialSystem.xsmall)

        // The decorative illustration is marked hidden from accessibility, so screen readers do
        // not announce it before the headline.
        Icons.ImSqMPoints(
            "",
            Modifier.padding(horizontal = SpatialSystem.xxlarge.value.dp)
                .size(
                    44.dp
                )
                .semantics { hideFromAccessibility() }
        )

        VerticalSpacer(height = SpatialSystem.medium.value.dp)

        Headline2(
            idPath,
            modifier = Modifier
                .padding(
                    horizontal = SpatialSystem.xxlarge.value.dp
                ),
             text = headline?: "",
        )

        VerticalSpacer(height = SpatialSystem.medium.value.dp)

        // Items are shown one IllustrationWithText each, in list order, and the trailing lambda
        // fills the row's icon slot. An empty items list leaves the headline followed directly by
        // the bottom spacers and button.
        items.forEach {
            IllustrationWithText(
                idPath,
                modifier = Modifier
                    .padding(start = 36.dp, end = 72.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                title = it.title,
                subtitle = it.description,
            ) { GlossaryItemIcon(it.type) }
        }

        showVerticalSpacer(spacing = SpatialSystem.small)

        showVerticalSpacer(spacing = SpatialSystem.large)

        // An empty primary text is passed when buttonText is null, and pressing the button invokes
        // onClick.
        ButtonContainer(
            idPath = idPath,
            primaryText = buttonText?:"",
            onPrimaryClick = { if (onClick is Function0<*>) onClick() else null }
        )
    }
}

// The point-balance icon of one glossary entry, tinted by the kind of points event it explains.
@Composable
private fun GlossaryItemIcon(type: DealsPointsEventType) {
    // Earned and Returned share the upward icon, and Used and Reversed share the downward one, so
    // only the tint tells each pair apart. Expired has its own icon. For example, Returned draws
    // the upward icon in gold 400, where Earned draws it in the success colour.
    when (type) {
        DealsPointsEventType.Earned -> Icons.IcPointBalanceUp16(tint = Colors.foregroundSuccess())
        DealsPointsEventType.Expired -> Icons.IcPointBalanceExpired16(tint = Colors.foregroundTertiary())
        DealsPointsEventType.Used -> Icons.IcPointBalanceDown16(tint = Colors.foregroundError())
        DealsPointsEventType.Returned -> Icons.IcPointBalanceUp16(tint = Colors.uiPaletteGold400())
        DealsPointsEventType.Reversed -> Icons.IcPointBalanceDown16(tint = Colors.uiPaletteGold700())
    }
}

/*
 * Draws a selectable daypart entry. DaypartRow turns a nullable DaypartRowState into the arguments
 * of ListSelectableItem: click handler, selected flag and background. DaypartDetails then fills
 * that item with an icon found by asset name and a column holding the name, the hours and an
 * optional subtitle. The row's tag is passed down as idPath, so the details tag and its two text
 * tags nest under it. Both functions derive the disabled and selected flags from the same state,
 * and a null state acts as UNSELECTED in both.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.subcomponents.ListSelectableItem
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

// Matches a camelCase boundary, used to retry asset lookup with snake_case names
private val camelCaseRegex = Regex("([a-z0-9])([A-Z])")

@Composable
fun DaypartRow(
    modifier: Modifier = Modifier,
    idPath: String,
    daypartName: String,
    openHours: String,
    imageName: String,
    subtitle: String? = null,
    state: DaypartRowState? = DaypartRowState.UNSELECTED,
    onClick: (() -> Unit)? = {}
) {
    // Test tag path is built from the enclosing composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    val tag = "$idPath/${composableName ?: ""}"
    // A null state is neither disabled nor selected here. This matches the UNSELECTED fallback
    // passed to DaypartDetails below.
    val isDisabled = state == DaypartRowState.DISABLED
    val isSelected = state == DaypartRowState.SELECTED

    // A disabled row passes a null onClick in place of the caller's handler and swaps the
    // interactive-layer fill for a transparent one. The caller may also pass a null onClick
    // directly.
    ListSelectableItem(
        modifier = modifier.testTag(tag),
        idPath = tag,
        onClick = if (isDisabled) null else onClick,
        selected = isSelected,
        label = daypartName,
        backgroundColor = if (isDisabled) Color.Transparent else GalsaVikColors.Fill.Surface.interactiveLayer
    ) {
        // Because tag is passed as idPath, the details tag is the row tag plus "/" plus that
        // function's own simplified name.
        DaypartDetails(
            idPath = tag,
            daypartName = daypartName,
            assetName = imageName,
            state = state ?: DaypartRowState.UNSELECTED,
            subtitle = subtitle,
            details = openHours
        )
    }
}

@Composable
private fun DaypartDetails(
    idPath: String,
    daypartName: String,
    assetName: String,
    state: DaypartRowState,
    subtitle: String?,
    details: String
){
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    val tag = "$idPath/${composableName ?: ""}"
    val isDisabled = state == DaypartRowState.DISABLED
    val isSelected = state == DaypartRowState.SELECTED

    // The title color depends only on DISABLED and the icon tint only on SELECTED. So an
    // UNSELECTED row has high-emphasis text but a disabled-colored icon.
    val titleColor = if (isDisabled) GalsaVikColors.Text.Common.disabled else GalsaVikColors.Text.Common.highEmphasis
    val iconColor = if (isSelected) GalsaVikColors.Text.Common.highEmphasis else GalsaVikColors.Text.Common.disabled

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(tag),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.xl, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name is tried as given first, then with a "_" inserted at each lower-to-upper
        // boundary. Letter case is kept: "lateNight" is retried as "late_Night", and "icon2Go" as
        // "icon2_Go".
        val iconFilter = Assets.getAssetByName(assetName)
            ?: Assets.getAssetByName(camelCaseRegex.replace(assetName, "$1_$2"))
        // If neither lookup finds an asset, no icon is drawn and the text column starts at the
        // row's start edge.
        iconFilter?.let {
            it.toIcon(modifier = Modifier.size(GalsaVikDynamicIconObject.icon30), tint = iconColor)
        }
        Column(verticalArrangement=Arrangement.spacedBy(Dimensions.xxxs, alignment = Alignment.Top), horizontalAlignment = Alignment.Start) {
            // The two text tags name the typography style, e.g. "<tag>/title18Bold", rather than
            // the text content.
            Text(daypartName, modifier = Modifier.testTag("$tag/title18Bold"), color = titleColor, style = GalsaVikTypographyStyles.title18Bold)
            Text(details, modifier = Modifier.testTag("$tag/interface14Regular"), color = titleColor, style = GalsaVikTypographyStyles.interface14Regular)
            // The subtitle line has no test tag, unlike the two lines above it, but it shares
            // their color.
            subtitle?.let { Text(it, color = titleColor, style = GalsaVikTypographyStyles.interface14Regular) }
        }
    }
}

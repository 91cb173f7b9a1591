/*
 * Draws a full-width, pill-shaped search row with a search icon and one line of hint text, and
 * calls onClick when the row is tapped anywhere. The hint text gets a test id built from the
 * caller's idPath plus this function's own name.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundTertiary
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.gmal.design_assets.Assets
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun SearchButton(
    idPath: String,
    hintText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Name of this composable, appended to the id path of the hint text
    val idKey: String? = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // For idPath "home", the tag becomes "home/" followed by the simplified method name, or just
    // "home/" when the name cannot be read.
    val idTag = "$idPath/${idKey ?: ""}"

    // Modifier order matters here. Clipping before background gives the fill and the ripple the
    // rounded shape. Putting clickable before padding keeps the padded area tappable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(CornerRadius.infinity.value.dp))
            .background(color = Colors.backgroundTertiary())
            .clickable(onClick = onClick)
            .padding(all = SpatialSystem.small.value.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Assets.FeelGoodOutlined.IcSearchDefault32.toIcon(
            tint = Colors.foregroundPrimary(),
        )
        Spacer(modifier = Modifier.width(SpatialSystem.small.value.dp))
        // maxLines = 1 keeps the row at a fixed height when the hint is long.
        TextMediumRegular(
            idPath = idTag,
            text = hintText,
            maxLines = 1,
            color = Colors.foregroundSecondary(),
        )
    }
}

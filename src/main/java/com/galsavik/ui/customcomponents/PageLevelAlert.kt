/*
 * Draws a full-width alert row with a warning icon next to bold text. The row gets a test tag
 * built from the caller's idPath plus this composable's own simplified method name.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.ralnotra.gmao.design_assets.Assets

import shared.utils.simplifyMethodName

@Composable
fun PageLevelAlert(
    idPath: String,
    text: String,
) {
    // The anonymous object's enclosing method is this composable, giving its name for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // For example, idPath "orders" and a simplified name N give "orders/N". If enclosingMethod is
    // null, the tag ends in a bare slash.
    val internalId = "$idPath/${composableName ?: ""}"

    // Modifier order matters here. The tag covers the whole row, the background is drawn before
    // the padding so it fills the padded area, and focusable makes the entire row a focus target.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag(internalId)
                .background(Color(0xFFFFF9F5))
                .padding(Dimensions.m)
                .focusable(),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is tinted with the warning text colour and sized to Dimensions.l.
        // CenterVertically keeps it level with the text when the text wraps.
        Assets.MonotoneIconsComponents.Warning.toIcon(
            null,
            modifier = Modifier.size(Dimensions.l),
            tint = GalsaVikColors.Text.Common.warning,
        )

        Text(
            text = text,
            style = GalsaVikTypographyStyles.body18Bold,
        )
    }
}

/*
 * Draws a compact deal label: a rounded row with an icon slot supplied by the caller, followed by
 * one line of small text. It also maps DealLabelIcon values to 16-size exported icons. The row is
 * tagged with a path, and the same path is passed to the text, so UI tests can find both under the
 * caller's idPath. The icon parameter runs inside a BoxScope, so toIcon can be called from that
 * slot.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcDealFlash16
import com.ralnotra.compose.ui.figmaexport.IcDealGeneric16
import com.ralnotra.compose.ui.figmaexport.IcDealLocal16
import com.ralnotra.compose.ui.figmaexport.IcDealMobile16
import com.ralnotra.compose.ui.figmaexport.IcDealPopular16
import com.ralnotra.compose.ui.figmaexport.IcDealTimeout16
import com.ralnotra.compose.ui.figmaexport.IcDealVegetarian16
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.backgroundPrimary
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun DealLabel(
    modifier: Modifier = Modifier,
    idPath: String,
    icon: @Composable BoxScope.() -> Unit,
    label: String,
) {
    // Test tag is built from the caller's id path and this composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // For idPath "home/deals" the tag becomes "home/deals/" plus the simplified method name; if no
    // enclosing method is found, the path ends in a bare slash.
    val path = "$idPath/$composableName"
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(CornerRadius.s.value.dp))
            .background(color = Colors.backgroundPrimary())
            .testTag(path)
            .wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before size, so the icon area is exactly the large token and the box grows
        // by xxsmall on each side.
        Box(
            modifier = Modifier
                .padding(SpatialSystem.xxsmall.value.dp)
                .size(SpatialSystem.large.value.dp),
            contentAlignment = Alignment.TopStart
        ) {
            icon()
        }

        // The text reuses the row's path as its own id; its end padding is a fixed 6 dp rather
        // than a spacing token.
        TextSmallRegular(
            path,
            label,
            modifier = Modifier.padding(
                start = SpatialSystem.xxsmall.value.dp,
                end = 6.dp,
                top = SpatialSystem.xxsmall.value.dp,
                bottom = SpatialSystem.xxsmall.value.dp
            ),
            color = Colors.foregroundPrimary()
        )
    }
}


@Composable
fun DealLabelIcon.toIcon() {
    // Each listed constant picks one icon; SUSTAINABLE_DEAL draws the vegetarian icon and
    // EXPIRING_SOON the timeout icon.
    when (this) {
        DealLabelIcon.FLASH_DEAL -> Icons.IcDealFlash16()
        DealLabelIcon.GENERIC_DEAL -> Icons.IcDealGeneric16()
        DealLabelIcon.LOCAL_DEAL -> Icons.IcDealLocal16()
        DealLabelIcon.MOBILE_EXCLUSIVE -> Icons.IcDealMobile16()
        DealLabelIcon.POPULAR_DEAL -> Icons.IcDealPopular16()
        DealLabelIcon.SUSTAINABLE_DEAL -> Icons.IcDealVegetarian16()
        DealLabelIcon.EXPIRING_SOON -> Icons.IcDealTimeout16()
    }
}

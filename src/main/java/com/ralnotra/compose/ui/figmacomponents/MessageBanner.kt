/*
 * Renders a status banner where the banner type selects a matching background, border stroke and
 * leading status icon, shown beside a column with an optional bold title over regular body text.
 * An outer box handles interaction and accessibility: it merges child semantics, adds a click
 * handler only when one is given, makes the banner focusable and clips it to the rounded corner
 * shape. An inner box draws the border and fill. One tag string, built from idPath and the method
 * name, tags the row and is passed as idPath to both text composables.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.components.text.TextMediumBold
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcStatusAlertNew16
import com.ralnotra.compose.ui.figmaexport.IcStatusBlocker16
import com.ralnotra.compose.ui.figmaexport.IcStatusInfo16
import com.ralnotra.compose.ui.figmaexport.IcStatusSuccess16
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.backgroundError
import com.ralnotra.compose.ui.theme.backgroundSuccess
import com.ralnotra.compose.ui.theme.backgroundTertiary
import com.ralnotra.compose.ui.theme.backgroundWarning
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.strokeError
import com.ralnotra.compose.ui.theme.strokeSecondary
import com.ralnotra.compose.ui.theme.strokeSuccess
import com.ralnotra.compose.ui.theme.strokeWarning

import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

/**
 * The contentDescription is set only on the icon box. Because the outer box merges its
 * descendants, that description is announced as part of the whole banner.
 */
@Composable
fun MessageBanner(idPath : String,
                  modifier: Modifier = Modifier,
                  bannerType: MessageBannerType,
                  title: String? = null,
                  text: String,
                  contentDescription: String? = null,
                  onClick: (() -> Unit)? = null,
) {
    // Test tag built from the caller's path and this composable's method name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    // If the enclosing method name cannot be resolved, orEmpty gives an empty name and the tag
    // ends in a slash, for example "home/".
    val tag = "$idPath/$composableName"
    // This expression and the stroke one cover all four enum values, so a new banner type fails to
    // compile until both are mapped.
    val backgroundColor = when (bannerType) {
        MessageBannerType.SUCCESS -> Colors.backgroundSuccess()
        MessageBannerType.NOTE -> Colors.backgroundTertiary()
        MessageBannerType.WARNING -> Colors.backgroundWarning()
        MessageBannerType.ERROR -> Colors.backgroundError()
    }
    val strokeColor = when (bannerType) {
        MessageBannerType.SUCCESS -> Colors.strokeSuccess()
        MessageBannerType.NOTE -> Colors.strokeSecondary()
        MessageBannerType.WARNING -> Colors.strokeWarning()
        MessageBannerType.ERROR -> Colors.strokeError()
    }
    // The border uses the same corner radius as the outer clip, so the clip trims the otherwise
    // square background to the stroked outline.
    val bannerModifier = Modifier
        .wrapContentWidth()
        .border(1.dp, strokeColor, RoundedCornerShape(CornerRadius.s.value.dp))
        .background(backgroundColor)

    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) {  }
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .focusable()
            .clip(RoundedCornerShape(CornerRadius.s.value.dp))
    ) {
        Box(modifier = bannerModifier) {
            Row(
                modifier = Modifier
                    .testTag(tag)
                    .padding(horizontal = SpatialSystem.large.value.dp, vertical = SpatialSystem.medium.value.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The end padding keeps a medium gap between the icon and the text column.
                Box(modifier = Modifier
                    .wrapContentWidth()
                    .padding(end = SpatialSystem.medium.value.dp)
                    .semantics {
                        // A description is assigned only when one is given, so null leaves the
                        // icon with no description rather than an empty one.
                        contentDescription?.let { this.contentDescription = it }
                    }
                ) {
                    when (bannerType) {
                        MessageBannerType.SUCCESS -> Icons.IcStatusSuccess16()
                        MessageBannerType.NOTE -> Icons.IcStatusInfo16()
                        MessageBannerType.WARNING -> Icons.IcStatusAlertNew16()
                        MessageBannerType.ERROR -> Icons.IcStatusBlocker16()
                    }

                }
                // weight(1f) gives the column the width left over after the icon, so long text
                // wraps inside the banner.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null or empty title draws no bold line, leaving only the body text.
                    if (title != null && title.isNotEmpty()) {
                        TextMediumBold(
                            idPath = tag,
                            text = title,
                            color = Colors.foregroundPrimary()
                        )
                    }
                    // The body text is always drawn, even when text is empty.
                    TextMediumRegular(
                        idPath = tag,
                        text = text,
                        color = Colors.foregroundPrimary()
                    )
                }
            }
        }
    }
}

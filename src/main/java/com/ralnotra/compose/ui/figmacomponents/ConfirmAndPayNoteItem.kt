/*
 * Lays out a horizontal row with an optional icon on the left and a column of optional title, body
 * and link text on the right. The row carries a single accessibility description. The icon, title
 * and body each clear their own semantics, so a screen reader announces their text once through
 * the row. Each child receives an id path built from the caller's idPath plus this composable's
 * name.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.components.AppImage
import com.ralnotra.compose.ui.components.text.Headline4
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.theme.Dimensions

import shared.utils.simplifyMethodName

@Composable
fun ConfirmAndPayNoteItem(
    idPath: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    imageContentDescription: String? = null,
    title: String? = null,
    body: String? = null,
    linkText: String? = null,
    onLinkClick: (() -> Unit)? = null,
) {
    // Name of the enclosing composable, resolved through a local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // If the enclosing method can't be resolved, the name is empty and the path ends in a slash,
    // so "root" becomes "root/".
    val composablePath = "$idPath/$composableName"

    // Bottom padding drops to extra-small when linkText is non-null and stays medium otherwise.
    val baseModifier =
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                top = Dimensions.paddingMedium,
                bottom = if (linkText != null) Dimensions.paddingXSmall else Dimensions.paddingMedium,
            ).semantics(properties = {
                if (!title.isNullOrEmpty()) {
                    // Each later non-empty field overwrites this assignment, so exactly one text
                    // is announced. With title "Fees" and body "Paid later", the row reads "Paid
                    // later", and a non-empty linkText wins over both.
                    contentDescription = title
                }
                if (!body.isNullOrEmpty()) {
                    contentDescription = body
                }
                if (!linkText.isNullOrEmpty()) {
                    contentDescription = linkText
                }
            })

    Row(
        modifier = baseModifier,
        horizontalArrangement = Arrangement.spacedBy(Dimensions.paddingMedium),
        verticalAlignment = Alignment.Top,
    ) {
        // The image is drawn when either the icon or its description is set, even if the icon is
        // null. Its semantics are cleared so only the row's description is spoken.
        if (icon != null || imageContentDescription != null) {
            AppImage(
                modifier =
                    Modifier
                        .size(Dimensions.imageSizeXXSmall)
                        .clearAndSetSemantics {
                            contentDescription = ""
                        },
                contentDescription = imageContentDescription,
                drawableRes = icon,
                contentScale = ContentScale.Fit,
                idPath = composablePath,
            )
        }

        // weight(1f) gives the column all width left after the icon and the row spacing.
        Column(
            modifier = Modifier.weight(1f).wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A non-null but empty title is still drawn, though it adds nothing to the row's
            // description.
            if (title != null) {
                Headline4(
                    text = title,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clearAndSetSemantics {
                                contentDescription = ""
                            },
                    idPath = composablePath,
                )
            }

            // The body gets small top padding only when a title sits above it.
            if (body != null) {
                TextMediumRegular(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = if (title != null) Dimensions.paddingSmall else 0.dp)
                            .clearAndSetSemantics {
                                contentDescription = ""
                            },
                    text = body,
                    idPath = composablePath,
                )
            }

            // The link is drawn whenever linkText is non-null, and onLinkClick is passed through
            // even when it is null.
            if (linkText != null) {
                TextLink(
                    label = linkText,
                    idPath = composablePath,
                    onClick = onLinkClick,
                )
            }
        }
    }
}

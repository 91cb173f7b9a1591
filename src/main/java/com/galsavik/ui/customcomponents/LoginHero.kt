/*
 * Lays out a login hero row. On the start side is a weighted column with a heading title and a
 * small primary button; on the end side is an optional image found by asset name. The image
 * appears only when icon is non-null and a matching asset exists; otherwise the column takes the
 * full width.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ButtonDefaults
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

@Composable
fun LoginHero(
    modifier: Modifier = Modifier,
    idPath: String,
    title: String,
    buttonText: String,
    icon: String?,
    imageDescription: String?,
    onClick: () -> Unit = {},
) {
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }.orEmpty()
    // A null name lookup leaves the path as "idPath/", and the title tag then becomes
    // "idPath//title32Bold".
    val path = "$idPath/$composableName"

    Row(
        modifier = modifier
            .fillMaxSize()
            .testTag(path),
        horizontalArrangement = Arrangement.spacedBy(space = 0.dp, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the column whatever width the image leaves, or all of it when no image
        // is drawn.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(space = Dimensions.m, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // Heading semantics together with focusable let accessibility services and keyboard
            // focus land on the title.
            Text(
                modifier = Modifier
                    .testTag("${path}/title32Bold")
                    .semantics { heading() }
                    .focusable(),
                text = title,
                style = GalsaVikTypographyStyles.title32Bold,
            )

            // width(IntrinsicSize.Max) sizes the button to its content rather than stretching it
            // across the column.
            ButtonDefault(
                idPath = path,
                label = buttonText,
                onClick = onClick,
                modifier = Modifier.width(IntrinsicSize.Max),
                style = ButtonDefaults.Primary.Small
            )
        }

        // There are two checks in sequence: a null name skips the lookup, and a name with no asset
        // yields null. Either way nothing is drawn.
        when (icon) {
            null -> {}
            else -> {
                val asset = Assets.getAssetByName(name = icon)

                when (asset) {
                    null -> {}
                    else -> asset.toImage(
                        modifier = Modifier.size(size = Dimensions.heroImage),
                        contentDescription = imageDescription,
                    )
                }
            }
        }
    }
}

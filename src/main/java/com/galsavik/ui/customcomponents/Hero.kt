package com.galsavik.ui.customcomponents

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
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

/**
 * Hero row: a column with an optional title and button on the left,
 * an optional image on the right.
 *
 * @param title headline text. Null hides the text.
 * @param buttonText secondary button label. Null hides the button.
 * @param assetName design asset name. Null, or a name without an asset, hides the image.
 * @param imageDescription accessibility description for [assetName].
 * @param onButtonClick callback for [buttonText] click.
 */
@Composable

fun Hero(
    modifier: Modifier = Modifier,
    idPath: String,
    title: String? = null,
    buttonText: String? = null,
    assetName: String? = null,
    imageDescription: String? = null,
    onButtonClick: () -> Unit = {},
) {
    // Name of this composable, read from the enclosing method of a local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // Example: idPath "home" and composable name N give "home/N"; the title below is then tagged
    // "home/N/title".
    val finalPath = "$idPath/${composableName.orEmpty()}"
    // fillMaxSize makes the row take all the space its parent offers. The 0.dp spacing puts no gap
    // between the text column and the image.
    Row(
        modifier
            .fillMaxSize()
            .testTag(finalPath),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Left column — text + CTA
        Column(
            modifier = Modifier
                .wrapContentSize()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimensions.m, Alignment.Top),
            horizontalAlignment = Alignment.Start,
        ) {
            // The heading semantics and focusable let accessibility and focus navigation stop on
            // the title as a section heading.
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier
                        .testTag("$finalPath/title")
                        .semantics { heading() }
                        .focusable(),
                    style = GalsaVikTypographyStyles.title32Bold,
                )
            }
            if (buttonText != null) {
                // The button gets finalPath so its tags nest under this hero's path.
                ButtonDefault(
                    idPath = finalPath,
                    label = buttonText,
                    style = ButtonDefaults.Secondary.ExtraSmall,
                    onClick = onButtonClick,
                )
            }
        }

        // Right — image
        if (assetName != null) {
            // getAssetByName can return null, so an unknown name draws nothing and leaves no gap.
            // The weighted column then takes the full row width.
            Assets.getAssetByName(assetName)?.toImage(
                modifier = Modifier.size(Dimensions.heroImage),
                contentDescription = imageDescription,
            )
        }
    }
}

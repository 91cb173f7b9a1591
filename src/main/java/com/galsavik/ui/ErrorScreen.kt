/*
 * Renders a centered, full-screen error layout with an illustration, a title that falls back to a
 * fixed message when null, an optional subtitle and up to two buttons. ErrorScreenType chooses
 * between two pairs of title and body text styles. Both buttons get the same id path, built from
 * the caller's idPath and the name of the enclosing method found by reflection. The two buttons
 * therefore differ only by label, style and click handler.
 */
package com.galsavik.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Spacer
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ButtonDefaults
import com.ralnotra.gmao.design_assets.Asset
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

/**
 * Full-screen error view with an illustration, a title, an optional subtitle and up to two buttons.
 *
 * Button ids are built from [idPath] followed by the simplified name of this function.
 */
@Composable
fun CommonErrorScreen(
    idPath: String,
    title: String?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    primaryButton: ErrorScreenButton? = null,
    secondaryButton: ErrorScreenButton? = null,
    type: ErrorScreenType = ErrorScreenType.Default,
    illustration: Assets.IllustrationsGallery = Assets.IllustrationsGallery.FriesEmpty,
) {
    // Anonymous object used to look up the name of the enclosing function via reflection
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // A null title shows the fallback text. An empty or blank title is still shown as it is,
    // unlike the subtitle, which is skipped when blank.
    val displayTitle = title ?: "Something went wrong"
    // Button id: "{idPath}/{simplified function name}"
    val buttonIdPath = "$idPath/${composableName ?: ""}"

    // Both when expressions are used as values and cover every enum constant, so a new
    // ErrorScreenType will not compile until each gets a branch.
    val titleStyle = when (type) {
        ErrorScreenType.Default -> GalsaVikTypographyStyles.title24Bold
        ErrorScreenType.Large   -> GalsaVikTypographyStyles.title32Bold
    }
    val bodyStyle = when (type) {
        ErrorScreenType.Default -> GalsaVikTypographyStyles.body14Regular
        ErrorScreenType.Large   -> GalsaVikTypographyStyles.body20Regular
    }

    // The background comes before the padding, so it fills the whole screen. The system bar
    // padding comes last, which keeps the content clear of the status and navigation bars.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(GalsaVikColors.Fill.Surface.topLayer())
            .padding(horizontal = Dimensions.l)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed hero-sized box that draws the illustration from its top-start corner.
        Box(
            modifier = Modifier.size(Dimensions.heroImage),
            contentAlignment = Alignment.TopStart,
        ) {
            illustration.toImage()
        }
        Spacer(Modifier.height(Dimensions.l))
        Text(
            text = displayTitle,
            style = titleStyle,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
        // This spacer is drawn even without a subtitle, so the gap below the title stays the same.
        Spacer(Modifier.height(Dimensions.l))
        // Null, empty and whitespace-only subtitles are all left out.
        if (!subtitle.isNullOrBlank()) {
            Text(
                text = subtitle,
                style = bodyStyle,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // Each button brings its own spacer, so a missing button leaves no extra gap.
        if (primaryButton != null) {
            Spacer(Modifier.height(Dimensions.l))
            ButtonDefault(
                idPath = buttonIdPath,
                label = primaryButton.label,
                onClick = primaryButton.onClick,
                style = ButtonDefaults.Primary.Medium,
                description = primaryButton.label,
            )
        }
        if (secondaryButton != null) {
            // Uses Dimensions.m when stacked under the primary button, and Dimensions.l when it
            // follows the text directly.
            Spacer(Modifier.height(if (primaryButton != null) Dimensions.m else Dimensions.l))
            ButtonDefault(
                idPath = buttonIdPath,
                label = secondaryButton.label,
                onClick = secondaryButton.onClick,
                style = ButtonDefaults.Secondary.Medium,
                description = secondaryButton.label,
            )
        }
    }
}

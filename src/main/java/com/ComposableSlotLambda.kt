/*
 * Renders one fixed piece of Compose UI for a string, choosing among loaders, text styles,
 * illustrations and tinted icons by an integer case number. The instance is itself a composable
 * function value, so it can be passed wherever a @Composable () -> Unit slot is expected. Both
 * fields are read-only, so every recomposition takes the same branch.
 */
package com

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.FullScreenLoader
import com.ralnotra.compose.ui.components.DynamicIllustration
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IcHideDefault32
import com.ralnotra.compose.ui.figmaexport.IcShowDefault32
import com.ralnotra.compose.ui.lottie.LottieAnimationVariant
import com.ralnotra.compose.ui.theme.foregroundPrimary

/**
 * Compose slot content that shows [text] in the form selected by [caseId].
 */
class ComposableSlotLambda(
    val text: String,
    val caseId: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any caseId outside 0 to 13, including negatives, falls through to the else illustration.
        when (caseId) {
            // Case 11 draws the same loader with the same argument.
            0 -> FullScreenLoader(text)
            1 -> Text(
                text = text,
                style = GalsaVikTypographyStyles.body18Regular,
            )

            // Cases 6 and 7 draw the same plain, default-styled text.
            2 -> Text(text = text)
            3 -> DynamicIllustration(text, variant = LottieAnimationVariant.MARKET_PICKER)
            // Full width gives the centred alignment room to take effect; case 5 is identical.
            4 -> Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )

            5 -> Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )

            6 -> Text(text = text)
            7 -> Text(text = text)
            // Cases 8 and 9 pass text as the first argument and read the tint from the theme
            // colour during composition.
            8 -> Icons.IcHideDefault32(
                text,
                tint = Colors.foregroundPrimary(),
            )

            9 -> Icons.IcShowDefault32(
                text,
                tint = Colors.foregroundPrimary(),
            )

            // Text longer than two lines is cut off and ends with an ellipsis.
            10 -> Text(
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            11 -> FullScreenLoader(text)
            // Unlike case 3, this case and the else branch pass a drawable resource from
            // platform_compose instead of a Lottie variant.
            12 -> DynamicIllustration(
                text,
                illustration = quavaza.platform_compose.R.drawable.im_wide_err_play_store,
            )

            13 -> Text(
                text = text,
                fontWeight = FontWeight.SemiBold,
            )

            else -> DynamicIllustration(
                text,
                illustration = quavaza.platform_compose.R.drawable.im_wide_err_update,
            )
        }
    }
}

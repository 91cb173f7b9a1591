/*
 * Renders a points balance: a coin icon followed by a formatted string in which the points value
 * is bold and the rest is normal weight. size picks the title style, and tone can replace the
 * solid color with a loyalty gradient brush. The caller may also override the row's horizontal
 * arrangement.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

@Composable
fun PointsDisplay(
    idPath: String,
    format: String,
    points: String,
    modifier: Modifier = Modifier,
    size: PointsDisplaySize = PointsDisplaySize.Medium,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(Dimensions.xs),
    tone: PointsDisplayTone = PointsDisplayTone.Default,
) {
    // Anonymous object whose enclosing method gives this composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // A null name lookup gives "idPath/" as the tag.
    val testTag = "$idPath/${composableName ?: ""}"

    val textStyle = when (size) {
        PointsDisplaySize.Small -> GalsaVikTypographyStyles.title18Bold
        PointsDisplaySize.Medium -> GalsaVikTypographyStyles.title24Bold
        PointsDisplaySize.Large -> GalsaVikTypographyStyles.title32Bold
    }

    val toneStyle = when (tone) {
        PointsDisplayTone.Default -> textStyle
        // Gradient copies the size's style with a linear brush from loyalty1 to loyalty2. The
        // default linearGradient runs from the top-left to the bottom-right of the text bounds.
        PointsDisplayTone.Gradient -> textStyle.copy(
            brush = Brush.linearGradient(
                colors = listOf(
                    GalsaVikColors.Fill.Gradient.loyalty1,
                    GalsaVikColors.Fill.Gradient.loyalty2
                )
            )
        )
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag(testTag),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The coin icon always comes before the text.
        Assets.MulticoloredIconsComponents.StackedCoins.toIcon(
            null,
            modifier = Modifier.size(GalsaVikDynamicIconObject.icon24())
        )

        // format is a String.format pattern with points as its single argument, e.g. "%s pts" with
        // "1,200" gives "1,200 pts". Because points is a String, the pattern needs a %s-style
        // placeholder; a pattern with no placeholder is returned unchanged.
        val formatted = format.format(points)
        val annotatedText = buildAnnotatedString {
            append(formatted)

            // The whole string is first set to normal weight, so the bold span below overrides
            // only the range holding the points.
            addStyle(
                style = SpanStyle(fontWeight = FontWeight.Normal),
                start = 0,
                end = formatted.length
            )

            // indexOf finds the first occurrence only. With format "Earn %s" and points "100",
            // "Earn 100" bolds indexes 5 to 8; with "100 days: %s" the leading "100" is the one
            // made bold.
            val pointsIndex = formatted.indexOf(points)
            // An index of -1 means the points text is not in the string, e.g. the pattern had no
            // placeholder, and everything stays normal weight.
            if (pointsIndex >= 0) {
                val pointsEnd = pointsIndex + points.length
                addStyle(
                    style = SpanStyle(fontWeight = FontWeight.Bold),
                    start = pointsIndex,
                    end = pointsEnd
                )
            }
        }
        
        Text(
            text = annotatedText,
            style = toneStyle
        )
    }
}

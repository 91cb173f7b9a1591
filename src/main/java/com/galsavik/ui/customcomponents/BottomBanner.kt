/*
 * Draws a full-width banner with a light grey rounded border, an orange vertical accent bar at its
 * left edge and a line of body text beside it. The test tag combines the caller's idPath with a
 * name taken from the function's own JVM method.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Radius
import shared.utils.simplifyMethodName

@Composable
fun BottomBanner(
    idPath: String,
    modifier: Modifier = Modifier,
    text: String
) {
    // The anonymous object's class is declared inside this function, so its enclosing method is
    // the compiled method that holds this body. That method's name then goes through
    // simplifyMethodName.
    val currentMethod = object {}.javaClass.enclosingMethod
    val name = currentMethod?.name
    val methodName = name?.simplifyMethodName()
    // If no method name is found, the tag still gets the separator. For example, idPath "home"
    // gives "home/".
    val testTag = "$idPath/${methodName ?: ""}"

    // The border and the clip use the same Radius.m shape, so the children, including the accent
    // bar, are trimmed to the bordered outline.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag(testTag)
            .border(width = 1.dp, color = Color(0xFFD6D6D6), shape = RoundedCornerShape(Radius.m))
            .clip(RoundedCornerShape(Radius.m)),
        contentAlignment = Alignment.TopStart,
    ) {
        // With IntrinsicSize.Min, the Row takes the height its children need. This lets the accent
        // bar's fillMaxHeight match the text's height rather than stretch to the available height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Vertical accent bar
            Box(
                modifier = Modifier
                    .width(Dimensions.xs)
                    .fillMaxHeight()
                    .background(
                        color = Color(0xFFE8720A),
                        shape = RoundedCornerShape(
                            topStart = Radius.m,
                            topEnd = 0.dp,
                            bottomStart = Radius.m,
                            bottomEnd = 0.dp
                        )
                    )
            )
            // The text has a larger start padding than its other sides, which spaces it away from
            // the accent bar.
            Text(
                modifier = Modifier
                    .padding(start = Dimensions.l, top = Dimensions.s, end = Dimensions.s, bottom = Dimensions.s),
                text = text,
                style = GalsaVikTypographyStyles.body14Regular.copy(
                    color = GalsaVikColors.Text.Common.mediumEmphasis
                )
            )
        }
    }
}

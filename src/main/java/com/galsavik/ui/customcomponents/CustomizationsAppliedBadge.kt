/*
 * Renders a full-width vertical list: one bold title line, then one regular body line for each
 * string in customizations, spaced by the xxs token. It holds no state, and every text comes from
 * the caller.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import shared.utils.simplifyMethodName

@Composable
fun CustomizationsAppliedBadge(
    idPath: String,
    title: String,
    customizations: List<String>,
    modifier: Modifier = Modifier
) {
    // Test tag path is built from the enclosing composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }

    // When the enclosing-method lookup yields null, the tag falls back to idPath plus a trailing
    // slash, e.g. "cart/".
    Column(
        modifier = modifier
            .testTag("$idPath/${composableName ?: ""}")
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimensions.xxs),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = GalsaVikTypographyStyles.title18Bold,
        )
        // An empty customizations list draws only the title. Duplicate strings are each drawn, in
        // list order.
        for (customization in customizations) {
            Text(
                text = customization,
                modifier = Modifier.fillMaxWidth(),
                style = GalsaVikTypographyStyles.body14Regular
            )
        }
    }
}

/*
 * Renders a full-width title with an optional subtitle below it, stacked with Dimensions.xs
 * spacing. Only the title is marked as an accessibility heading. Test tags come from idPath plus
 * this composable's simplified method name, and each text's tag appends its typography style name
 * to that id.
 */
package com.galsavik.ui.subcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles

import shared.utils.simplifyMethodName

@Composable
fun ListTappableHeading(
    modifier: Modifier = Modifier,
    idPath: String,
    title: String,
    subtitle: String? = null,
) {
    // The anonymous object's enclosing method yields this composable's name for the test tag
    val composableName = object {}.javaClass
        .enclosingMethod
        ?.name
        ?.simplifyMethodName()
    // If the method name cannot be resolved, orEmpty turns null into "", so the id ends in a bare
    // slash, e.g. "screen/".
    val id = idPath + "/" + composableName.orEmpty()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(id),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Dimensions.xs)
    ) {
        Text(
            text = title,
            modifier = Modifier
                .testTag("${id}/title24Bold")
                .semantics(
                    properties = { heading() }
                ),
            style = GalsaVikTypographyStyles.title24Bold
        )
        // A null subtitle omits the second Text entirely, and spacedBy only adds gaps between
        // children, so no extra space is left below the title.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.testTag("${id}/body18Regular"),
                style = GalsaVikTypographyStyles.body18Regular
            )
        }
    }
}

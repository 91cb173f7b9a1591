/*
 * Renders a list heading as a full-width column: an optional icon beside a bold title in one row,
 * with an optional description underneath. Each element's test tag builds on the caller's idPath
 * plus this composable's resolved name, so tests can find the title and description by path.
 */
package com.galsavik.ui.subcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.ralnotra.gmao.design_assets.Asset
import shared.utils.simplifyMethodName

@Composable
fun ListSelectableHeading(
    modifier: Modifier = Modifier,
    idPath: String,
    title: String,
    description: String? = null,
    asset: Asset? = null
) {
    // The local object's enclosing method gives this composable's own name for the test tag path.
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Child tags extend this path. For example, idPath "a" gives the title the tag
    // "a/<composableName>/title24Bold".
    val newIdPath = "$idPath/$composableName"
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(newIdPath),
        verticalArrangement = Arrangement.spacedBy(Dimensions.xs),
        horizontalAlignment = Alignment.Start
    ) {
        // The icon and title share this row. Centring them vertically lines the icon up with the
        // title text.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(Dimensions.xxs),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no asset, the row holds only the title.
            asset?.let {
                it.toIcon(
                    modifier = Modifier.size(Dimensions.xl)
                )
            }
            Text(
                modifier = Modifier
                    .testTag("$newIdPath/title24Bold")
                    .semantics(
                        properties = {

                        }
                    ),
                text = title,
                style = GalsaVikTypographyStyles.title24Bold,
            )
        }
        // A null description adds no second Text, so the column holds only the heading row.
        description?.let {
            Text(
                modifier = Modifier.testTag("$newIdPath/body18Regular"),
                text = description,
                style = GalsaVikTypographyStyles.body18Regular
            )
        }
    }
}

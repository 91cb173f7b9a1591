package com.galsavik.order.location.components.restaurantdetail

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
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.ralnotra.gmao.design_assets.Asset
import com.galsavik.ui.components.Link
import shared.utils.simplifyMethodName

/**
 * `IconTitleWithLink` is a composable function that is responsible for creating a UI element
 * combining an icon, a title, and a link.
 *
 * @param modifier Modifier for styling this composable.
 * @param icon Asset of the icon to be displayed.
 * @param title String representation of the title text to be displayed.
 * @param idPath String that represents the identifier path to be used in the composable's testTag.
 * @param link String that represents the link text to be displayed.
 * @param linkContentDescription String that represents the content description of the link.
 * @param onLinkClick Function to be invoked when the link is clicked.
 */
@Composable
fun IconTitleWithLink(
    modifier: Modifier = Modifier,
    icon: Asset,
    title: String,
    idPath: String,
    link: String,
    linkContentDescription: String,
    onLinkClick: () -> Unit,
) {
    // The anonymous object's enclosing method is this function, so the tag segment follows the
    // function name through renames. It comes back null if the method can't be resolved.
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // With no resolved name the tag is still rooted at idPath, and the link below nests its own
    // tag under this path.
    val testTagPath = "$idPath/${composableName.orEmpty()}"

    // A single xs gap separates the icon and title row from the link.
    Column(
        modifier = modifier
            .testTag(testTagPath)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimensions.xs),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimensions.xs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon only decorates the title. A null description plus hideFromAccessibility
            // means screen readers announce just the title and link.
            icon.toIcon(
                contentDescription = null,
                modifier = Modifier
                    .semantics { hideFromAccessibility() }
                    .size(GalsaVikDynamicIconObject.icon24),
                tint = GalsaVikColors.Text.Common.highEmphasis(),
            )

            Text(
                text = title,
                style = GalsaVikTypographyStyles.title18Bold,
            )
        }

        // This receives the full tag path rather than idPath, so the link's test tag sits beneath
        // this composable's tag.
        Link(
            idPath = testTagPath,
            text = link,
            withIcon = false,
            onClick = onLinkClick,
        )
    }
}

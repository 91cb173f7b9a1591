/*
 * Draws the empty-bag screen from a prepared BagEmptyState. It shows a fulfillment tracker, a
 * calorie disclaimer, a tray illustration, a centred headline and subline, and a primary button.
 * All text comes from the state, so nothing is formatted here. The two click callbacks go straight
 * to the tracker and the button. The root is tagged with a path made from the state's idPath plus
 * this composable's name, and that path is passed to the tracker and button as their parent.
 */
package com.galsavik.order.bag.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ButtonDefaults
import com.galsavik.ui.customcomponents.FulfillmentTracker
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

@Composable
fun BagEmpty(
    modifier: Modifier = Modifier,
    state: BagEmptyState,
    onFulfillmentTrackerClick: () -> Unit,
    onViewMenuClick: () -> Unit
) {
    // Name of this composable, taken from its enclosing method
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // For example, if state.idPath is "bag" and the simplified name is "BagEmpty", the tag and
    // child prefix become "bag/BagEmpty".
    val componentIdPath = "${state.idPath}/$composableName"

    // spacedBy(Dimensions.m) puts m between each pair of children, so the Spacer before the image
    // adds xs on top of that gap.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Dimensions.m)
            .testTag(componentIdPath),
        verticalArrangement = Arrangement.spacedBy(Dimensions.m),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FulfillmentTracker(componentIdPath, state.fulfillmentTrackerState, onFulfillmentTrackerClick)
        Text(text = state.calorieDisclaimer, style = GalsaVikTypographyStyles.body14Regular)
        Spacer(Modifier.height(Dimensions.xs))
        Assets.IllustrationsGallery.TrayEmpty.toImage(
            contentDescription = state.pictureContentDescription,
            modifier = Modifier.size(120.dp),
        )
        // This inner column has no spacing of its own, so the only gap between the two labels is
        // the xs Spacer. Each label fills the width and uses TextAlign.Center, so the text is
        // centred even though the column aligns its children to Start.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = state.mainLabel,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = GalsaVikTypographyStyles.title24Bold
            )
            Spacer(Modifier.height(Dimensions.xs))
            Text(
                text = state.subLabel,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = GalsaVikTypographyStyles.body14Regular
            )
        }
        // Shares componentIdPath as its parent path, so its tag sits under the same root as the
        // tracker.
        ButtonDefault(
            componentIdPath,
            state.buttonLabel,
            onClick = onViewMenuClick,
            style = ButtonDefaults.Primary.Medium
        )
    }
}

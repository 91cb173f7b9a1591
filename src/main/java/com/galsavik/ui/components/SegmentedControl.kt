/*
 * Draws a horizontal row of equally wide tabs from a list of strings and highlights the tab whose
 * index equals selectedIndex. The control keeps no selection state of its own. A tap only reports
 * the tapped index through onSelectionChanged, so the caller must pass that index back as
 * selectedIndex for the highlight to move. Each tab gets a test tag built from idPath, the name of
 * the enclosing method and the tab index, and it exposes its title and selected flag as
 * accessibility semantics. The style enum changes only the padding inside each tab.
 */
package com.galsavik.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.testTag
import com.galsavik.figma.tokens.android.tokens.BorderWidthObject
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Radius
import shared.utils.simplifyMethodName

/**
 * Segmented control component (tabs).
 * 
 * @param idPath ID path of the parent
 * @param style Visual style (Spacious or Compact)
 * @param options List of tab titles
 * @param selectedIndex Currently selected tab index
 * @param onSelectionChanged Callback when selection changes
 * @param modifier Optional modifier
 */
@Composable
fun SegmentedControl(
    idPath: String,
    style: SegmentedControlStyle,
    options: List<String>,
    selectedIndex: Int,
    onSelectionChanged: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Reads the JVM name of the method that encloses this anonymous object, which is this
    // function, and passes it through simplifyMethodName; if reflection finds no enclosing method,
    // the name is empty.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // With an empty name the ID ends in a slash: an idPath of "home" gives "home/".
    val componentId = "$idPath/$composableName"
    
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.radiusSegmentedControlOuterValue))
            .background(
                color = GalsaVikColors.Fill.Surface.interactiveLayer,
                shape = RoundedCornerShape(Radius.radiusSegmentedControlOuterValue)
            )
            .padding(Dimensions.xs),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // An empty list draws only the padded background track. A selectedIndex outside 0 until
        // options.size highlights no tab. Duplicate titles still work because selection is matched
        // by index, not by text.
        options.forEachIndexed { index, option ->
            val isSelected = index == selectedIndex
            
            // weight(1f) splits the row width evenly, so a tab's width does not follow the length
            // of its text.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(Radius.innerValue))
                    .then(
                        if (isSelected) {
                            Modifier
                                .border(
                                    width = BorderWidthObject.selected,
                                    color = GalsaVikColors.Border.Common.selected,
                                    shape = RoundedCornerShape(Radius.innerValue)
                                )
                                .background(
                                    color = GalsaVikColors.Fill.Surface.topLayer,
                                    shape = RoundedCornerShape(Radius.innerValue)
                                )
                        } else {
                            Modifier
                        }
                    )
                    .clickable { onSelectionChanged(index) }
                    .then(
                        when (style) {
                            // This padding comes after clickable in the modifier chain, so it lies
                            // inside the touch area and the whole cell reacts to taps.
                            SegmentedControlStyle.Spacious -> Modifier.padding(Dimensions.m)
                            SegmentedControlStyle.Compact -> Modifier.padding(
                                horizontal = Dimensions.m,
                                vertical = Dimensions.xs
                            )
                        }
                    )
                    .clearAndSetSemantics {
                        // Tags follow the pattern "<componentId>/<index>"; with an idPath of
                        // "home", the third tab's tag is "home/<name>/2".
                        testTag = "$componentId/$index"
                        // clearAndSetSemantics drops the child Text's own semantics, so this
                        // description is what accessibility services read for the tab.
                        contentDescription = option
                        selected = isSelected
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = option,
                    style = GalsaVikTypographyStyles.interface18Bold.copy(
                        color = if (isSelected) GalsaVikColors.Text.Common.highEmphasis 
                               else GalsaVikColors.Text.Common.mediumEmphasis
                    )
                )
            }
        }
    }
}

/*
 * Renders a titled block of rules: a heading followed by the rule list, padded with design-token
 * spacing. RulesBlock reads its own name at runtime, appends it to the caller's idPath, and passes
 * the combined path to both the headline and the list so that their identifiers nest under this
 * block. The preview builds five sample rules and shows the block inside a preview column, using
 * the preview function's own derived name as the root path.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.ralnotra.compose.tooling.McdPreview
import com.ralnotra.compose.tooling.PreviewColumn
import com.ralnotra.compose.ui.components.RulesBlockList
import com.ralnotra.compose.ui.components.text.Headline3
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * The headline is emitted whatever the rules list holds, so an empty list still shows the title;
 * the list itself is passed through unchanged.
 */
@Composable
fun RulesBlock(
    idPath: String,
    rules: List<Rule>,
    rulesTitle: String,
    modifier: Modifier = Modifier
) {
    // Name of this composable, read from the method enclosing a local object
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // If the name lookup yields null, the empty-string fallback leaves a trailing slash, so idPath
    // "screen" becomes "screen/".
    val rootComposableNodePath = "$idPath/$composableName"
    // The caller's modifier comes first, so its own modifiers apply before this padding.
    // Horizontal padding uses xxlarge, top uses large, and no bottom padding is added.
    Column(
        modifier.padding(
            start = Dp(SpatialSystem.xxlarge.value),
            top = Dp(SpatialSystem.large.value),
            end = Dp(SpatialSystem.xxlarge.value)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Headline3(
            idPath = rootComposableNodePath,
            modifier = Modifier
                .semantics {
                    // Marks the title as a heading for accessibility services, so users can jump
                    // between headings.
                    heading()
                }
                .padding(
                    vertical = Dp(SpatialSystem.xsmall.value)
                ),
            rulesTitle
        )
        // Gets the same root path as the headline, so both children's ids sit at one level under
        // this block.
        RulesBlockList(
            idPath = rootComposableNodePath,
            rules = rules
        )
    }
}

/**
 * The sample data mixes present and absent descriptions, and only the BLOCKER rule shows the
 * not-fulfilled icon with a label.
 */
@McdPreview
@Composable
fun previewRulesBlock() {

    // Derived from the preview function, so the preview's own name serves as the idPath handed to
    // RulesBlock.
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
            ?: ""

    val rules = listOf(
        Rule(
            title = "10:00 - 23:00 | Mon - Fri",
            accessibilityTitle = "10:00 to 23:00 | Monday to Friday",
            icon = RuleIconVariant.TIME,
            showNotFulfilledIcon = false,
            accessibilityNotFulfilledIconDescription = "",
            description = "example"
        ),
        Rule(
            title = "Pickup order only",
            accessibilityTitle = "Pickup order only",
            description = null,
            icon = RuleIconVariant.RECURRING,
            showNotFulfilledIcon = false,
            accessibilityNotFulfilledIconDescription = ""
        ),
        Rule(
            title = "Not valid for McDelivery™",
            accessibilityTitle = "Not valid for McDelivery™",
            description = null,
            icon = RuleIconVariant.BLOCKER,
            showNotFulfilledIcon = true,
            accessibilityNotFulfilledIconDescription = "Not fulfilled"
        ),
        Rule(
            title = "Restaurant order only",
            accessibilityTitle = "Restaurant order only",
            icon = RuleIconVariant.QR_CODE,
            showNotFulfilledIcon = false,
            accessibilityNotFulfilledIconDescription = ""
        ),
        Rule(
            title = "Redeem with Uber Eats",
            accessibilityTitle = "Redeem with Uber Eats",
            icon = RuleIconVariant.THIRD_PARTY,
            showNotFulfilledIcon = false,
            accessibilityNotFulfilledIconDescription = ""
        )
    )

    PreviewColumn {
        RulesBlock(
            composableName,
            rules,
            rulesTitle = "Valid during:"
        )
    }
}

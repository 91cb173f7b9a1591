/*
 * Renders one redemption rule row by configuring RedemptionRuleBase. The row is full width on the
 * secondary background and holds an icon chosen from the rule icon variant, a title, and an
 * optional subtitle and descriptions. A blocker status icon is added at its end only when the rule
 * is not fulfilled. Its test id is the caller's path plus this composable's name.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.ralnotra.compose.ui.components.RedemptionRuleBase
import com.ralnotra.compose.ui.figmaexport.IcStatusBlocker20
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.utils.extensions.toRuleIcon
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import shared.utils.simplifyMethodName

/**
 * Opting in is required because Compose UI marks testTagsAsResourceId as experimental. ruleDetail
 * reaches the base as iconDescription, and ruleSubtext reaches it as subtitleDescription.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun RedemptionRule(
    idPath: String,
    modifier: Modifier = Modifier,
    ruleIconVariant: RuleIconVariant,
    ruleTitle: String,
    ruleSubtitle: String? = null,
    ruleDetail: String? = null,
    ruleSubtext: String? = null,
    isFulfilled: Boolean,
    ruleNotFulfilledContentDescription: String
){
    // Name of this composable, appended to the id path for test ids
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // If the enclosing method cannot be resolved, the name is empty and the id ends in a bare
    // slash, for example "checkout/".
    RedemptionRuleBase(
        idPath = "$idPath/$composableName",
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Colors.backgroundSecondary()
            )
            .semantics(
                mergeDescendants = true,
            ) {
                // Merging descendants makes the whole row one accessibility node. This flag
                // exposes test tags as resource ids to UI tests. The icon's semantics are cleared,
                // so it adds nothing to the merged node.
                this.testTagsAsResourceId = true
            },
        icon = {
            ruleIconVariant.toRuleIcon(modifier = Modifier.clearAndSetSemantics { })
        },
        title = ruleTitle,
        iconDescription = ruleDetail,
        subtitle = ruleSubtitle,
        subtitleDescription = ruleSubtext,
        // A rule that is not fulfilled shows the blocker status icon at its end.
        trailing = if (isFulfilled) null else {
            { Icons.IcStatusBlocker20(contentDescription = ruleNotFulfilledContentDescription) }
        }
    )
}

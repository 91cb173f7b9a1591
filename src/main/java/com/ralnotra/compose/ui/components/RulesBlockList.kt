/*
 * Renders rules as a top-aligned column, one RedemptionRule per rule, each followed by a
 * McDivider. Every row shares one id path: the caller's idPath plus this composable's simplified
 * name. A rule counts as fulfilled exactly when showNotFulfilledIcon is false.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.figmacomponents.RedemptionRule
import com.ralnotra.compose.ui.figmacomponents.Rule
import shared.utils.simplifyMethodName

@Composable
fun RulesBlockList(idPath: String, rules: List<Rule>, modifier: Modifier = Modifier) {

    // Name of this composable, taken from the method enclosing the anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // If the enclosing method name is null, orEmpty leaves an empty segment, so idPath "root"
    // becomes "root/".
    val rulePath = "$idPath/${composableName.orEmpty()}"

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        rules.forEach {
            RedemptionRule(
                idPath = rulePath,
                ruleIconVariant = it.icon,
                ruleTitle = it.title,
                ruleSubtitle = it.description,
                ruleDetail = it.accessibilityTitle,
                ruleSubtext = it.accessibilityDescription,
                isFulfilled = !it.showNotFulfilledIcon,
                ruleNotFulfilledContentDescription = it.accessibilityNotFulfilledIconDescription
            )
            // A divider follows every rule, including the last; an empty list renders an empty
            // column.
            McDivider()
        }
    }
}

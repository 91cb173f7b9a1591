/*
 * Value type for one rule: title, optional description, icon variant, a not-fulfilled flag, and
 * accessibility text for each.
 */
package com.ralnotra.compose.ui.figmacomponents

data class Rule(
    val title: String,
    val accessibilityTitle: String?,
    val description: String? = null,
    val accessibilityDescription: String? = null,
    val icon: RuleIconVariant,
    val showNotFulfilledIcon: Boolean,
    val accessibilityNotFulfilledIconDescription: String
)

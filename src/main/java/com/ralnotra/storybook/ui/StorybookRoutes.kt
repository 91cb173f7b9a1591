/*
 * Holds the route patterns the NavHost registers, plus builders that fill those placeholders.
 * Callers navigate with strings shaped exactly like the patterns.
 */
package com.ralnotra.storybook.ui

object StorybookRoutes {
    const val HOME = "home"
    const val COMPONENT_LIST =
        "component_list/{sectionTitle}/{itemTitle}/{isGalsaVik}"

    const val DETAIL =
        "detail/{packageName}/{functionName}"

    const val ASSETS =
        "assets/{isGalsaVik}"

    const val TOKENS_MENU =
        "tokens_menu/{isGalsaVik}"

    /**
     * Values are inserted unencoded, so each must be a single path segment with no '/'. For
     * example, componentList("Buttons", "Primary", true) yields
     * component_list/Buttons/Primary/true.
     */
    fun componentList(
        sectionTitle: String,
        itemTitle: String,
        isGalsaVik: Boolean
    ) = "component_list/$sectionTitle/$itemTitle/$isGalsaVik"

    fun detail(packageName: String, functionName: String): String {
        return "detail/$packageName/$functionName"
    }

    /**
     * A Boolean prints as "true" or "false", which the BoolType argument parses back.
     */
    fun assets(isGalsaVik: Boolean): String {
        return "assets/$isGalsaVik"
    }

    fun tokensMenu(isGalsaVik: Boolean): String {
        return "tokens_menu/$isGalsaVik"
    }
}

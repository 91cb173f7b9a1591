/*
 * Placement identifiers the home view model puts into its content state.
 */
package com.ralnotra.presentation.c3home

enum class C3HomePlacementId(val value: String) {
    HeroCard("hero_card"),
    Placement1("placement_1"),
    Placement2("placement_2"),
    Placement3("placement_3"),
}

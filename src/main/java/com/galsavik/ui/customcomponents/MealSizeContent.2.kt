package com.galsavik.ui.customcomponents

object MealSizeContent {

    /**
     * Style choices for meal size content: Tile or Row.
     */
    enum class Style {
        Tile,
        Row,
    }
}

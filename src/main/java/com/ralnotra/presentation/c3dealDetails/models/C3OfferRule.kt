package com.ralnotra.presentation.c3dealDetails.models

/**
 * A single offer rule for a C3 deal.
 *
 * @param title  text for the rule
 * @param icon   which icon variant to render
 */
data class C3OfferRule(val title: String, val icon: Icon) {
    /**
     * The three available icon variants.
     */
    enum class Icon {
        /**
         * Declaration order fixes each ordinal, so reordering changes ordinal values and
         * comparisons.
         */
        Clock,
        McdonaldsBag,
        User,
    }
}

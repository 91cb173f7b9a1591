/*
 * Builds a next-step label: the general "next" string, then ": " plus the choice name for a
 * non-static choice, nothing for a static one, or the review-meal string when the choice is null.
 */
package com.ralnotra.ordering.productdetail

import android.content.Context
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.isStaticChoice
import com.ralnotra.ordering.R

fun Context?.nextStepName(currentComp: RestaurantCatalogItem.Recipe.Component.Choice?): String {
    return "${this?.getString(R.string.general_next)}${currentComp?.let {
        if (it.isStaticChoice) {
            ""
        } else {
            ": ${it.name}"
        }
    } ?: ": ${this?.getString(R.string.order_pdp_review_meal)}"}"
}

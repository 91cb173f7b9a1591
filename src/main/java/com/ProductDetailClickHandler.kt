/*
 * Handles taps on product detail buttons, picking the action by an index fixed at construction.
 * Some branches only add the product to the bag; others record analytics and then add it or turn
 * it into its default meal.
 */
package com

import android.view.View
import app.gmal.mop.mcd.restaurantcatalog.Product
import com.ralnotra.ordering.R
import com.ralnotra.ordering.productdetail.ProductDetailFragment

/**
 * The product is captured when the handler is built, so a tap acts on that product even if the
 * fragment later shows another.
 */
class ProductDetailClickHandler(val fragment: ProductDetailFragment, val product: Product, val index: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (index) {
            // Index 0 adds to the bag without recording any analytics.
            0 -> fragment.addToBag(product)
            // Analytics are recorded before addToBag, so they are logged even if adding fails
            // afterward.
            1 -> {
                fragment.analyticsViewModel.trackDoNotConvertProductToMeal()
                fragment.analyticsViewModel.trackButtonClick(fragment.translations.get(R.string.analytics_button_name_add_product))
                fragment.addToBag(product)
            }
            // Indexes 2 and 3 run the same steps.
            2 -> {
                fragment.analyticsViewModel.trackConvertProductToMeal()
                fragment.analyticsViewModel.trackButtonClick(fragment.translations.get(R.string.analytics_button_name_make_it_a_meal))
                fragment.loadDefaultMeal(product)
            }
            3 -> {
                fragment.analyticsViewModel.trackConvertProductToMeal()
                fragment.analyticsViewModel.trackButtonClick(fragment.translations.get(R.string.analytics_button_name_make_it_a_meal))
                fragment.loadDefaultMeal(product)
            }
            else -> {
                fragment.analyticsViewModel.trackDoNotConvertProductToMeal()
                fragment.analyticsViewModel.trackButtonClick(fragment.translations.get(R.string.analytics_button_name_add_product))
                fragment.addToBag(product)
            }
        }
    }
}

/*
 * Each helper looks in a list of additional notes for the first note of one type, bottle deposit
 * or sugar levy. When a note is found, a price gets an asterisk, or a translated template has
 * {formattedPrice} replaced with the note's formatted price. When no note is found, the price is
 * left unchanged, the view is hidden or null is returned.
 */
package com.ralnotra.ordering.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import app.gmal.mop.mcd.restaurantcatalog.AdditionalNote
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import com.ralnotra.ordering.R
import mcdonalds.dataprovider.resources.RemoteStringHelper

fun List<AdditionalNote>.findBottleDeposit(): AdditionalNote? {
    return this.find { additionalNote -> additionalNote.type == AdditionalNote.AdditionalNoteType.BottleDeposit }
}

fun RestaurantCatalogItem.priceWithSugarLevy(
    price: String
): String {
    val sugarLevyNote = additionalNote.find {
        it.type == AdditionalNote.AdditionalNoteType.SugarLevy
    }

    return if (sugarLevyNote == null) {
        price
    } else {
        price + "*"
    }
}

fun AdditionalNote?.showIn(
    additionalNoteView: AppCompatTextView,
    translations: RemoteStringHelper
) {
    if (this == null) {
        additionalNoteView.isVisible = false
    } else {
        additionalNoteView.isVisible = true
        // The text always uses the bottle-deposit string, whatever type the given note has.
        additionalNoteView.text = translations.get(R.string.order_productlist_bottle_deposit)
            .replace("{formattedPrice}", formattedPrice)
    }
}

fun RestaurantCatalogItem.sugarLevyNote(translations: RemoteStringHelper): String? {
    return additionalNote.find {
        it.type == AdditionalNote.AdditionalNoteType.SugarLevy
    }?.let {
        // This return leaves sugarLevyNote from inside let; with no sugar-levy note the safe call
        // gives null.
        return translations.get(R.string.order_product_sugar_levy)
            .replace("{formattedPrice}", it.formattedPrice)
    }
}

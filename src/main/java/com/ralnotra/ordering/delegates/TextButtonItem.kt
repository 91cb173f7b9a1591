/*
 * Data for a text button row. comparisonId uses only the text, so two items that differ only in
 * gravity share an id.
 */
package com.ralnotra.ordering.delegates

import android.view.Gravity
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class TextButtonItem(val text: String, val gravity: Int = Gravity.START) :
    AdapterDelegateItem {
    override fun comparisonId(): String {
        return "TextButton$text"
    }
}

/*
 * Describes one headline row; textColor and verticalMargin default to Integer.MIN_VALUE, which the
 * delegate treats as unset.
 */
package com.ralnotra.mds.delegates

import android.view.Gravity
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class Headline1Item(
        val text: String,
        val gravity: Int = Gravity.START,
        val textColor: Int = Integer.MIN_VALUE,
        val verticalMargin: Int = Integer.MIN_VALUE
) : AdapterDelegateItem {

    /**
     * Text alone is the id.
     */
    override fun comparisonId(): String = text
}

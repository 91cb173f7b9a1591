/*
 * Stand-in for the Adyen checkout 5.x stored-card view (the checkout SDK 5.x is not served here; a
 * payment service is not rebuilt): keeps the security code typed for a stored card. a() is the
 * name under which the app's merged callback hands the field's text over.
 */
package com.adyen.checkout.card.internal.ui.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.widget.LinearLayout

open class StoredCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var securityCode: String = ""
        private set

    companion object {
        fun a(view: StoredCardView, editable: Editable) {
            view.securityCode = editable.toString()
        }
    }
}

/*
 * Stand-in for the Adyen checkout 5.x text field (the checkout SDK 5.x is not served here; a payment
 * service is not rebuilt): an EditText with the change-listener type the app's callbacks implement.
 */
package com.adyen.checkout.ui.core.internal.ui.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

open class AdyenTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputEditText(context, attrs) {

    fun interface Listener {
        fun onTextChanged(editable: Editable)
    }
}

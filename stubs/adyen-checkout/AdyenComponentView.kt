/*
 * Stand-in for the Adyen checkout 5.x component view (the SDK 5.x is not served here; a payment
 * service is not rebuilt): the layout slot a payment component is attached to; it shows the payment
 * method's name and, for the card component, its fields, each with an error text shown after an invalid
 * submit while its input is not valid (the other stand-in components collect no input).
 */
package com.adyen.checkout.ui.core

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.components.core.internal.PaymentComponent

class AdyenComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var component: PaymentComponent<*>? = null
        private set

    fun attach(component: PaymentComponent<*>, lifecycleOwner: LifecycleOwner) {
        this.component = component
        removeAllViews()
        orientation = VERTICAL
        addView(TextView(context).apply { text = component.paymentMethod.name })
        if (component is CardComponent) {
            val errors = listOf("Card number", "Expiry date (MM/YY)", "Security code", "Name on card").mapIndexed { index, label ->
                addView(EditText(context).apply {
                    hint = label
                    doAfterTextChanged { component.input[index] = it.toString() }
                })
                TextView(context).apply { text = "Enter a valid ${label.substringBefore(" (").lowercase()}"; isVisible = false }.also(::addView)
            }
            // an invalid submit: each field's error text below it shows while its input is not valid
            component.highlightValidationErrors = { component.validFields.zip(errors) { valid, error -> error.isVisible = !valid } }
        }
    }
}
